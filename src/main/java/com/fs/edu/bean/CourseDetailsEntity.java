/*
 * Gathers the details of one course: name, logo, category, two prices, counts, flags, end time,
 * introduction, and its lecturers and periods as lists. Every member is a getter, so outside code
 * can only read it.
 */
package com.fs.edu.bean;

import java.math.BigDecimal;
import java.util.List;

public class CourseDetailsEntity {

    private String courseName;

    private String courseLogo;

    private String categoryName;

    /**
     * Prices are BigDecimal, so they hold exact decimal amounts. Compare them with compareTo,
     * because equals also compares scale: 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal coursePrice;

    private BigDecimal originalPrice;

    private Integer periodTotal;

    private Integer countBuy;

    private Integer countPing;

    /**
     * isFree, isVip and isPlayback are Integer flags, not booleans, and can be null.
     */
    private Integer isFree;

    private Integer isVip;

    private Integer isPlayback;

    /**
     * courseEndTime is a String, unlike the Date start time in CourseChapterPeriodEntity.
     */
    private String courseEndTime;

    private String introduce;

    private List<LecturerEntity> lecturerList;

    private List<CourseChapterPeriodEntity> periodList;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public BigDecimal getCoursePrice() {
        return coursePrice;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public Integer getCountBuy() {
        return countBuy;
    }

    public Integer getCountPing() {
        return countPing;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public Integer getIsPlayback() {
        return isPlayback;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<LecturerEntity> getLecturerList() {
        return lecturerList;
    }

    public List<CourseChapterPeriodEntity> getPeriodList() {
        return periodList;
    }
}
