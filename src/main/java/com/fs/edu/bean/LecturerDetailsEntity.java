package com.fs.edu.bean;

public class LecturerDetailsEntity {

    private String lecturerNo;

    private String lecturerName;

    private String headImgUrl;

    private String position;

    private String tag;

    private Integer teachingAge;

    private String descs;

    private String introduce;

    private String photos;

    private String classPhotos;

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

    public Integer getTeachingAge() {
        return teachingAge;
    }

    public void setTeachingAge(Integer teachingAge) {
        this.teachingAge = teachingAge;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getClassPhotos() {
        return classPhotos;
    }

    public void setClassPhotos(String classPhotos) {
        this.classPhotos = classPhotos;
    }
}
