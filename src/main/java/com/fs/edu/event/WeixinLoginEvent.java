/*
 * Event carrying a WXUserInfo that is given at construction and can be replaced through the
 * setter; it is stored as passed.
 */
package com.fs.edu.event;

import com.fs.edu.wxapi.WXUserInfo;

public class WeixinLoginEvent {
    private WXUserInfo userInfo;

    public WXUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(WXUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public WeixinLoginEvent(WXUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
