/*
 * Describes one period of a course, keyed by periodId and tied to its course by courseNo, with its
 * lecturer, type, status, flags, start time and video details. Only currentTimes and checked can
 * be changed through setters. Every other field is read-only from outside.
 */
package com.fs.edu.bean;

import java.util.Date;

public class CourseChapterPeriodEntity {

    private Long periodId;

    private String courseNo;

    private String periodName;

    private String lecturerName;

    private Integer periodType;

    private Integer status;

    private Integer recordFlag;

    private Integer screenType;

    private Date startTime;

    private String videoLength;

    private String videoUrl;

    private Integer studyTimes;

    /**
     * currentTimes is a Long while studyTimes is an Integer. Both are object types and may be
     * null, so using them in arithmetic needs a null check before unboxing.
     */
    private Long currentTimes;

    /**
     * checked defaults to false, not null.
     */
    private Boolean checked = false;

    public Long getPeriodId() {
        return periodId;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public Integer getPeriodType() {
        return periodType;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getRecordFlag() {
        return recordFlag;
    }

    public Integer getScreenType() {
        return screenType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Integer getStudyTimes() {
        return studyTimes;
    }

    public Long getCurrentTimes() {
        return currentTimes;
    }

    public void setCurrentTimes(Long currentTimes) {
        this.currentTimes = currentTimes;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
