package com.fs.edu.bean;

public class CourseDetailsResponse extends BaseEntity {

    CourseDetailsEntity data;

    public CourseDetailsEntity getData() {
        return data;
    }

    public void setData(CourseDetailsEntity data) {
        this.data = data;
    }
}
