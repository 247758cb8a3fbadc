package com.fs.edu.bean;

import java.util.Date;

public class MyCoursePeriodEntity {

    private Long periodId;

    private String courseNo;

    private String periodName;

    private String lecturerName;

    private Integer periodType;

    private Integer status;

    private Integer recordFlag;

    private Integer isPing;

    private Long examPagerId;

    private Date startTime;

    private Date finishTime;

    private String videoLength;

    private Integer studyTimes;

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public Integer getPeriodType() {
        return periodType;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getRecordFlag() {
        return recordFlag;
    }

    public void setRecordFlag(Integer recordFlag) {
        this.recordFlag = recordFlag;
    }

    public Integer getIsPing() {
        return isPing;
    }

    public void setIsPing(Integer isPing) {
        this.isPing = isPing;
    }

    public Long getExamPagerId() {
        return examPagerId;
    }

    public void setExamPagerId(Long examPagerId) {
        this.examPagerId = examPagerId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public Integer getStudyTimes() {
        return studyTimes;
    }

    public void setStudyTimes(Integer studyTimes) {
        this.studyTimes = studyTimes;
    }
}
