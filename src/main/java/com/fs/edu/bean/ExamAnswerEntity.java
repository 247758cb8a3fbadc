/*
 * Answer option with an id, a title and a mutable boolean answer flag.
 */
package com.fs.edu.bean;

public class ExamAnswerEntity {

    private String id;

    private String title;

    private boolean answer;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Boolean getter named get rather than is; the field is primitive, so an unset value reads as
     * false.
     */
    public boolean getAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }
}
