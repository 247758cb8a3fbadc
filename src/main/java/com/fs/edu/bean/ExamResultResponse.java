/*
 * Response pairing one ExamEntity with its ExamItemEntity question list.
 */
package com.fs.edu.bean;

import java.util.List;

public class ExamResultResponse extends BaseEntity {

    ExamEntity exam;

    List<ExamItemEntity> items;

    public ExamEntity getExam() {
        return exam;
    }

    public List<ExamItemEntity> getItems() {
        return items;
    }
}
