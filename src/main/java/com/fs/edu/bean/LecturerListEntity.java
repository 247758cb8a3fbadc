package com.fs.edu.bean;

import java.util.List;

public class LecturerListEntity {

    private String lecturerNo;

    private String lecturerName;

    private String headImgUrl;

    private String position;

    private String tag;

    private List<CourseEntity> courses;

    public String getLecturerNo() {
        return lecturerNo;
    }

    public void setLecturerNo(String lecturerNo) {
        this.lecturerNo = lecturerNo;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
    }
}
