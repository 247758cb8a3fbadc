/*
 * Holds one rating record: a Long id, the courseNo and userNo it links, an Integer pingStar, free
 * text, a single pingTags String and a Date. It also carries the user's nickname and head image
 * URL for display, plus an Integer isAnonymous flag. It has no base class and no logic, and every
 * field is null until set.
 */
package com.fs.edu.bean;

import java.util.Date;

public class LecturerPingEntity{
    private Long pingId;

    private String courseNo;

    private String userNo;

    private Integer pingStar;

    private String pingContent;

    private String pingTags;

    /**
     * getPingTime returns the same mutable Date object that was set, so changing that object
     * changes this record.
     */
    private Date pingTime;

    private String userNickName;

    private String userHeadImgUrl;

    /**
     * Integer rather than int, so a missing value stays null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer isAnonymous;

    public Long getPingId() {
        return pingId;
    }

    public void setPingId(Long pingId) {
        this.pingId = pingId;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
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

    public void setPingTime(Date pingTime) {
        this.pingTime = pingTime;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public void setUserHeadImgUrl(String userHeadImgUrl) {
        this.userHeadImgUrl = userHeadImgUrl;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
