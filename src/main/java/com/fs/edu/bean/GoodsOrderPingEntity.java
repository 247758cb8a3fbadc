/*
 * Read-only review record: reviewer nickname and head image URL, star count, content text and
 * time.
 */
package com.fs.edu.bean;

import java.util.Date;

public class GoodsOrderPingEntity {

    private String nickname;

    private String headImgUrl;

    /**
     * Boxed star count, so a missing value is null, not 0.
     */
    private Integer pingStar;

    private String pingContent;

    private Date pingTime;

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public Integer getPingStar() {
        return pingStar;
    }

    public String getPingContent() {
        return pingContent;
    }

    public Date getPingTime() {
        return pingTime;
    }
}
