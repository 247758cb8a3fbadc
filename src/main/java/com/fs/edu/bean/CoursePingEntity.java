/*
 * Holds one review of a course: stars, text, tags, time, and the reviewer's nickname and head
 * image url. courseNo can be set but never read back here. pingTime and the two user fields can
 * only be read. Stars, text and tags can be both read and written.
 */
package com.fs.edu.bean;

import java.util.Date;

public class CoursePingEntity {

    private String courseNo;

    private Integer pingStar;

    private String pingContent;

    private String pingTags;

    private Date pingTime;

    private String userNickName;

    private String userHeadImgUrl;

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public Integer getPingStar() {
        return pingStar;
    }

    public void setPingStar(Integer pingStar) {
        this.pingStar = pingStar;
    }

    public String getPingContent() {
        return pingContent;
    }

    public void setPingContent(String pingContent) {
        this.pingContent = pingContent;
    }

    public String getPingTags() {
        return pingTags;
    }

    public void setPingTags(String pingTags) {
        this.pingTags = pingTags;
    }

    public Date getPingTime() {
        return pingTime;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }
}
