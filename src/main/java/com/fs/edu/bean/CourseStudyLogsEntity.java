/*
 * Holds two boxed counters, times and currentTimes, both read-only and either possibly null.
 */
package com.fs.edu.bean;

public class CourseStudyLogsEntity {

    private Integer times;

    private Integer currentTimes;

    public Integer getTimes() {
        return times;
    }

    public Integer getCurrentTimes() {
        return currentTimes;
    }
}
