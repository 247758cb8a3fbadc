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

    private int periodTotal;

    private Integer isExam;

    private Long examPagerId;

    private String examEndTime;

    private String studyEndTime;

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

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPeriodCount() {
        return periodCount;
    }

    public void setPeriodCount(int periodCount) {
        this.periodCount = periodCount;
    }

    public int getPeriodTotal() {
        return periodTotal;
    }

    public void setPeriodTotal(int periodTotal) {
        this.periodTotal = periodTotal;
    }

    public Integer getIsExam() {
        return isExam;
    }

    public void setIsExam(Integer isExam) {
        this.isExam = isExam;
    }

    public Long getExamPagerId() {
        return examPagerId;
    }

    public void setExamPagerId(Long examPagerId) {
        this.examPagerId = examPagerId;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public String getStudyEndTime() {
        return studyEndTime;
    }

    public void setStudyEndTime(String studyEndTime) {
        this.studyEndTime = studyEndTime;
    }

    public List<LecturerEntity> getLecturerList() {
        return lecturerList;
    }

    public void setLecturerList(List<LecturerEntity> lecturerList) {
        this.lecturerList = lecturerList;
    }
}
