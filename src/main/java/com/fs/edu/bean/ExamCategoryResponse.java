package com.fs.edu.bean;

import java.util.List;

public class ExamCategoryResponse extends BaseEntity {

    List<ExamCategoryEntity> data;

    public List<ExamCategoryEntity> getData() {
        return data;
    }

    public void setData(List<ExamCategoryEntity> data) {
        this.data = data;
    }
}
