package com.fs.edu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fs.edu.app.MyApp;
import com.fs.edu.event.WeixinLoginEvent;
import com.fs.edu.net.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Called back by WeChat after LoginActivity's SendAuth.Req. On ERR_OK it trades the code for an
 * access token, reads the user's profile from the sign-in service and posts it as a
 * WeixinLoginEvent; LoginActivity takes it from there. The screen finishes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Base URL of WeChat's sign-in service (its "sns/" API). Null means the backend's stand-in
     * under RetrofitClient.baseUrl + "sns/".
     */
    public static String snsUrl;

    /**
     * The WeChat open platform app id and secret sent with the token call (no account here).
     */
    public static String appId = "";

    public static String appSecret = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.mWxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            final String code = ((SendAuth.Resp) resp).code;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventBus.getDefault().post(new WeixinLoginEvent(getUserInfo(code)));
                    } catch (Exception e) {
                        // A refused code (an errcode answer) or no network: no event, the login
                        // screen stays as it is.
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * oauth2/access_token by code gives access_token and openid; userinfo with both gives the
     * profile.
     */
    private static WXUserInfo getUserInfo(String code) throws IOException {
        String base = snsUrl != null ? snsUrl : RetrofitClient.baseUrl + "sns/";
        OkHttpClient client = new OkHttpClient();
        Gson gson = new Gson();
        HttpUrl tokenUrl = HttpUrl.get(base + "oauth2/access_token").newBuilder()
                .addQueryParameter("appid", appId)
                .addQueryParameter("secret", appSecret)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        JsonObject token;
        try (Response response = client.newCall(new Request.Builder().url(tokenUrl).build()).execute()) {
            token = gson.fromJson(response.body().string(), JsonObject.class);
        }
        HttpUrl userUrl = HttpUrl.get(base + "userinfo").newBuilder()
                .addQueryParameter("access_token", token.get("access_token").getAsString())
                .addQueryParameter("openid", token.get("openid").getAsString())
                .build();
        try (Response response = client.newCall(new Request.Builder().url(userUrl).build()).execute()) {
            return gson.fromJson(response.body().string(), WXUserInfo.class);
        }
    }
}
