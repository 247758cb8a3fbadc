package com.fs.edu.bean;

import java.util.List;

public class ExamAnalysisResponse extends BaseEntity {

    ExamEntity exam;

    List<ExamResultItemEntity> items;

    public ExamEntity getExam() {
        return exam;
    }

    public void setExam(ExamEntity exam) {
        this.exam = exam;
    }

    public List<ExamResultItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ExamResultItemEntity> items) {
        this.items = items;
    }
}
