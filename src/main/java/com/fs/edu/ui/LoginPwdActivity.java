/*
 * Password login screen. The user types an 11-character mobile number and a password, ticks the
 * agreement checkbox, and taps login, which asks the injected LoginPresenter to log in. The
 * presenter answers through the LoginContract.View callbacks, and both loginByPwd and onError
 * re-arm the button. A reply with code 200 stores a login flag and token in shared preferences,
 * posts sticky refresh events and closes the screen. Other taps open the agreement or privacy
 * pages in H5Activity, switch to SMS login, or open registration.
 */
package com.fs.edu.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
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
import com.kongzue.dialog.v2.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginPwdActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ckb_argee)
    CheckBox ckb_argee;

    /**
     * Stays false while a password login request is in flight, so repeated taps are ignored.
     * loginByPwd or onError sets it back to true.
     */
    boolean enableLogin = true;
    Context ctx;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
    @Override
    public void initView() {
        // Wipes the whole preferences file named by Constants.SPName, including any stored isLogin
        // flag and token, each time initView runs. Only a new successful login writes them back.
        getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).edit().clear().commit();
        setTitleBar();
        tv_title.getPaint().setFakeBoldText(true);
        this.et_mobile.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            // Enables the button when the mobile text has exactly 11 characters and the password
            // is non-empty, and disables it for any other mobile length. Example: with password
            // "a" typed, the 11th digit enables the button and a 12th disables it. temp holds the
            // text captured in onTextChanged.
            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() == 11) {
                    if (et_pwd.getText().length() > 0) {
                        btn_login.setEnabled(true);
                    }
                } else {
                    btn_login.setEnabled(false);
                }
            }
        });

        this.et_pwd.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            // Mirrors the mobile watcher: a non-empty password enables the button only while the
            // mobile field holds 11 characters, and clearing the password disables it.
            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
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
    public void openUserAgreement(){
        // The page address is the API base URL plus a fixed path. It is passed to H5Activity with
        // the page title in the url and title extras.
        String url = RetrofitClient.baseUrl + "h5/userAgreement";
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }
    @OnClick(R.id.tv_privacyPolicy)
    public void openPrivacyPolicy(){
        String url = RetrofitClient.baseUrl + "h5/privacyPolicy";
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }
    @OnClick(R.id.tv_login_sms)
    public void goLoginSms(){
        // finish drops this screen so that switching between SMS and password login does not stack
        // the two activities.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
    @OnClick(R.id.tv_register)
    public void goRegister(){
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * 显示加载提示
     */
    @Override
    public void showLoading() {
        WaitDialog.show(this, Constants.LOADING_MSG);
    }

    /**
     * 隐藏加载提示
     */
    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }



    @Override
    public void onError(Throwable e) {
        // A failed request re-arms login so the user can retry. No message is shown here.
        enableLogin = true;
        btn_login.setEnabled(true);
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_close)
    public void goClose(){ finish(); }

    @OnClick(R.id.tv_argee)
    public void argee(){
        ckb_argee.setChecked(!ckb_argee.isChecked());
    }

    @Override
    public void loginByCode(LoginResponse data) {

    }

    @Override
    public void loginByPwd(LoginResponse data) {
        // Re-arms login before inspecting the reply, so a rejected password also lets the user try
        // again.
        enableLogin = true;

        btn_login.setEnabled(true);
        if (data.getCode() == 200) {
            loginSuccess(data);
        } else {
            ToastUtil.toast(this, data.getMsg());
        }
    }


    @OnClick(R.id.btn_login)
    public void login() {
        // The keyboard toggle runs before the in-flight check, so even an ignored tap changes the
        // keyboard's visibility.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (!enableLogin) {
            return;
        }
        String mobile = et_mobile.getText().toString();
        // Checks run in the order mobile, password, agreement. The first failure shows its toast
        // and returns without touching enableLogin or the button.
        if (Utils.isEmpty(mobile)) {
            ToastUtil.toast(this, "请输入手机号");
            return;
        }
        String pw = et_pwd.getText().toString();
        if (Utils.isEmpty(pw)) {
            ToastUtil.toast(this, "请输入密码");
            return;
        }
        if (!ckb_argee.isChecked()) {
            ToastUtil.toast(this, "请同意用户协议和隐私政策");
            return;
        }
        // The flag and the disabled button both block a second request until loginByPwd answers
        // or the request fails.
        enableLogin = false;
        btn_login.setEnabled(false);

        mPresenter.loginByPwd(mobile, pw);
    }

    private void loginSuccess(LoginResponse data) {
        // commit writes synchronously, so the flag and token are on disk before the events below
        // are posted.
        SharedPreferences sp = getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isLogin", true);
        editor.putString("token", data.getData().getToken());
        editor.commit();
        // Sticky posts stay cached on the default EventBus, so subscribers that register after
        // this screen finishes still receive these refresh events.
        EventBus.getDefault().postSticky(new UserInfoEvent());
        EventBus.getDefault().postSticky(new LearnEvent());
        EventBus.getDefault().postSticky(new CourseEvent());
        EventBus.getDefault().postSticky(new MyCourseStudyEvent());
        finish();
    }

    /**
     * The remaining contract callbacks are empty; this screen's code starts none of the requests
     * behind them.
     */
    @Override
    public void register(BaseEntity data) {

    }

    @Override
    public void sendRegisterCode(BaseEntity data) {

    }

    @Override
    public void thirdloginWeixin(LoginResponse data) {

    }

    @Override
    public void bindWxUser(LoginResponse data) {

    }

    @Override
    public void unbindWxUser(BaseEntity data) {

    }
}
