package com.fs.edu.bean;

public class ExamFinishParamEntity {

    private String examNo;

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
