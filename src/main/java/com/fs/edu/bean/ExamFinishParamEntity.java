/*
 * Request body with a single write-only examNo field.
 */
package com.fs.edu.bean;

public class ExamFinishParamEntity {

    private String examNo;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
