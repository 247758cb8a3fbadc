/*
 * Response pairing one ExamEntity with a list of ExamResultItemEntity rows, each holding answer
 * options and analysis text.
 */
package com.fs.edu.bean;

import java.util.List;

public class ExamAnalysisResponse extends BaseEntity {

    ExamEntity exam;

    List<ExamResultItemEntity> items;

    public ExamEntity getExam() {
        return exam;
    }

    public List<ExamResultItemEntity> getItems() {
        return items;
    }
}
