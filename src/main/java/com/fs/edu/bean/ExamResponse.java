/*
 * Response wrapper holding a single ExamEntity in its exam field.
 */
package com.fs.edu.bean;

public class ExamResponse extends BaseEntity {

    ExamEntity exam;

    public ExamEntity getExam() {
        return exam;
    }
}
