/*
 * Read-only lecturer summary with number, name, head image, position, tag and a nested course
 * list.
 */
package com.fs.edu.bean;

import java.util.List;

public class LecturerListEntity {

    private String lecturerNo;

    private String lecturerName;

    private String headImgUrl;

    private String position;

    private String tag;

    /**
     * Nested CourseEntity list that may be null, so check it before iterating.
     */
    private List<CourseEntity> courses;

    public String getLecturerNo() {
        return lecturerNo;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getPosition() {
        return position;
    }

    public String getTag() {
        return tag;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }
}
