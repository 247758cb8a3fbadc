/*
 * Response carrying an unpaged list of CourseEntity in data.
 */
package com.fs.edu.bean;

import java.util.List;

public class LecturerCourseResponse extends BaseEntity {

    List<CourseEntity> data;

    public List<CourseEntity> getData() {
        return data;
    }
}
