/*
 * Response wrapper carrying one page of CourseEntity rows in data.
 */
package com.fs.edu.bean;

public class CourseResponse extends BaseEntity {

    PageEntity<CourseEntity> data;

    public PageEntity<CourseEntity> getData() {
        return data;
    }
}
