/*
 * Walks the login flows reached from the mine tab against the test backend: SMS code login,
 * password login, registration, WeChat sign-in for bound and unbound accounts, the agreement links
 * and recovery after a failed request. Each test types into fields, clicks views and follows
 * started activities, then checks toasts, the backend's tables and token map, and the SPName
 * preferences that hold isLogin and the token. The WeChat tests register an issued code with the
 * backend and replay the SDK callback into WXEntryActivity.
 */
package com.fs.edu.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.event.CourseEvent;
import com.fs.edu.event.LearnEvent;
import com.fs.edu.event.MyCourseStudyEvent;
import com.fs.edu.event.UserInfoEvent;
import com.fs.edu.net.RetrofitClient;
import com.fs.edu.server.Backend;
import com.fs.edu.server.UserApi;
import com.fs.edu.ui.BindWeixinActivity;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.LoginPwdActivity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.RegisterActivity;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends UserTestBase {

    /** The login screen as a login-required entry of the mine tab opens it when nobody is logged in. */
    private LoginActivity openLogin() {
        // Nobody is logged in, so tapping the user header must route to the login screen.
        MainActivity main = startMineTab();
        clickMine(main, R.id.ll_user);
        return follow(main, LoginActivity.class);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private SharedPreferences login() {
        return context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
    }

    @Test
    public void sendsACodeOnlyToAnElevenCharacterMobile() {
        LoginActivity screen = openLogin();
        // Ten digits: rejected on the spot with a toast, before any request.
        type(screen, R.id.et_mobile, "1380013800");
        click(screen, R.id.tv_code);
        assertEquals("请输入正确的手机号", latestToast());
        settle();
        // settle lets any request finish first, so an empty smsCodes table proves none was sent.
        assertTrue(backend.table("smsCodes").isEmpty());

        type(screen, R.id.et_mobile, "13800138000");
        click(screen, R.id.tv_code);
        await(() -> "验证码发送成功".equals(latestToast()));
        // The backend records the issued code per mobile; it is four characters long.
        assertEquals(4, smsCode("13800138000").length());
        // After a send the code button is disabled and shows a countdown whose text ends with the
        // seconds character.
        assertFalse(screen.findViewById(R.id.tv_code).isEnabled());
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tv_code).endsWith("秒"));
    }

    @Test
    public void logsInByCodeAndTheMineTabShowsTheUser() {
        Map<String, Object> user = UserApi.addUser(backend, "13800138001", "pw1");
        MainActivity main = startMineTab();
        // Logged out, the nickname field shows the login prompt.
        assertEquals("请登录", text(mine(main), R.id.tv_nickname));
        clickMine(main, R.id.ll_user);
        LoginActivity screen = follow(main, LoginActivity.class);
        type(screen, R.id.et_mobile, "13800138001");
        click(screen, R.id.tv_code);
        await(() -> "验证码发送成功".equals(latestToast()));
        String code = smsCode("13800138001");

        // Three and five characters keep the login button disabled; only a four-character code
        // enables it.
        type(screen, R.id.et_code, "123");
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());
        type(screen, R.id.et_code, "12345");
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());
        // Picks a four-character code sure to be wrong: 0000, or 1111 when the real code is 0000.
        type(screen, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        click(screen, R.id.btn_login);
        // Without the agreement ticked, the click only shows a toast, read here without waiting
        // for any request.
        assertEquals("请同意用户协议和隐私政策", latestToast());

        click(screen, R.id.tv_argee);
        click(screen, R.id.btn_login);
        await(() -> "验证码错误".equals(latestToast()));
        // A wrong code keeps the login screen open.
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_code, code);
        click(screen, R.id.btn_login);
        await(screen::isFinishing);
        assertTrue(login().getBoolean("isLogin", false));
        // The saved token must map to the very same user map in the backend, checked by identity.
        assertTrue(backend.tokens.get(login().getString("token", "")) == user);
        // Login leaves these four sticky events posted on the default EventBus.
        assertNotNull(EventBus.getDefault().getStickyEvent(UserInfoEvent.class));
        assertNotNull(EventBus.getDefault().getStickyEvent(LearnEvent.class));
        assertNotNull(EventBus.getDefault().getStickyEvent(CourseEvent.class));
        assertNotNull(EventBus.getDefault().getStickyEvent(MyCourseStudyEvent.class));
        // The mine tab refreshes to the new user's name, which here ends with the mobile's last
        // four digits, and to the backend row's user number.
        await(() -> text(mine(main), R.id.tv_nickname).equals("学员8001"));
        assertEquals("学号:" + user.get("userNo"), text(mine(main), R.id.tv_userno));
    }

    @Test
    public void logsInByPassword() {
        Map<String, Object> user = UserApi.addUser(backend, "13800138002", "secret");
        LoginActivity sms = openLogin();
        click(sms, R.id.tv_login_pwd);
        // Switching to password login closes the SMS screen as it starts the password screen.
        assertTrue(sms.isFinishing());
        LoginPwdActivity screen = follow(sms, LoginPwdActivity.class);
        type(screen, R.id.et_mobile, "13800138002");
        type(screen, R.id.et_pwd, "wrong");
        click(screen, R.id.tv_argee);
        click(screen, R.id.btn_login);
        // A wrong password fails on the server and leaves the screen ready for another try.
        await(() -> "手机号或密码错误".equals(latestToast()));

        type(screen, R.id.et_pwd, "secret");
        click(screen, R.id.btn_login);
        await(screen::isFinishing);
        assertTrue(backend.tokens.get(login().getString("token", "")) == user);
    }

    @Test
    public void registersWithTheCodeThenLogsInByPassword() {
        LoginActivity sms = openLogin();
        click(sms, R.id.tv_register);
        RegisterActivity screen = follow(sms, RegisterActivity.class);
        type(screen, R.id.et_mobile, "13800138003");
        click(screen, R.id.tv_code);
        await(() -> "验证码发送成功".equals(latestToast()));
        String code = smsCode("13800138003");
        type(screen, R.id.et_pwd, "newpass");
        click(screen, R.id.tv_argee);
        type(screen, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(screen, R.id.btn_register);
        await(() -> "验证码错误".equals(latestToast()));

        type(screen, R.id.et_code, code);
        click(screen, R.id.btn_register);
        await(screen::isFinishing);
        assertEquals("注册成功", latestToast());
        // The backend stores the password exactly as typed.
        assertEquals("newpass", backend.row("users", "mobile", "13800138003").get("password"));

        // The SMS screen from the start is used again to reach password login for the new account.
        click(sms, R.id.tv_login_pwd);
        LoginPwdActivity pwd = follow(sms, LoginPwdActivity.class);
        type(pwd, R.id.et_mobile, "13800138003");
        type(pwd, R.id.et_pwd, "newpass");
        click(pwd, R.id.tv_argee);
        click(pwd, R.id.btn_login);
        await(pwd::isFinishing);
        assertTrue(login().getBoolean("isLogin", false));
    }

    /** Plays the WeChat app: hands the app's callback activity the SendAuth answer for a code WeChat issued. */
    private void answerAsWeChat(String code, String openid) {
        // Records the code as issued for the openid so the backend can turn it into that WeChat
        // account.
        Map<String, Object> issued = new HashMap<>();
        issued.put("code", code);
        issued.put("openid", openid);
        backend.table("wxCodes").add(issued);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // The response carries the login state string and is packed into a bundle as the SDK
        // delivers it.
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts an activity in this app's package; Robolectric only records that start on
        // the Application, so the intent is taken back and started by hand.
        MMessageActV2.send(context, args);
        Intent intent = shadowOf((android.app.Application) context).getNextStartedActivity();
        start(WXEntryActivity.class, intent);
    }

    /**
     * Adds the WeChat profile the backend holds for an openid; the unbound test expects its
     * nickname on the new user.
     */
    private void addWeChatAccount(String openid, String nickname) {
        Map<String, Object> account = new HashMap<>();
        account.put("openid", openid);
        account.put("nickname", nickname);
        account.put("headimgurl", backend.baseUrl() + "upload/none.png");
        backend.table("wxAccounts").add(account);
    }

    @Test
    public void weChatSignInLogsABoundUserIn() {
        Map<String, Object> user = UserApi.addUser(backend, "13800138004", "pw");
        // The user row's openId matches the WeChat account, making this user bound.
        user.put("openId", "oBound");
        addWeChatAccount("oBound", "小周");
        LoginActivity screen = openLogin();
        click(screen, R.id.ll_weixin);
        answerAsWeChat("authcode-1", "oBound");
        await(screen::isFinishing);
        assertTrue(backend.tokens.get(login().getString("token", "")) == user);
        // An empty wxCodes table shows the sign-in used the issued code up.
        assertTrue(backend.table("wxCodes").isEmpty());
    }

    @Test
    public void weChatSignInOfAnUnboundUserBindsAMobile() {
        addWeChatAccount("oNew", "微信小明");
        LoginActivity screen = openLogin();
        click(screen, R.id.ll_weixin);
        answerAsWeChat("authcode-2", "oNew");
        await(() -> screen.isFinishing());
        // With no user for that openid, the login screen hands over to the bind screen and no
        // token is saved yet.
        BindWeixinActivity bind = follow(screen, BindWeixinActivity.class);
        assertNull(login().getString("token", null));

        type(bind, R.id.et_mobile, "13800138005");
        type(bind, R.id.et_pwd, "bindpw");
        click(bind, R.id.ckb_argee);
        click(bind, R.id.btn_register);
        await(bind::isFinishing);
        // Binding creates a user with the openid, the typed mobile and the WeChat nickname, and
        // logs it in.
        Map<String, Object> user = backend.row("users", "openId", "oNew");
        assertEquals("13800138005", user.get("mobile"));
        assertEquals("微信小明", user.get("nickName"));
        assertTrue(backend.tokens.get(login().getString("token", "")) == user);
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPagesAndCloseLeaves() {
        LoginActivity screen = openLogin();
        click(screen, R.id.tv_userAgreement);
        // nextStarted takes the started intent, so the second link's intent is read fresh after
        // the next click.
        Intent page = nextStarted(screen);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // Both pages are served by the backend; url and title travel as extras.
        assertEquals(backend.baseUrl() + "h5/userAgreement", page.getStringExtra("url"));
        assertEquals("用户协议", page.getStringExtra("title"));
        click(screen, R.id.tv_privacyPolicy);
        page = nextStarted(screen);
        assertEquals(backend.baseUrl() + "h5/privacyPolicy", page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));
        click(screen, R.id.iv_close);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedRequestLeavesTheLoginButtonsWorking() throws Exception {
        Map<String, Object> user = UserApi.addUser(backend, "13800138006", "pw");
        // Port 0 gets a free port; stopping the backend leaves a base URL nothing answers on.
        Backend gone = Backend.start(0);
        String deadUrl = gone.baseUrl();
        gone.stop();
        LoginActivity sms = openLogin();
        click(sms, R.id.tv_login_pwd);
        LoginPwdActivity screen = follow(sms, LoginPwdActivity.class);
        type(screen, R.id.et_mobile, "13800138006");
        type(screen, R.id.et_pwd, "pw");
        click(screen, R.id.tv_argee);
        // RetrofitClient.baseUrl is a static field, so only this click goes to the dead address;
        // settle lets the failure come back before it is restored.
        RetrofitClient.baseUrl = deadUrl;
        click(screen, R.id.btn_login);
        settle();
        RetrofitClient.baseUrl = backend.baseUrl();
        // The same button must still work after the failure, and this time logs the user in.
        click(screen, R.id.btn_login);
        await(screen::isFinishing);
        assertTrue(backend.tokens.get(login().getString("token", "")) == user);
    }
}
