/*
 * Read-only exam paper summary: title, course and period names, lecturer name and head image URL,
 * exam time and per-type question counts.
 */
package com.fs.edu.bean;

public class ExamPagerEntity {

    private Long pagerId;

    private String title;

    private String courseName;

    private String periodName;

    private String lecturerName;

    private String lecturerHeadImgUrl;

    private Integer examTime;

    /**
     * singleNumber, multipleNumber and judgmentNumber are boxed counts, so summing them needs null
     * checks; for example, 10, null and 5 would throw while unboxing the null.
     */
    private Integer singleNumber;

    private Integer multipleNumber;

    private Integer judgmentNumber;

    public Long getPagerId() {
        return pagerId;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getLecturerHeadImgUrl() {
        return lecturerHeadImgUrl;
    }

    public Integer getExamTime() {
        return examTime;
    }

    public Integer getSingleNumber() {
        return singleNumber;
    }

    public Integer getMultipleNumber() {
        return multipleNumber;
    }

    public Integer getJudgmentNumber() {
        return judgmentNumber;
    }
}
