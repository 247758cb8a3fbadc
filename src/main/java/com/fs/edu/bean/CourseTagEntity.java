/*
 * Immutable holder for one tag name, set once through the constructor.
 */
package com.fs.edu.bean;

public class CourseTagEntity {

    private String name;

    public CourseTagEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
