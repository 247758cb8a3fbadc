/*
 * Read-only result row for one question: title, type, right key, analysis text, knowledge points
 * and its answer options.
 */
package com.fs.edu.bean;

import java.util.List;

public class ExamResultItemEntity {

    private String title;

    private Integer questionsType;

    /**
     * rightKey is a plain string, kept separate from the per-option answer flags in answers.
     */
    private String rightKey;

    private String analysis;

    private String knowledgePoints;

    private List<ExamAnswerEntity> answers;

    public String getTitle() {
        return title;
    }

    public Integer getQuestionsType() {
        return questionsType;
    }

    public String getRightKey() {
        return rightKey;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getKnowledgePoints() {
        return knowledgePoints;
    }

    public List<ExamAnswerEntity> getAnswers() {
        return answers;
    }
}
