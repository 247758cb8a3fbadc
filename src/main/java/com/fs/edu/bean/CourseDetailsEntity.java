package com.fs.edu.bean;

import java.math.BigDecimal;
import java.util.List;

public class CourseDetailsEntity {

    private String courseNo;

    private String courseName;

    private String courseLogo;

    private String categoryName;

    private BigDecimal coursePrice;

    private BigDecimal originalPrice;

    private Integer periodTotal;

    private Integer countBuy;

    private Integer countPing;

    private Integer isFree;

    private Integer isVip;

    private Integer isPlayback;

    private String courseEndTime;

    private String introduce;

    private List<LecturerEntity> lecturerList;

    private List<CourseChapterPeriodEntity> periodList;

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public void setCourseLogo(String courseLogo) {
        this.courseLogo = courseLogo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public BigDecimal getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(BigDecimal coursePrice) {
        this.coursePrice = coursePrice;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public void setPeriodTotal(Integer periodTotal) {
        this.periodTotal = periodTotal;
    }

    public Integer getCountBuy() {
        return countBuy;
    }

    public void setCountBuy(Integer countBuy) {
        this.countBuy = countBuy;
    }

    public Integer getCountPing() {
        return countPing;
    }

    public void setCountPing(Integer countPing) {
        this.countPing = countPing;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public Integer getIsPlayback() {
        return isPlayback;
    }

    public void setIsPlayback(Integer isPlayback) {
        this.isPlayback = isPlayback;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<LecturerEntity> getLecturerList() {
        return lecturerList;
    }

    public void setLecturerList(List<LecturerEntity> lecturerList) {
        this.lecturerList = lecturerList;
    }

    public List<CourseChapterPeriodEntity> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<CourseChapterPeriodEntity> periodList) {
        this.periodList = periodList;
    }
}
