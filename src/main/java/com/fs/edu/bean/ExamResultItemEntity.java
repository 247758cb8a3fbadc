package com.fs.edu.bean;

import java.util.List;

public class ExamResultItemEntity {

    private String title;

    private Integer questionsType;

    private String rightKey;

    private String analysis;

    private String knowledgePoints;

    private List<ExamAnswerEntity> answers;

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

    public String getRightKey() {
        return rightKey;
    }

    public void setRightKey(String rightKey) {
        this.rightKey = rightKey;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getKnowledgePoints() {
        return knowledgePoints;
    }

    public void setKnowledgePoints(String knowledgePoints) {
        this.knowledgePoints = knowledgePoints;
    }

    public List<ExamAnswerEntity> getAnswers() {
        return answers;
    }

    public void setAnswers(List<ExamAnswerEntity> answers) {
        this.answers = answers;
    }
}
