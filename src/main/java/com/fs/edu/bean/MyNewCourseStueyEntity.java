/*
 * Read-only course summary with number, name, logo and a boxed course type, each possibly null.
 */
package com.fs.edu.bean;

public class MyNewCourseStueyEntity {

    private String courseNo;

    private String courseName;

    private String courseLogo;

    private Integer courseType;

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public Integer getCourseType() {
        return courseType;
    }
}
