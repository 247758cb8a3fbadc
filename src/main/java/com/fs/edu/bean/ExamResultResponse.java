package com.fs.edu.bean;

import java.util.List;

public class ExamResultResponse extends BaseEntity {

    ExamEntity exam;

    List<ExamItemEntity> items;

    public ExamEntity getExam() {
        return exam;
    }

    public void setExam(ExamEntity exam) {
        this.exam = exam;
    }

    public List<ExamItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ExamItemEntity> items) {
        this.items = items;
    }
}
