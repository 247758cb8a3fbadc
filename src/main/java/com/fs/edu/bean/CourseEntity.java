/*
 * Summarizes one course: number, name, logo, type, price, period count, buyer count, free and
 * playback flags, a tag and its lecturers, all read through getters.
 */
package com.fs.edu.bean;

import java.math.BigDecimal;
import java.util.List;

public class CourseEntity {

    private String courseNo;

    private String courseName;

    private String courseLogo;

    private Integer courseType;

    /**
     * coursePrice is a BigDecimal, so the amount is exact. Like the other object fields, it can be
     * null.
     */
    private BigDecimal coursePrice;

    private Integer periodTotal;

    private Integer countBuy;

    private Integer isFree;

    private Integer isPlayback;

    private String tag;

    /**
     * getLecturerList returns the stored list itself, so changes a caller makes to it show up in
     * this entity.
     */
    private List<LecturerEntity> lecturerList;

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public BigDecimal getCoursePrice() {
        return coursePrice;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public Integer getCountBuy() {
        return countBuy;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsPlayback() {
        return isPlayback;
    }

    public String getTag() {
        return tag;
    }

    public List<LecturerEntity> getLecturerList() {
        return lecturerList;
    }
}
