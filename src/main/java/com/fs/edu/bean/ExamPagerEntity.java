package com.fs.edu.bean;

public class ExamPagerEntity {

    private Long pagerId;

    private String title;

    private String courseName;

    private String periodName;

    private String lecturerName;

    private String lecturerHeadImgUrl;

    private Integer examTime;

    private Integer singleNumber;

    private Integer multipleNumber;

    private Integer judgmentNumber;

    public Long getPagerId() {
        return pagerId;
    }

    public void setPagerId(Long pagerId) {
        this.pagerId = pagerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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

    public String getLecturerHeadImgUrl() {
        return lecturerHeadImgUrl;
    }

    public void setLecturerHeadImgUrl(String lecturerHeadImgUrl) {
        this.lecturerHeadImgUrl = lecturerHeadImgUrl;
    }

    public Integer getExamTime() {
        return examTime;
    }

    public void setExamTime(Integer examTime) {
        this.examTime = examTime;
    }

    public Integer getSingleNumber() {
        return singleNumber;
    }

    public void setSingleNumber(Integer singleNumber) {
        this.singleNumber = singleNumber;
    }

    public Integer getMultipleNumber() {
        return multipleNumber;
    }

    public void setMultipleNumber(Integer multipleNumber) {
        this.multipleNumber = multipleNumber;
    }

    public Integer getJudgmentNumber() {
        return judgmentNumber;
    }

    public void setJudgmentNumber(Integer judgmentNumber) {
        this.judgmentNumber = judgmentNumber;
    }
}
