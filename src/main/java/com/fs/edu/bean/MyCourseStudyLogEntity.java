/*
 * Read-only study log row combining course fields (number, logo, type, period total) with one
 * period's fields, lecturer name and head image, and a creation date.
 */
package com.fs.edu.bean;

import java.util.Date;

public class MyCourseStudyLogEntity {

    private String courseNo;

    private String courseLogo;

    private Integer courseType;

    /**
     * Boxed here, unlike the primitive periodTotal in CourseStudyEntity, so it can be null.
     */
    private Integer periodTotal;

    private Long periodId;

    private String periodName;

    private Integer periodType;

    private Integer status;

    private Integer recordFlag;

    /**
     * isPlayback, recordFlag and status are boxed flags that are null when absent.
     */
    private Integer isPlayback;

    /**
     * studyEndTime is a string, unlike createTime, which is a Date.
     */
    private String studyEndTime;

    /**
     * videoLength is a string while times is a boxed Integer, so convert before comparing them.
     */
    private String videoLength;

    private Integer times;

    private String lecturerName;

    private String headImgUrl;

    private Date createTime;

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public String getPeriodName() {
        return periodName;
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

    public Integer getIsPlayback() {
        return isPlayback;
    }

    public String getStudyEndTime() {
        return studyEndTime;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public Integer getTimes() {
        return times;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
