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

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getQuestionsType() {
        return questionsType;
    }

    public void setQuestionsType(Integer questionsType) {
        this.questionsType = questionsType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<ExamAnswerEntity> getAnswers() {
        return answers;
    }

    public void setAnswers(List<ExamAnswerEntity> answers) {
        this.answers = answers;
    }
}
