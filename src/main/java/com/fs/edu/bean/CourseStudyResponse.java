package com.fs.edu.bean;

public class CourseStudyResponse extends BaseEntity {

    PageEntity<CourseStudyEntity> data;

    public PageEntity<CourseStudyEntity> getData() {
        return data;
    }

    public void setData(PageEntity<CourseStudyEntity> data) {
        this.data = data;
    }
}
