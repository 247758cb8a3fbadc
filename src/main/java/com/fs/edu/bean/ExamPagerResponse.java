package com.fs.edu.bean;

public class ExamPagerResponse extends BaseEntity {

    PageEntity<ExamPagerEntity> data;

    public PageEntity<ExamPagerEntity> getData() {
        return data;
    }

    public void setData(PageEntity<ExamPagerEntity> data) {
        this.data = data;
    }
}
