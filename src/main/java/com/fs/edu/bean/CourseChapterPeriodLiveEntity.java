package com.fs.edu.bean;

public class CourseChapterPeriodLiveEntity {

    private Integer liveType;

    private String videoUrl;

    public Integer getLiveType() {
        return liveType;
    }

    public void setLiveType(Integer liveType) {
        this.liveType = liveType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
