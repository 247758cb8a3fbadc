/*
 * Changes the password after confirming a verification code sent to the saved mobile number. The
 * user comes from JSON in private shared preferences, and its mobile number drives both the code
 * request and the final update. Tapping the code button disables it, starts a 60-second countdown
 * and asks the presenter to send a code. Save checks the inputs and submits code, mobile and new
 * password, and a successful update posts a sticky UserInfoEvent and closes the screen after a
 * short delay.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.fs.edu.bean.UserPasswordParam;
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

public class UserPwdActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    Context ctx;
    UserEntity user;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_pwd;
    }

    @Override
    public void initView() {
        ctx = this;
        setTitleBar();

        SharedPreferences sp = getSharedPreferences(Constants.SPName,
                Context.MODE_PRIVATE);
        String userStr = sp.getString("user", "");
        Gson gson = new Gson();
        // Gson returns null for an empty string, so with no saved user the field stays null and
        // both the code button and save return early.
        user = gson.fromJson(userStr, UserEntity.class);

        if (user != null) {
            // Masks the middle four digits, so 13812345678 becomes 138****5678; a value without
            // eleven consecutive digits is shown unchanged.
            tv_mobile.setText(user.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

        tv_code.setOnClickListener(view -> {
            if (user == null) {
                return;
            }
            // Stays disabled until the timer's onFinish enables it again, which blocks repeat
            // requests during the countdown.
            view.setEnabled(false);
            timer.start();
            mPresenter.sendRegisterCode(user.getMobile());
        });
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void getUserInfo(UserResponse baseEntity) {

    }

    @Override
    public void uploadFile(UploadResponseEntity baseEntity) {

    }

    @Override
    public void updateUserRemind(BaseEntity baseEntity) {

    }

    @Override
    public void updateUserRemindMobile(BaseEntity baseEntity) {

    }

    @Override
    public void updateUserInfo(BaseEntity baseEntity) {

    }

    @Override
    public void getDicts(DictResponse baseEntity) {

    }

    @Override
    public void updatePassword(BaseEntity baseEntity) {
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, baseEntity.getMsg());
            // The Handler is tied to the main thread's looper, so the runnable runs there 200 ms
            // later, after the toast has appeared.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(new UserInfoEvent());
                    finish();
                }
            };
            handler.postDelayed(runnable, 200);

        } else {
            ToastUtil.toast(this, baseEntity.getMsg());
        }
        // Runs on both branches, closing the dialog opened by showLoading.
        WaitDialog.dismiss();
    }

    @Override
    public void updateMobile(BaseEntity baseEntity) {

    }

    @Override
    public void sendRegisterCode(BaseEntity entity) {
        if (entity.getCode() == 200) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, Constants.LOADING_SUBMIT_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @OnClick(R.id.ll_save)
    public void save() {
        // Checks run in order, code and then password, and each failure shows one toast and stops;
        // a null user stops with no message.
        if (Utils.isEmpty(et_code.getText().toString())) {
            ToastUtil.toast(this, "请输入验证码");
            return;
        }
        if (Utils.isEmpty(et_pwd.getText().toString())) {
            ToastUtil.toast(this, "请输入密码");
            return;
        }

        if (user == null) {
            return;
        }
        UserPasswordParam param = new UserPasswordParam();
        param.setCode(et_code.getText().toString());
        param.setMobile(user.getMobile());
        param.setPassword(et_pwd.getText().toString());
        mPresenter.updatePassword(param);
    }

    /**
     * Counts down 60 seconds in 1-second ticks; with 59000 ms left the label shows 59 followed by
     * the seconds suffix.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_code.setEnabled(true);
            tv_code.setText("重新获取");
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops pending ticks and onFinish from writing to the label after the activity
        // is gone.
        timer.cancel();
    }


}
