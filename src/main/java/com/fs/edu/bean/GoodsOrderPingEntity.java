package com.fs.edu.bean;

import java.util.Date;

public class GoodsOrderPingEntity {

    private String nickname;

    private String headImgUrl;

    private Integer pingStar;

    private String pingContent;

    private Date pingTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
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

    public Date getPingTime() {
        return pingTime;
    }

    public void setPingTime(Date pingTime) {
        this.pingTime = pingTime;
    }
}
