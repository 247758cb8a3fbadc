/*
 * Holds six values with setters and getters: Integer ss and times, String userNo, completeTimes
 * and currentTimes, and Long periodId. It has no base class and no logic.
 */
package com.fs.edu.bean;

public class RedisPeriodParamEnity {
    private Integer ss;
    private Integer times;
    private String userNo;

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * These two are Strings while times is an Integer, so any numeric use of them needs parsing by
     * the caller. Declaring fields between methods does not change behaviour.
     */
    private String completeTimes;
    private String currentTimes;
    private Long periodId;

    public void setCompleteTimes(String completeTimes) {
        this.completeTimes = completeTimes;
    }

    public String getCompleteTimes() {
        return completeTimes;
    }

    public void setCurrentTimes(String currentTimes) {
        this.currentTimes = currentTimes;
    }

    public String getCurrentTimes() {
        return currentTimes;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setSs(Integer ss) {
        this.ss = ss;
    }

    public Integer getSs() {
        return ss;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public Integer getTimes() {
        return times;
    }
}
