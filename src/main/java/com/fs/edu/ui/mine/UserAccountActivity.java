/*
 * Drives the change-mobile screen. initView shows the stored mobile with its middle digits masked
 * and makes the code label a button that disables itself, starts a 60-second countdown and asks
 * the presenter to send a code to the stored number. save requires both the code and the new
 * mobile, then sends them via updateMobile. On a success code, a sticky UserInfoEvent is posted
 * and the screen closes 200 ms later. The timer is shared by the click handler and onDestroy,
 * which cancels it.
 */
package com.fs.edu.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserMobileParam;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.UserInfoContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.UserInfoEvent;
import com.fs.edu.presenter.UserInfoPresenter;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public class UserAccountActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    Context ctx;

    /**
     * Runs 60 s, ticking each second; onTick shows whole seconds left by integer division, e.g.
     * 42,700 ms gives "42秒". onFinish re-enables the label the click disabled.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long remind) {
            tv_code.setText(remind / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_code.setEnabled(true);
            tv_code.setText("重新获取");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        ctx = this;
        setTitleBar();
        SharedPreferences sharedPreferences = getSharedPreferences(Constants.SPName,
                Activity.MODE_PRIVATE);
        UserEntity userInfo = new Gson().fromJson(sharedPreferences.getString("user", ""), UserEntity.class);
        if (userInfo != null) {
            // Masks the middle four of eleven consecutive digits, e.g. 13812345678 becomes
            // 138****5678; text with no such run of digits is shown unchanged.
            tv_mobile.setText(userInfo.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userInfo is captured from initView; with no stored user the click does nothing
                // and the label stays enabled.
                if (userInfo == null) {
                    return;
                }
                // Disabling first stops repeated taps from restarting the countdown or sending
                // more requests until onFinish enables it again.
                v.setEnabled(false);
                //计时器
                timer.start();
                //发送注册请求
                mPresenter.sendRegisterCode(userInfo.getMobile());
            }
        });
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, Constants.LOADING_SUBMIT_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void getDicts(DictResponse dictResponse) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void uploadFile(UploadResponseEntity response) {

    }

    @Override
    public void getUserInfo(UserResponse response) {

    }

    @Override
    public void updateUserInfo(BaseEntity response) {

    }

    @Override
    public void updatePassword(BaseEntity response) {

    }

    @Override
    public void updateMobile(BaseEntity response) {
        // Success means a code equal to Constants.SUCCESS_CODE, and the server's message is shown
        // either way; only on success are the sticky event and finish() run, 200 ms later.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, response.getMsg());
            // 更新用户信息
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(new UserInfoEvent());
                    finish();
                }
            }, 200);

        } else {
            ToastUtil.toast(this, response.getMsg());
        }
        WaitDialog.dismiss();
    }

    @Override
    public void sendRegisterCode(BaseEntity response) {
        // Success is checked against the literal 200; the countdown started by the click keeps
        // running in both branches.
        if (response.getCode() == 200) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void updateUserRemindMobile(BaseEntity response) {

    }

    @Override
    public void updateUserRemind(BaseEntity response) {

    }

    /**
     * The code is checked before the new mobile, so with both empty only the code prompt appears;
     * the text is sent as typed, with no trimming or format check.
     */
    @OnClick({R.id.ll_save})
    public void save() {
        if (Utils.isEmpty(et_code.getText().toString())) {
            ToastUtil.toast(this, "请输入验证码");
            return;
        }
        if (Utils.isEmpty(et_mobile.getText().toString())) {
            ToastUtil.toast(this, "请输入新手机号");
            return;
        }


        UserMobileParam request = new UserMobileParam();
        request.setCode(et_code.getText().toString());
        request.setNewMobile(et_mobile.getText().toString());
        mPresenter.updateMobile(request);
    }

    /**
     * Cancelling stops later onTick and onFinish calls from touching tv_code once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
