/*
 * Shows the account security screen, which works as a menu whose two rows open UserAccountActivity
 * and UserPwdActivity. It gets a UserInfoPresenter through Dagger and sets its title in initView.
 * The companion _ViewBinding class finds the two rows in the layout and routes their clicks to
 * openMobile and openPassword.
 */
package com.fs.edu.ui.mine;

import android.content.Intent;

import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.UserInfoContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.UserInfoPresenter;

//账户配置
public class AccountConfigActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {
    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // Asks the Dagger component to inject this activity; the matching members injector then
        // sets the inherited presenter field.
        activityComponent.inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void sendRegisterCode(BaseEntity t) {

    }

    @Override
    public void uploadFile(UploadResponseEntity t) {

    }

    @Override
    public void updateUserInfo(BaseEntity t) {

    }

    @Override
    public void getUserInfo(UserResponse t) {

    }

    @Override
    public void updateMobile(BaseEntity t) {

    }

    @Override
    public void updatePassword(BaseEntity t) {

    }

    @Override
    public void updateUserRemind(BaseEntity t) {

    }

    @Override
    public void updateUserRemindMobile(BaseEntity t) {

    }

    @Override
    public void getDicts(DictResponse t) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void initView() {
        // Sets up the shared title bar, then writes this screen's fixed title into the inherited
        // tv_title view.
        setTitleBar();
        tv_title.setText("帐户安全");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_config;
    }

    @OnClick({R.id.ll_mobile})
    //跳转到手机绑定页面
    public void openMobile(){
        // The phone binding screen opens on top and this activity stays on the back stack, so Back
        // returns here.
        startActivity(new Intent(this, UserAccountActivity.class));
    }

    @OnClick({R.id.ll_pwd})
    //跳转到修改密码页面
    public void openPassword(){
        // Opens the password screen on top of this one without finishing it.
        startActivity(new Intent(this, UserPwdActivity.class));
    }
}
