package com.fs.edu.bean;

public class CourseStudyLogsEntity {

    private Integer times;

    private Integer currentTimes;

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public Integer getCurrentTimes() {
        return currentTimes;
    }

    public void setCurrentTimes(Integer currentTimes) {
        this.currentTimes = currentTimes;
    }
}
