/*
 * Backs the settings screen. initView reads the cached user JSON from the app's shared preferences
 * to fill the user number and the remind switch, then hooks the switch so each user toggle calls
 * the presenter's updateUserRemind. On a success code, updateUserRemind posts a sticky
 * UserInfoEvent after 200 ms. onError flips the switch back, using the revertingRemind flag so
 * that flip is not sent as another request. Row clicks open other screens, and logout asks for
 * confirmation, wipes the preferences file, posts sticky refresh events and closes the activity.
 */
package com.fs.edu.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.Switch;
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
import com.fs.edu.bean.UserRemindParam;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.UserInfoContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MyCourseStudyEvent;
import com.fs.edu.event.UserInfoEvent;
import com.fs.edu.net.RetrofitClient;
import com.fs.edu.presenter.UserInfoPresenter;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen showing the user number, app version and course-remind switch, with entries for
 * address, agreement, privacy, account and logout. Of the view callbacks, only updateUserRemind
 * and onError do any work.
 */
public class SettingActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_user_no)
    TextView tv_user_no;
    @BindView(R.id.swc_remind)
    Switch swc_remind;

    /**
     * True only while onError is flipping the switch back; the change listener checks it and
     * returns early, so the programmatic revert never reaches the presenter as a new toggle.
     */
    private boolean revertingRemind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constants.SPName,
                Activity.MODE_PRIVATE);
        // The stored user is parsed again on each initView; when the parse yields null, the block
        // below is skipped and the user number and switch keep their layout state.
        UserEntity userEntity = new Gson().fromJson(sharedPreferences.getString("user", ""), UserEntity.class);
        if(userEntity != null){
            tv_user_no.setText(userEntity.getUserNo());
            if(userEntity.getIsRemind() == 1){
                swc_remind.setChecked(true);
            }else{
                swc_remind.setChecked(false);
            }
        }
        setTitleBar();
        tv_title.setText("设置");
        tv_version.setText("v" + CommonUtil.packageName(this));
        // This listener is attached after the setChecked calls above, so setting the initial state
        // never sends a request. Every later user toggle sends one, with 1 for on and 0 for off.
        swc_remind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (revertingRemind) {
                return;
            }
            if(isChecked){
                UserRemindParam param = new UserRemindParam();
                param.setIsRemind(1);
                mPresenter.updateUserRemind(param);
            }else{
                UserRemindParam param = new UserRemindParam();
                param.setIsRemind(0);
                mPresenter.updateUserRemind(param);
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



    /**
     * setChecked calls the change listener synchronously, so the flag has to be raised before the
     * flip and lowered after it, or the revert would itself call updateUserRemind. For example, if
     * the switch is on when onError arrives, it is turned off.
     */
    @Override
    public void onError(Throwable e) {
        WaitDialog.dismiss();
        ToastUtil.toast(this, "操作失败");
        revertingRemind = true;
        swc_remind.setChecked(!swc_remind.isChecked());
        revertingRemind = false;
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
    public void sendRegisterCode(BaseEntity response) {

    }

    @Override
    public void updateMobile(BaseEntity response) {

    }

    @Override
    public void updateUserRemindMobile(BaseEntity response) {

    }

    /**
     * Success means a code equal to Constants.SUCCESS_CODE. The UserInfoEvent is posted 200 ms
     * later through a Handler on the current thread's looper, and it is sticky, so subscribers
     * that register after the post still receive it. The wait dialog is dismissed in both
     * branches.
     */
    @Override
    public void updateUserRemind(BaseEntity response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "操作成功");
            // 更新用户信息
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(new UserInfoEvent());
                }
            }, 200);

        } else {
            ToastUtil.toast(this, "操作失败");
        }
        WaitDialog.dismiss();
    }

    @OnClick({R.id.ll_address})
    public void openAddress() {
        Intent intent = new Intent(this, MyAddressActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.ll_userAgreement})
    public void openUserAgreement() {
        // The URL is RetrofitClient.baseUrl with a relative path appended, so baseUrl must end
        // with a slash; H5Activity gets the URL and page title as the "url" and "title" extras.
        String url = RetrofitClient.baseUrl + "h5/userAgreement";
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick({R.id.ll_privacyPolicy})
    public void openPrivacyPolicy() {
        String url = RetrofitClient.baseUrl + "h5/privacyPolicy";
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    @OnClick({R.id.ll_account})
    public void openAccount() {
        Intent intent = new Intent(this, AccountConfigActivity.class);
        startActivity(intent);
    }

    /**
     * Only the confirm button leads to loginOut; the cancel listener is empty, so nothing changes.
     */
    @OnClick({R.id.btn_logout})
    public void goLogout() {

        SelectDialog.show(this, "提示", "确定退出吗", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginOut();
                    }
                }, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //取消操作
                    }
                });
    }

    /**
     * clear() removes every key in the Constants.SPName file, not only "user", and commit() writes
     * synchronously, so the preferences are already empty before either sticky event is posted.
     * Because both events are sticky, screens that subscribe later also get them.
     */
    private void loginOut() {
        SharedPreferences sharedPreferences = getSharedPreferences(
                Constants.SPName, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();

        EventBus.getDefault().postSticky(new UserInfoEvent());

        EventBus.getDefault().postSticky(new MyCourseStudyEvent());

        finish();
    }
}
