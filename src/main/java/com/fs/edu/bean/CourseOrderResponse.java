/*
 * Unlike the other responses, carries a course and an order as two fields instead of a single data
 * field.
 */
package com.fs.edu.bean;

public class CourseOrderResponse extends BaseEntity {

    CourseEntity course;

    CourseOrderEntity order;

    public CourseEntity getCourse() {
        return course;
    }

    public CourseOrderEntity getOrder() {
        return order;
    }
}
