/*
 * Shows the checkout screen for an existing order. It reads the order number and amount from the
 * launching Intent, lets the user pick WeChat or Alipay, and asks the presenter for payment
 * parameters when pay is pressed. The presenter answers through wxAppPay or aliAppPay. Alipay runs
 * on a background thread and posts its result back to mHandler, while WeChat completion arrives as
 * a PaymentEvent through EventBus. Both success paths end in openPayResult, which opens the result
 * screen and finishes this activity.
 */
package com.fs.edu.ui.home.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AliPayResult;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.bean.GoodsCreatOrderResponse;
import com.fs.edu.bean.MyDetaulsAddressResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.GoodsBuyContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.PaymentEvent;
import com.fs.edu.presenter.GoodsBuyPresenter;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsPayOrderActivity extends BaseMvpActivity<GoodsBuyPresenter> implements GoodsBuyContract.View {

    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;

    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;

    @BindView(R.id.chb_alipay)
    CheckBox chb_alipay;

    @BindView(R.id.chb_weixin)
    CheckBox chb_weixin;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    String orderNo;
    /**
     * 1 selects WeChat and 2 selects Alipay; because it starts at 1, pay uses WeChat until the
     * user changes the choice.
     */
    Integer payType = 1;
    /**
     * Message tag that lets mHandler tell the Alipay result apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    Context ctx;
    String payMoney ;
    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_pay_order;
    }

    @Override
    public void initView() {
        setTitleBar();
        // Registering here is what lets messageEventBus receive a PaymentEvent while this screen
        // is open; onDestroy unregisters again.
        EventBus.getDefault().register(this);
        ctx = this;
        setTitleBar();
        tv_title.setText("收银台");
        // Both extras come from the starting Intent, and payMoney is shown in both labels exactly
        // as passed.
        orderNo= getIntent().getStringExtra("orderNo");
        payMoney = getIntent().getStringExtra("payMoney");
        tv_pay_money.setText(payMoney.toString());
        tv_total_money.setText(payMoney.toString());
    }

    @OnClick(R.id.ll_alipay)
    public void alipaySelect() {
        // Row clicks set the state directly instead of toggling, so tapping the row that is
        // already selected changes nothing.
        chb_weixin.setChecked(false);
        chb_alipay.setChecked(true);
        payType = 2;
    }

    @OnClick(R.id.ll_weixin)
    public void weixinSelect() {
        chb_weixin.setChecked(true);
        chb_alipay.setChecked(false);
        payType = 1;
    }

    /**
     * A checkbox click keeps exactly one box checked, because unchecking one checks the other.
     * payType follows the box that is left checked.
     */
    @OnClick(R.id.chb_alipay)
    public void alipayChecked() {
        if (chb_alipay.isChecked()) {
            chb_weixin.setChecked(false);
        } else {
            chb_weixin.setChecked(true);
        }
        // Worked case: with Alipay checked, tapping its box unchecks it, the else branch checks
        // WeChat, and payType becomes 1.
        payType = chb_alipay.isChecked() ? 2 : 1;
    }

    /**
     * Mirror of alipayChecked.
     */
    @OnClick(R.id.chb_weixin)
    public void weixinChecked() {
        if (chb_weixin.isChecked()) {
            chb_alipay.setChecked(false);
        } else {
            chb_alipay.setChecked(true);
        }
        payType = chb_weixin.isChecked() ? 1 : 2;
    }

    @OnClick(R.id.tv_pay)
    public void pay() {
        // Both presenter calls get the same second argument 2. A payType other than 1 or 2 sends
        // no request.
        if (payType == 1) {
            mPresenter.wxAppPay(orderNo, 2);
        } else if (payType == 2) {
            mPresenter.aliAppPay(orderNo, 2);

        }

    }

    @Override
    public void wxAppPay(WxPayResponseEntity entity) {
        // Only the success code builds a request; any other code shows the server message as a
        // toast.
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            IWXAPI api = WXAPIFactory.createWXAPI(ContentUtils.getContext(), null);
            // Registers the app id from the response and fills PayReq from the same response data;
            // packageValue is the only field that is fixed rather than taken from the response.
            api.registerApp(entity.getData().getAppid());

            PayReq request = new PayReq();
            request.appId = entity.getData().getAppid();
            request.partnerId = entity.getData().getPartnerid();
            request.prepayId = entity.getData().getPrepayid();
            request.nonceStr = entity.getData().getNoncestr();
            request.timeStamp = entity.getData().getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = entity.getData().getSign();
            // The payment outcome is not read here; this screen moves on only when a PaymentEvent
            // reaches messageEventBus.
            api.sendReq(request);
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }


    }

    @Override
    public void aliAppPay(AlipayResponseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
            // result map returns to the main thread through mHandler.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(GoodsPayOrderActivity.this);
                    // The response data's toString() is passed as the order string the SDK pays
                    // against.
                    Map<String, String> result = alipay.payV2(entity.getData().toString(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else {
            ToastUtil.toast(this, entity.getMsg());
        }

    }

    /**
     * Built with the no-argument Handler constructor, so handleMessage runs on the thread that
     * created the activity, the main thread, where showing toasts and starting activities is
     * allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtil.toast(ctx, "支付成功");
                        openPayResult();
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        ToastUtil.toast(ctx, "取消支付");
                    } else {
                        // 其他值判断为支付失败
                        ToastUtil.toast(ctx, "支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(PaymentEvent orderEvent) {
        // Unregisters first so a second PaymentEvent cannot open the result screen twice; the
        // later unregister in onDestroy then has nothing to remove.
        EventBus.getDefault().unregister(this);
        ToastUtil.toast(ContentUtils.getContext(), "支付成功");
        openPayResult();

    }

    /**
     * Passes orderNo on and finishes this activity, so pressing back on the result screen does not
     * return to checkout.
     */
    private void openPayResult() {
        Intent intent = new Intent(ctx, GoodsPayResultActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The loading, error and order-building callbacks do nothing on this screen; only wxAppPay and
     * aliAppPay are acted on.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getBuyGoodsList(GoodsCartResponse goodsCartResponse) {

    }

    @Override
    public void getDefaultAddress(MyDetaulsAddressResponse myDetaulsAddressResponse) {

    }

    @Override
    public void createOrder(GoodsCreatOrderResponse myDetaulsAddressResponse) {

    }
}
