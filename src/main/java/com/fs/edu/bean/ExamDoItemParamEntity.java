package com.fs.edu.bean;

import java.util.List;

public class ExamDoItemParamEntity {

    private String examNo;

    private List<ExamItemEntity> items;

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public List<ExamItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ExamItemEntity> items) {
        this.items = items;
    }
}
