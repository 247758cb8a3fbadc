/*
 * Read-only lecturer profile: number, name, head image, position, tag, teaching age, two text
 * fields and two photo strings.
 */
package com.fs.edu.bean;

public class LecturerDetailsEntity {

    private String lecturerNo;

    private String lecturerName;

    private String headImgUrl;

    private String position;

    private String tag;

    /**
     * Boxed, so a missing teaching age is null rather than 0.
     */
    private Integer teachingAge;

    private String descs;

    private String introduce;

    /**
     * photos and classPhotos are single strings, not lists, and any splitting into images happens
     * outside this class.
     */
    private String photos;

    private String classPhotos;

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

    public Integer getTeachingAge() {
        return teachingAge;
    }

    public String getDescs() {
        return descs;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPhotos() {
        return photos;
    }

    public String getClassPhotos() {
        return classPhotos;
    }
}
