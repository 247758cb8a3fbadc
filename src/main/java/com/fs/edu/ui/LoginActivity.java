/*
 * Signs a user in either with a mobile number and SMS code or through WeChat authorization. For
 * the code path, tv_code requests an SMS code and starts a 120-second countdown that blocks
 * resends. The text watchers enable btn_login for an 11-character number with a 4-character code,
 * and login() validates the input and calls the presenter, which answers through loginByCode or
 * onError. For the WeChat path, weixin() sends an auth request, the profile returns as a
 * WeixinLoginEvent, and an openid login follows. thirdloginWeixin then either completes the
 * sign-in or hands the profile to BindWeixinActivity.
 */
package com.fs.edu.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.app.MyApp;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.LoginResponse;
import com.fs.edu.contract.LoginContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CourseEvent;
import com.fs.edu.event.LearnEvent;
import com.fs.edu.event.MyCourseStudyEvent;
import com.fs.edu.event.UserInfoEvent;
import com.fs.edu.event.WeixinLoginEvent;
import com.fs.edu.net.RetrofitClient;
import com.fs.edu.presenter.LoginPresenter;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.fs.edu.wxapi.WXUserInfo;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.btn_login)
    Button btn_login;


    @BindView(R.id.ckb_argee)
    CheckBox ckb_argee;

    @BindView(R.id.tv_code)
    TextView tv_code;

    Context ctx;
    /**
     * Blocks a second login request while one is in flight. loginByCode or onError sets it back.
     */
    boolean enableLogin = true;

    /**
     * Held between messageEventBus and thirdloginWeixin, so the profile that started the openid
     * login can be passed on to the bind screen.
     */
    WXUserInfo wxUserInfo;

    /**
     * Runs 120 seconds, ticking every second. onTick shows whole seconds left, truncated, so
     * 119500 ms remaining reads as 119.
     */
    CountDownTimer timer = new CountDownTimer(120 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            tv_code.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables tv_code, which the click handler disabled, and relabels it so another
            // code can be requested.
            tv_code.setEnabled(true);
            tv_code.setText("重新获取");

        }
    };

    @Override
    protected void initInject(ActivityComponent mActivityComponent) {
        mActivityComponent.inject(this);
    }


    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // Registration pairs with unregister in onDestroy. messageEventBus receives only WeChat
        // results posted while this screen is registered.
        EventBus.getDefault().register(this);
        //清空本地保存的登录数据
        getSharedPreferences(Constants.SPName, 0).edit().clear().commit();


        setTitleBar();
        tv_title.getPaint().setFakeBoldText(true);


        // A code is sent only for an 11-character number. The view is disabled and the countdown
        // started before the request goes out, so it stays locked for the full 120 seconds
        // whatever the response.
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!et_mobile.getText().toString().equals("") && et_mobile.getText().toString().length() == 11) {
                    v.setEnabled(false);
                    timer.start();
                    mPresenter.sendRegisterCode(et_mobile.getText().toString());
                } else {
                    ToastUtil.toast(ContentUtils.getContext(), "请输入正确的手机号");
                }
            }
        });

        et_mobile.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // temp holds the same text as s. An 11-character number enables the button only if
                // the code already has 4 characters. With 11 and a 3-character code nothing
                // changes, since the code watcher has already disabled it. Any other length
                // disables it.
                if (temp.length() == 11) {
                    if (etCode.getText().length() == 4) {
                        btn_login.setEnabled(true);
                    }
                } else {
                    btn_login.setEnabled(false);
                }
            }
        });


        etCode.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the number rule: a 4-character code enables the button only alongside an
                // 11-character number.
                if (temp.length() == 4) {
                    if (et_mobile.getText().length() == 11) {
                        btn_login.setEnabled(true);
                    }
                } else {
                    btn_login.setEnabled(false);
                }
            }
        });

    }


    @OnClick(R.id.tv_userAgreement)
    public void openUserAgreement() {
        String url = RetrofitClient.baseUrl + "h5/userAgreement";
        Intent mIntent = new Intent(this, H5Activity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", "用户协议");
        startActivity(mIntent);
    }

    @OnClick(R.id.tv_privacyPolicy)
    public void openPrivacyPolicy() {
        String url = RetrofitClient.baseUrl + "h5/privacyPolicy";
        Intent mIntent = new Intent(this, H5Activity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", "隐私政策");
        startActivity(mIntent);
    }



    @Override
    public void showLoading() {
        WaitDialog.show(this, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onTick and onFinish from writing to tv_code after the
        // activity is gone.
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.iv_close)
    public void goClose() {
        finish();
    }

    @OnClick(R.id.ll_argree)
    public void argee() {
        ckb_argee.setChecked(!ckb_argee.isChecked());
    }

    @OnClick(R.id.iv_wxLogin)
    public void weixin() {
        // The snsapi_userinfo scope asks for the user's profile, and the state string is echoed
        // back with the response. MyApp.mWxApi must already be set up when this runs.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        MyApp.mWxApi.sendReq(req);
    }

    /**
     * Only sendRegisterCode, loginByCode and thirdloginWeixin are requested from this screen, so
     * register, unbindWxUser, bindWxUser and loginByPwd are left empty.
     */
    @Override
    public void register(BaseEntity baseEntity) {


    }

    @Override
    public void sendRegisterCode(BaseEntity baseEntity) {
        if (baseEntity.getCode() == 200) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, baseEntity.getMsg());
        }

    }

    @Override
    public void unbindWxUser(BaseEntity baseEntity) {

    }

    @Override
    public void bindWxUser(LoginResponse loginResponse) {

    }

    @Override
    public void loginByCode(LoginResponse loginResponse) {
        // Submission is restored before the code is checked, so a rejected code lets the user
        // correct it and retry.
        enableLogin = true;
        btn_login.setEnabled(true);
        if (loginResponse.getCode() == 200) {
            //登录成功
            loginSuccess(loginResponse);
        } else {
            ToastUtil.toast(this, loginResponse.getMsg());
        }
    }


    @Override
    public void loginByPwd(LoginResponse loginResponse) {

    }

    /**
     * 微信openId登录返回，失败时跳转绑定手机号
     */
    @Override
    public void thirdloginWeixin(LoginResponse loginResponse) {
        // Any code other than 200 sends the user to bind a mobile number. The profile goes under
        // the "wx" key that BindWeixinActivity.initView reads, and this screen finishes.
        if (loginResponse.getCode() == 200) {
            loginSuccess(loginResponse);
        } else {
            // 绑定手机号
            Bundle bundle = new Bundle();
            bundle.putSerializable("wx", wxUserInfo);

            Intent intent = new Intent(this, BindWeixinActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

    }

    @OnClick(R.id.tv_login_pwd)
    public void goLoginPwd() {
        startActivity( new Intent(this, LoginPwdActivity.class));
        finish();
    }

    @OnClick(R.id.tv_register)
    public void goRegister() {
        // Unlike goLoginPwd, this keeps the login screen open, so back returns here.
        startActivity( new Intent(this, RegisterActivity.class));
    }

    /**
     * 登录
     */
    @OnClick(R.id.btn_login)
    public void login() {
        // toggleSoftInput flips the keyboard state before any check, so it runs even when the
        // click is then ignored.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (!enableLogin) return;
        //手机号
        String mobiePhone = et_mobile.getText().toString();
        // Checks run in order: phone, code, agreement. The first failure shows a toast and returns
        // with enableLogin still true.
        if (Utils.isEmpty(mobiePhone)) {
            ToastUtil.toast(this, "请输入手机号");
            return;
        }

        //verifyCode
        String verifyCode = etCode.getText().toString();
        if (Utils.isEmpty(verifyCode)) {
            ToastUtil.toast(this, "请输入短信验证码");
            return;
        }

        if (!ckb_argee.isChecked()) {
            ToastUtil.toast(this, "请同意用户协议和隐私政策");
            return;
        }

        // Both the flag and the button are turned off before the request. loginByCode or onError
        // turns them back on.
        enableLogin = false;
        btn_login.setEnabled(false);

        // The answer comes back through loginByCode or onError, the only places that set
        // enableLogin back to true.
        mPresenter.loginByCode(mobiePhone, verifyCode);

    }


    /**
     * 登录成功后保存token，并发送刷新数据的事件
     */
    private void loginSuccess(LoginResponse loginResponse) {

        // commit() stores the login flag and token synchronously before the events are posted.
        // getData() must be non-null on a 200 response.
        SharedPreferences.Editor sp = getSharedPreferences(Constants.SPName, 0).edit();
        sp.putBoolean("isLogin", true);
        sp.putString("token", loginResponse.getData().getToken());
        sp.commit();

        // Sticky posts keep the latest event of each type, so screens that subscribe later still
        // get the refresh.
        EventBus.getDefault().postSticky(new UserInfoEvent());
        EventBus.getDefault().postSticky(new LearnEvent());
        EventBus.getDefault().postSticky(new CourseEvent());
        EventBus.getDefault().postSticky(new MyCourseStudyEvent());
        finish();


    }

    /**
     * Delivered non-sticky on the main thread, so the presenter is called from the UI thread. An
     * event posted before initView registered this screen is lost.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(WeixinLoginEvent event) {
        wxUserInfo = event.getUserInfo();
        // The result of the openid login is handled in thirdloginWeixin, which reads the
        // wxUserInfo set on the line above.
        mPresenter.thirdloginWeixin(wxUserInfo.getOpenid());

    }

    @Override
    public void onError(Throwable e) {
        // Only the flag and button are restored; unlike the bind screen, no message is shown on
        // failure.
        enableLogin = true;
        btn_login.setEnabled(true);
    }

}
