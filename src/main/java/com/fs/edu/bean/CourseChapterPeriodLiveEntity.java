/*
 * Holds a live period's liveType and videoUrl, readable through getters only.
 */
package com.fs.edu.bean;

public class CourseChapterPeriodLiveEntity {

    private Integer liveType;

    private String videoUrl;

    public Integer getLiveType() {
        return liveType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
