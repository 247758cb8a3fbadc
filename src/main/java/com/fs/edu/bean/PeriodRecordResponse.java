/*
 * Holds a CourseStudyLogsEntity, a CourseChapterPeriodEntity and a List of
 * CourseChapterPeriodLiveEntity beside the inherited fields.
 */
package com.fs.edu.bean;

import java.util.List;

public class PeriodRecordResponse extends BaseEntity {

    CourseStudyLogsEntity studyLog;

    /**
     * The only private field here: studyLog and videos are package-private, so other classes in
     * com.fs.edu.bean can read them directly, but period only through its accessors.
     */
    private CourseChapterPeriodEntity period;

    List<CourseChapterPeriodLiveEntity> videos;

    public CourseStudyLogsEntity getStudyLog() {
        return studyLog;
    }

    public void setStudyLog(CourseStudyLogsEntity studyLog) {
        this.studyLog = studyLog;
    }

    public CourseChapterPeriodEntity getPeriod() {
        return period;
    }

    public void setPeriod(CourseChapterPeriodEntity period) {
        this.period = period;
    }

    public List<CourseChapterPeriodLiveEntity> getVideos() {
        return videos;
    }

    public void setVideos(List<CourseChapterPeriodLiveEntity> videos) {
        this.videos = videos;
    }
}
