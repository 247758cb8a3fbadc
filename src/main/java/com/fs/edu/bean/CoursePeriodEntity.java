/*
 * Holds a period's course number, course logo, period name and start time. It has getters only,
 * and startTime is returned as the stored Date itself.
 */
package com.fs.edu.bean;

import java.util.Date;

public class CoursePeriodEntity {

    private String courseNo;

    private String courseLogo;

    private String periodName;

    private Date startTime;

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public String getPeriodName() {
        return periodName;
    }

    public Date getStartTime() {
        return startTime;
    }
}
