/*
 * Carries one CourseDetailsEntity as data with code and message.
 */
package com.fs.edu.bean;

public class CourseDetailsResponse extends BaseEntity {

    CourseDetailsEntity data;

    public CourseDetailsEntity getData() {
        return data;
    }
}
