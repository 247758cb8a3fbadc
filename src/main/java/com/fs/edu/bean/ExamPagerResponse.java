/*
 * Response wrapper carrying one page of ExamPagerEntity rows in data.
 */
package com.fs.edu.bean;

public class ExamPagerResponse extends BaseEntity {

    PageEntity<ExamPagerEntity> data;

    public PageEntity<ExamPagerEntity> getData() {
        return data;
    }
}
