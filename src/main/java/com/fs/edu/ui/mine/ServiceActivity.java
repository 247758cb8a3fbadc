/*
 * Shows a contact screen: during setup it reads a WeChat id and a QR image address from a private
 * SharedPreferences file, puts the id in a text view and loads the image with Glide. The MVP
 * presenter comes in through the activity component. ButterKnife fills the two view fields and
 * connects the click handler.
 */
package com.fs.edu.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.app.MyApp;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.ConfigResponse;
import com.fs.edu.bean.QrResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.MainContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MainPresenter;
import com.fs.edu.util.ToastUtil;

/**
 * 联系客服: shows the customer-service WeChat id and its QR image from the system config that
 * MainActivity keeps in Constants.SPCONFIG ("kfWeixin", "kfQrImg"). Tapping the id copies it and
 * opens WeChat. The presenter callbacks do nothing here.
 */
public class ServiceActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    /**
     * Filled in by ButterKnife from R.id.tv_weixin; it is null until binding has run.
     */
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;

    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("联系客服");
        // Both keys fall back to an empty string when absent, so the id text is blank and Glide
        // receives an empty address.
        SharedPreferences sp = getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE);
        tv_weixin.setText(sp.getString("kfWeixin", ""));
        Glide.with(this).load(sp.getString("kfQrImg", "")).into(iv_qr);
    }

    @OnClick(R.id.tv_weixin)
    public void openWeixin() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever text is shown, so an empty id puts an empty string on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText("Label", tv_weixin.getText().toString()));
        ToastUtil.toast(this, "微信号已复制到剪贴板");
        // The clipboard copy and toast have already happened here; a null MyApp.mWxApi would throw
        // only at this call.
        MyApp.mWxApi.openWXApp();
    }

    @Override
    public void getVersion(VersionResponseEntity version) {

    }

    @Override
    public void getSysConfig(ConfigResponse config) {

    }

    @Override
    public void loginByWeb(QrResponse response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
