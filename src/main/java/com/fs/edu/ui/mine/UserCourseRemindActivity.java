/*
 * Lets the user set the mobile number that receives course reminders. The code label checks that a
 * number has been typed, disables itself, starts a 60-second countdown and asks the presenter to
 * send a code to that typed number. save requires both the code and the number, then calls
 * updateUserRemindMobile; on a success code the screen posts a sticky UserInfoEvent and closes 200
 * ms later. Besides the loading dialog, only the code-send and remind-mobile results are handled;
 * onError and the other result callbacks do nothing here.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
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
import com.fs.edu.bean.UserRemindMobileParam;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.UserInfoContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.UserInfoEvent;
import com.fs.edu.presenter.UserInfoPresenter;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public class UserCourseRemindActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    Context ctx;

    /**
     * Counts down 60 s in one-second ticks, showing whole seconds left, e.g. 5,400 ms gives "5秒";
     * onFinish re-enables the label for another request.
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
        return R.layout.activity_user_course_remind;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        ctx = this;
        setTitleBar();
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code goes to the number typed at click time; with an empty field the label
                // is not disabled and no timer or request starts.
                if(Utils.isEmpty(et_mobile.getText().toString())){
                    ToastUtil.toast(ContentUtils.getContext(), "请输入手机号");
                    return;
                }
                v.setEnabled(false);
                //计时器
                timer.start();
                //发送注册请求
                mPresenter.sendRegisterCode(et_mobile.getText().toString());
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

    }

    @Override
    public void sendRegisterCode(BaseEntity response) {
        if (response.getCode() == 200) {
            ToastUtil.toast(this, "验证码发送成功");
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    /**
     * Success is a code equal to Constants.SUCCESS_CODE and the server's message is shown in both
     * branches; only on success are the sticky UserInfoEvent and finish() run, 200 ms later.
     */
    @Override
    public void updateUserRemindMobile(BaseEntity response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, response.getMsg());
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
    public void updateUserRemind(BaseEntity response) {

    }


    /**
     * The code is checked before the number, and the number saved is read from the field again
     * here rather than kept from the code request.
     */
    @OnClick({R.id.ll_save})
    public void save() {
        if (Utils.isEmpty(et_code.getText().toString())) {
            ToastUtil.toast(this, "请输入验证码");
            return;
        }
        if (Utils.isEmpty(et_mobile.getText().toString())) {
            ToastUtil.toast(this, "请输入手机号");
            return;
        }


        UserRemindMobileParam request = new UserRemindMobileParam();
        request.setCode(et_code.getText().toString());
        request.setRemindMobile(et_mobile.getText().toString());
        mPresenter.updateUserRemindMobile(request);
    }

    /**
     * Cancelling stops later timer callbacks from touching tv_code after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
