/*
 * Read-only record of a course with its type, tag, period counts, exam fields, end times and
 * lecturer list. Every field is private and has only a getter, so values can reach it only through
 * reflection.
 */
package com.fs.edu.bean;

import java.util.List;

public class CourseStudyEntity {

    private String courseNo;

    private String courseName;

    private Integer courseType;

    private String tag;

    /**
     * Primitive so that the callers' == between the two counts compares values.
     */
    private int periodCount;

    /**
     * Primitive like periodCount, so an absent value reads as 0 rather than null.
     */
    private int periodTotal;

    private Integer isExam;

    private Long examPagerId;

    private String examEndTime;

    private String studyEndTime;

    /**
     * Has no initializer, so it stays null when not supplied and callers must check before
     * iterating.
     */
    private List<LecturerEntity> lecturerList;

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public String getTag() {
        return tag;
    }

    public int getPeriodCount() {
        return periodCount;
    }

    public int getPeriodTotal() {
        return periodTotal;
    }

    public Integer getIsExam() {
        return isExam;
    }

    public Long getExamPagerId() {
        return examPagerId;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public String getStudyEndTime() {
        return studyEndTime;
    }

    public List<LecturerEntity> getLecturerList() {
        return lecturerList;
    }
}
