/*
 * Holds a user's profile: the user number, nickname, head image url and mobile, plus two Integer
 * fields, userType and isRemind.
 */
package com.fs.edu.bean;

public class UserEntity {

    private String userNo;

    private String nickname;

    private String headImgUrl;

    private String mobile;

    private Integer userType;

    private Integer isRemind;

    public String getUserNo() {
        return userNo;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Nickname and headImgUrl are the only fields with setters; userNo, mobile, userType and
     * isRemind can be read but not changed through this class.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getUserType() {
        return userType;
    }

    public Integer getIsRemind() {
        return isRemind;
    }
}
