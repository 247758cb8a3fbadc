/*
 * Plain holder of four String values: tag, lecturerName, headImgUrl and lecturerNo, with no base
 * class and no logic.
 */
package com.fs.edu.bean;

public class LecturerEntity{
    private String tag;
    private String lecturerName;
    private String headImgUrl;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    /**
     * Declared after the other accessors, but field order in the source has no effect on
     * behaviour; it accepts any String, including null.
     */
    private String lecturerNo;

    public String getLecturerNo() {
        return lecturerNo;
    }

    public void setLecturerNo(String lecturerNo) {
        this.lecturerNo = lecturerNo;
    }
}
