package com.fs.edu.bean;

public class CourseOrderResponse extends BaseEntity {

    CourseEntity course;

    CourseOrderEntity order;

    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public CourseOrderEntity getOrder() {
        return order;
    }

    public void setOrder(CourseOrderEntity order) {
        this.order = order;
    }
}
