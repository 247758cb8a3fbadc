/*
 * Collects a WeChat openId, nickname and head image url together with a mobile number and password
 * into one object. It has setters only, so nothing in this class reads the values back.
 */
package com.fs.edu.bean;

public class BindWeixinParam {

    private String openId;

    private String nickname;

    private String headimgurl;

    private String mobile;

    private String password;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
