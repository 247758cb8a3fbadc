/*
 * Lets a user register: sendCode asks LoginPresenter for an SMS code and starts a countdown,
 * register checks the three fields and the agreement box before sending them, and the presenter
 * answers through the register and sendRegisterCode callbacks. The timer is shared by sendCode,
 * its own callbacks and onDestroy, which cancels it. Loading is shown and hidden with the
 * library's WaitDialog.
 */
package com.fs.edu.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.LoginResponse;
import com.fs.edu.contract.LoginContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.net.RetrofitClient;
import com.fs.edu.presenter.LoginPresenter;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

/**
 * Registers an account with mobile, SMS code and password. Reached from both login screens, which
 * stay open below it, so a successful registration just finishes back to them.
 */
public class RegisterActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.tv_code)
    TextView tv_code;

    /**
     * Must be checked before register sends anything; the tv_argee label toggles it as well.
     */
    @BindView(R.id.ckb_argee)
    CheckBox ckb_argee;

    /**
     * The same 120-second resend cooldown as LoginActivity; only its finish re-enables tv_code.
     */
    CountDownTimer timer = new CountDownTimer(120 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 95,400 ms left shows "95秒", because integer division drops the
            // fraction.
            tv_code.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            tv_code.setEnabled(true);
            tv_code.setText("重新获取");
        }
    };

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("注册");
    }

    @OnClick(R.id.tv_code)
    public void sendCode() {
        String mobile = et_mobile.getText().toString();
        // Only the length is checked, so any 11-character input passes; 10 or 12 characters show
        // the toast and send nothing.
        if (mobile.length() == 11) {
            // The button is disabled and the timer started before the request goes out, so even a
            // failed send leaves tv_code locked for the full countdown.
            tv_code.setEnabled(false);
            timer.start();
            mPresenter.sendRegisterCode(mobile);
        } else {
            ToastUtil.toast(this, "请输入正确的手机号");
        }
    }

    @OnClick(R.id.btn_register)
    public void register() {
        String mobile = et_mobile.getText().toString();
        // The checks run in order and stop at the first missing field, so only one toast shows per
        // tap.
        if (Utils.isEmpty(mobile)) {
            ToastUtil.toast(this, "请输入手机号");
            return;
        }
        String code = et_code.getText().toString();
        if (Utils.isEmpty(code)) {
            ToastUtil.toast(this, "请输入短信验证码");
            return;
        }
        String password = et_pwd.getText().toString();
        if (Utils.isEmpty(password)) {
            ToastUtil.toast(this, "请输入密码");
            return;
        }
        // With all three fields filled but the box clear, nothing is sent.
        if (!ckb_argee.isChecked()) {
            ToastUtil.toast(this, "请同意用户协议和隐私政策");
            return;
        }
        // Contract order: mobile, code, password (the presenter's parameter names differ).
        mPresenter.register(mobile, code, password);
    }

    @OnClick(R.id.tv_argee)
    public void argee() {
        // Toggles the box, so tapping the label text acts like tapping the box itself.
        ckb_argee.setChecked(!ckb_argee.isChecked());
    }

    @OnClick(R.id.tv_userAgreement)
    public void openUserAgreement() {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/userAgreement");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_privacyPolicy)
    public void openPrivacyPolicy() {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/privacyPolicy");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    @Override
    public void register(BaseEntity baseEntity) {
        ToastUtil.toast(this, baseEntity.getMsg());
        // The server's message is shown whatever the outcome; only the success code closes this
        // screen.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            finish();
        }
    }

    @Override
    public void sendRegisterCode(BaseEntity baseEntity) {
        // On failure the server's msg is shown instead, and the countdown keeps running either
        // way.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, baseEntity.getMsg());
        }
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

    @Override
    public void bindWxUser(LoginResponse loginResponse) {

    }

    @Override
    public void unbindWxUser(BaseEntity baseEntity) {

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
    public void onError(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick and onFinish calls, which would otherwise touch
        // tv_code after the activity is gone.
        timer.cancel();
    }
}
