/*
 * Links a WeChat profile to a mobile number and password. The profile arrives through the "wx"
 * intent extra, and the two text fields decide whether the submit button is enabled. register()
 * validates the input, combines the profile with the typed values in a BindWeixinParam and hands
 * it to the presenter. The presenter answers through bindWxUser with a response or through
 * onError. Both re-enable submission, and a 200 code leads to loginSuccess, which stores the
 * token, posts sticky refresh events and closes the screen. The agreement links open pages in
 * H5Activity.
 */
package com.fs.edu.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.BindWeixinParam;
import com.fs.edu.bean.LoginResponse;
import com.fs.edu.contract.LoginContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CourseEvent;
import com.fs.edu.event.LearnEvent;
import com.fs.edu.event.MyCourseStudyEvent;
import com.fs.edu.event.UserInfoEvent;
import com.fs.edu.net.RetrofitClient;
import com.fs.edu.presenter.LoginPresenter;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.fs.edu.wxapi.WXUserInfo;
import com.kongzue.dialog.v2.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public class BindWeixinActivity extends BaseMvpActivity<LoginPresenter>
        implements LoginContract.View {

    @BindView(R.id.et_mobile)
    EditText et_mobile;


    @BindView(R.id.et_pwd)
    EditText et_pwd;


    @BindView(R.id.btn_register)
    Button btn_register;


    Context ctx;
    /**
     * Blocks a second bind request while one is in flight. register() clears it, and
     * bindWxUser or onError sets it back.
     */
    boolean doRegister = true;

    @BindView(R.id.ckb_argee)
    CheckBox ckb_argee;


    /**
     * Profile of the WeChat account being linked, read in initView. register() takes its openid,
     * nickname and head image URL, so initView must have run first.
     */
    WXUserInfo wxUserInfo;

    @Override
    protected void initInject(ActivityComponent mActivityComponent) {
        mActivityComponent.inject(this);
    }


    /**
     * 初始化视图
     *
     */
    @Override
    public void initView() {
        //清空本地保存的登录数据
        getSharedPreferences(Constants.SPName, 0).edit().clear().commit();

        setTitleBar();
        tv_title.getPaint().setFakeBoldText(true);




        // getExtras() is null when the intent carries no extras, so this screen has to be started
        // with a Bundle holding a serializable "wx" entry, as LoginActivity.thirdloginWeixin does.
        wxUserInfo = (WXUserInfo)getIntent().getExtras().getSerializable("wx");

        // Both fields re-check the button after every edit, so a change in either one is judged
        // against the current contents of the other.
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

                checkRegisterEnable();
            }
        });

        et_pwd.addTextChangedListener(new TextWatcher() {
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

                checkRegisterEnable();
            }
        });



    }


    /**
     * Enabled only when the mobile field holds exactly 11 characters and the password at least
     * one. For example, 10 digits with password "a" disables it, and 11 with "a" enables it. Only
     * lengths are checked. Typing while a request is pending can re-enable the button, which is
     * why register() also tests doRegister.
     */
    private void checkRegisterEnable() {
        if (et_mobile.getText().length() == 11 && et_pwd.getText().length() > 0) {
            btn_register.setEnabled(true);
        } else {
            btn_register.setEnabled(false);
        }
    }



    @OnClick(R.id.tv_userAgreement)
    public void openUserAgreement() {
        String url = RetrofitClient.baseUrl + "h5/userAgreement";
        Intent mIntent = new Intent(this, H5Activity.class);
        // The page address and the screen title travel as the "url" and "title" extras.
        // openPrivacyPolicy follows the same pattern with its own path and title.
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
        return R.layout.activity_bind_wx;
    }

    @OnClick(R.id.tv_login)
    public void goLogin() {
        // finish() removes this screen from the back stack, so leaving the login screen does not
        // return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 注册
     */
    @OnClick(R.id.btn_register)
    public void register() {
        if (!doRegister) return;
        //手机号
        String mobiePhone = et_mobile.getText().toString();
        // Checks run in order: phone, password, agreement. The first that fails shows its toast
        // and returns before any state changes, so doRegister stays true.
        if (Utils.isEmpty(mobiePhone)){
            ToastUtil.toast(this,"请输入手机号");
            return;
        }

        //密码
        String password = et_pwd.getText().toString();
        if (Utils.isEmpty(password)) {
            ToastUtil.toast(this, "请输入密码");
            return;
        }

        if (!ckb_argee.isChecked()) {
            ToastUtil.toast(this, "请同意用户协议和隐私政策");
            return;
        }

        // Both the flag and the button are turned off before the request goes out. bindWxUser or
        // onError turns them back on.
        doRegister = false;
        btn_register.setEnabled(false);

        BindWeixinParam params = new BindWeixinParam();
        params.setOpenId(wxUserInfo.getOpenid());
        params.setNickname(wxUserInfo.getNickname());
        params.setMobile(mobiePhone);
        params.setHeadimgurl(wxUserInfo.getHeadimgurl());
        params.setPassword(password);

        // The outcome arrives later through bindWxUser or onError, the only places that set
        // doRegister back to true.
        mPresenter.bindWxUser(params);


    }



    @Override
    public void sendRegisterCode(BaseEntity baseEntity) {
        // A code of 200 counts as sent; any other code shows the server's message text.
        if (baseEntity.getCode() == 200) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, baseEntity.getMsg());
        }

    }

    @Override
    public void bindWxUser(LoginResponse loginResponse) {
        // Submission is restored before the code is inspected, so a rejected bind leaves the form
        // usable for another try.
        doRegister = true;
        btn_register.setEnabled(true);
        if (loginResponse.getCode() == 200) {
            //登录成功
            loginSuccess(loginResponse);
        } else {
            ToastUtil.toast(this, loginResponse.getMsg());
        }
    }


    /**
     * This screen issues only bind requests, so register, loginByCode, loginByPwd,
     * thirdloginWeixin and unbindWxUser are left empty.
     */
    @Override
    public void register(BaseEntity baseEntity) {

    }

    @Override
    public void loginByCode(LoginResponse loginResponse) {

    }


    @Override
    public void loginByPwd(LoginResponse loginResponse) {

    }

    @Override
    public void thirdloginWeixin(LoginResponse loginResponse) {

    }


    /**
     * 登录成功后保存token，并发送刷新数据的事件
     */
    private void loginSuccess(LoginResponse loginResponse) {

        // commit() writes synchronously, so the login flag and token are stored before the events
        // below are posted and the screen closes. getData() must be non-null whenever the code is
        // 200.
        SharedPreferences.Editor sp = getSharedPreferences(Constants.SPName, 0).edit();
        sp.putBoolean("isLogin", true);
        sp.putString("token", loginResponse.getData().getToken());
        sp.commit();

        // Sticky posts keep the latest event of each type, so subscribers that register after this
        // screen finishes still receive the refresh.
        EventBus.getDefault().postSticky(new UserInfoEvent());
        EventBus.getDefault().postSticky(new LearnEvent());
        EventBus.getDefault().postSticky(new CourseEvent());
        EventBus.getDefault().postSticky(new MyCourseStudyEvent());
        finish();


    }
    @Override
    public void onError(Throwable e) {
        // Failure restores both the flag and the button, then reports a network problem whatever
        // the exception's type.
        doRegister = true;
        btn_register.setEnabled(true);
        ToastUtil.toast(this, "绑定失败，请检查网络后重试");
    }


    @Override
    public void unbindWxUser(BaseEntity baseEntity) {

    }


}
