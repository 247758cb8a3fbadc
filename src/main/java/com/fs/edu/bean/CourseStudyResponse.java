/*
 * Response wrapper carrying one page of CourseStudyEntity rows in data.
 */
package com.fs.edu.bean;

public class CourseStudyResponse extends BaseEntity {

    PageEntity<CourseStudyEntity> data;

    public PageEntity<CourseStudyEntity> getData() {
        return data;
    }
}
