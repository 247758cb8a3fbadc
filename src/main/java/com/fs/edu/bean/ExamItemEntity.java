/*
 * Question record with sort order, title, type, status and answer options; only sort can be
 * changed after it arrives.
 */
package com.fs.edu.bean;

import java.util.List;

public class ExamItemEntity {

    private Integer sort;

    private String title;

    private Integer questionsType;

    private Integer status;

    private List<ExamAnswerEntity> answers;

    public Integer getSort() {
        return sort;
    }

    /**
     * The only setter, so sort is the one field callers can rewrite.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public Integer getQuestionsType() {
        return questionsType;
    }

    public Integer getStatus() {
        return status;
    }

    public List<ExamAnswerEntity> getAnswers() {
        return answers;
    }
}
