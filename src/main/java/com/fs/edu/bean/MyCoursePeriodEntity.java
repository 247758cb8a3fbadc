/*
 * Read-only period record of a course: ids, names, type, status, record and ping flags, exam paper
 * id, start and finish dates, video length and study count.
 */
package com.fs.edu.bean;

import java.util.Date;

public class MyCoursePeriodEntity {

    private Long periodId;

    private String courseNo;

    private String periodName;

    private String lecturerName;

    /**
     * periodType, status, recordFlag and isPing are boxed and may be null.
     */
    private Integer periodType;

    private Integer status;

    private Integer recordFlag;

    private Integer isPing;

    private Long examPagerId;

    /**
     * startTime and finishTime are mutable Dates returned by reference.
     */
    private Date startTime;

    private Date finishTime;

    /**
     * videoLength is a string while studyTimes is a boxed Integer, so both need converting before
     * any arithmetic between them.
     */
    private String videoLength;

    private Integer studyTimes;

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

    public Integer getIsPing() {
        return isPing;
    }

    public Long getExamPagerId() {
        return examPagerId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public Integer getStudyTimes() {
        return studyTimes;
    }
}
