/*
 * Write-only request body with an examNo and a boxed isSubmit flag.
 */
package com.fs.edu.bean;

public class ExamStartSubmitParamEntity {

    private String examNo;

    private Integer isSubmit;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setIsSubmit(Integer isSubmit) {
        this.isSubmit = isSubmit;
    }
}
