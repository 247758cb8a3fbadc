/*
 * Holds three parts beside the inherited fields: one CourseEntity, one CourseStudyEntity and a
 * List of MyCoursePeriodEntity. Each is set independently of the others, and the list getter
 * returns the stored list itself.
 */
package com.fs.edu.bean;

import java.util.List;

public class MyCoursePeriodResponse extends BaseEntity {

    CourseEntity course;

    CourseStudyEntity study;

    List<MyCoursePeriodEntity> list;

    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public CourseStudyEntity getStudy() {
        return study;
    }

    public void setStudy(CourseStudyEntity study) {
        this.study = study;
    }

    public List<MyCoursePeriodEntity> getList() {
        return list;
    }

    public void setList(List<MyCoursePeriodEntity> list) {
        this.list = list;
    }
}
