/*
 * Response carrying an unpaged list of ExamCategoryEntity in data.
 */
package com.fs.edu.bean;

import java.util.List;

public class ExamCategoryResponse extends BaseEntity {

    List<ExamCategoryEntity> data;

    public List<ExamCategoryEntity> getData() {
        return data;
    }
}
