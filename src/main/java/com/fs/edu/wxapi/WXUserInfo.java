package com.fs.edu.wxapi;

import java.io.Serializable;

/**
 * The WeChat user's profile from the sign-in service's userinfo call, read by Gson under the
 * service's field names. Passed to BindWeixinActivity as a Serializable extra.
 */
public class WXUserInfo implements Serializable {

    private String openid;

    private String nickname;

    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
