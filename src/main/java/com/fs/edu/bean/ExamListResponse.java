/*
 * Response wrapper carrying one page of ExamEntity rows in data.
 */
package com.fs.edu.bean;

public class ExamListResponse extends BaseEntity {

    PageEntity<ExamEntity> data;

    public PageEntity<ExamEntity> getData() {
        return data;
    }
}
