/*
 * Serializable exam record holding identity, course link, timing, counts, period progress, status,
 * scores and start and finish dates. Every field is a boxed or object type, so any of them can be
 * null. The class declares only getters and no constructors, so its fields arrive only through
 * reflection.
 */
package com.fs.edu.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and adding or removing
 * fields changes it.
 */
public class ExamEntity implements Serializable {

    private Long examId;

    private String examNo;

    private String examTitle;

    private String title;

    private String courseNo;

    private String courseName;

    private Integer examType;

    private Integer pagerType;

    private Long examPagerId;

    private Integer examTime;

    private Integer examNumber;

    private Integer questionsCount;

    private Integer examCount;

    private String examEndTime;

    private Integer isExam;

    /**
     * Boxed: MyExamItemAdapter tells a course row (both set) from a sitting (both null) by them.
     */
    private Integer periodCount;

    private Integer periodTotal;

    /**
     * Boxed status; compare it with equals or unbox after a null check, since == between Integer
     * objects compares references outside the small cached range.
     */
    private Integer status;

    /**
     * score, totalScore and passScore are boxed as well, and unboxing a missing one throws
     * NullPointerException.
     */
    private Integer score;

    private Integer totalScore;

    private Integer passScore;

    private Integer useTime;

    /**
     * startTime and finishTime are mutable Date objects that the getters return by reference.
     */
    private Date startTime;

    private Date finishTime;

    public Long getExamId() {
        return examId;
    }

    public String getExamNo() {
        return examNo;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getExamType() {
        return examType;
    }

    public Integer getPagerType() {
        return pagerType;
    }

    public Long getExamPagerId() {
        return examPagerId;
    }

    public Integer getExamTime() {
        return examTime;
    }

    public Integer getExamNumber() {
        return examNumber;
    }

    public Integer getQuestionsCount() {
        return questionsCount;
    }

    public Integer getExamCount() {
        return examCount;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public Integer getIsExam() {
        return isExam;
    }

    public Integer getPeriodCount() {
        return periodCount;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public Integer getPassScore() {
        return passScore;
    }

    public Integer getUseTime() {
        return useTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }
}
