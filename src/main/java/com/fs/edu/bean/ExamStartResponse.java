/*
 * Response carrying only the ExamItemEntity question list.
 */
package com.fs.edu.bean;

import java.util.List;

public class ExamStartResponse extends BaseEntity {

    List<ExamItemEntity> items;

    public List<ExamItemEntity> getItems() {
        return items;
    }
}
