/*
 * Write-only request body: examNo and items have setters but no getters, so only reflection can
 * read them.
 */
package com.fs.edu.bean;

import java.util.List;

public class ExamDoItemParamEntity {

    private String examNo;

    private List<ExamItemEntity> items;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setItems(List<ExamItemEntity> items) {
        this.items = items;
    }
}
