package com.fs.edu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fs.edu.app.MyApp;
import com.fs.edu.event.PaymentEvent;
import com.fs.edu.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Called back by WeChat after a PayReq. A paid result is posted as a PaymentEvent, which the open
 * pay screen (course or goods) takes as success; cancel and failure are only toasted, as the
 * Alipay results are. The screen finishes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.mWxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PaymentEvent());
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.toast(this, "取消支付");
        } else {
            ToastUtil.toast(this, "支付失败");
        }
    }
}
