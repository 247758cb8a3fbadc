package com.fs.edu.bean;

import java.math.BigDecimal;
import java.util.List;

public class CourseEntity {

    private String courseNo;

    private String courseName;

    private String courseLogo;

    private Integer courseType;

    private BigDecimal coursePrice;

    private Integer periodTotal;

    private Integer countBuy;

    private Integer isFree;

    private Integer isPlayback;

    private String tag;

    private List<LecturerEntity> lecturerList;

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

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public BigDecimal getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(BigDecimal coursePrice) {
        this.coursePrice = coursePrice;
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

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsPlayback() {
        return isPlayback;
    }

    public void setIsPlayback(Integer isPlayback) {
        this.isPlayback = isPlayback;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<LecturerEntity> getLecturerList() {
        return lecturerList;
    }

    public void setLecturerList(List<LecturerEntity> lecturerList) {
        this.lecturerList = lecturerList;
    }
}
