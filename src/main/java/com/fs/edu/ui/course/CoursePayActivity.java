/*
 * Shows a course order and starts a WeChat Pay or Alipay payment for it, moving to the result
 * screen on success. initView reads orderNo from the intent and asks the presenter for the order,
 * and getCourseOrderByOrderNo fills in the course details. The pay button requests a WeChat or
 * Alipay payment depending on which checkbox is ticked, and wxAppPay and aliAppPay take the
 * replies. An Alipay outcome returns from a worker thread through mHandler, and a PaymentEvent on
 * the EventBus also counts as success; both lead to openPayResult.
 */
package com.fs.edu.ui.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AliPayResult;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.CourseBuyParamEntity;
import com.fs.edu.bean.CourseOrderResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.CoursePayContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CourseEvent;
import com.fs.edu.event.PaymentEvent;
import com.fs.edu.presenter.CoursePayPresenter;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.ToastUtil;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePayActivity extends BaseMvpActivity<CoursePayPresenter> implements CoursePayContract.View {

    @BindView(R.id.iv_course_img)
    ImageView iv_course_img;
    @BindView(R.id.chb_weixin)
    CheckBox chb_weixin;
    @BindView(R.id.chb_alipay)
    CheckBox chb_alipay;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_counse_number)
    TextView tv_counse_number;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;

    /**
     * Order number from the launching intent, used for both payment requests and passed on to the
     * result screen; it is null if the extra is missing.
     */
    String orderNo;
    /**
     * The activity itself, used as the context for the handler's toasts and for the Intent in
     * openPayResult.
     */
    Context ctx;
    CourseBuyParamEntity courseBuyParamEntity;
    /**
     * Message code that tags the Alipay result posted from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_pay;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {

        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        // Registered before the order request so that a PaymentEvent can be delivered once the
        // screen is set up; onDestroy does the matching unregister.
        EventBus.getDefault().register(this);
        setTitleBar();
        this.ctx = this;
        tv_title.setText("支付");
        this.orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getCourseOrderByOrderNo(orderNo);

        tv_title.setText("支付");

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
    public void onError(Throwable throwable) {

    }

    @OnClick(R.id.ll_alipay)
    public void alipaySelect() {

        // Tapping a payment row ticks its box and clears the other, so one method stays selected.
        chb_weixin.setChecked(false);
        chb_alipay.setChecked(true);
    }


    @OnClick(R.id.ll_weixin)
    public void weixinSelect() {
        chb_weixin.setChecked(true);
        chb_alipay.setChecked(false);
    }


    @OnClick(R.id.chb_alipay)
    public void alipayChecked() {

        // The click has already toggled the box, so the other box is set to the opposite state.
        // For example, clicking the ticked Alipay box unticks it and moves the selection to
        // WeChat, leaving one box ticked.
        if (chb_alipay.isChecked()) {
            chb_weixin.setChecked(false);
        } else {
            chb_weixin.setChecked(true);
        }
    }


    @OnClick(R.id.chb_weixin)
    public void weixinChecked() {
        if (chb_weixin.isChecked()) {
            chb_alipay.setChecked(false);
        } else {
            chb_alipay.setChecked(true);
        }
    }

    /**
     * 购买班型
     */
    @OnClick(R.id.tv_pay)
    public void pay() {

        // Only the WeChat box is tested, so whenever it is unticked (including a state where
        // neither box is ticked) the Alipay path is taken.
        if (chb_weixin.isChecked()) {

            mPresenter.wxAppPay(orderNo, 1);

        } else {
            mPresenter.aliAppPay(orderNo, 1);
        }
    }

    @Override
    public void wxAppPay(WxPayResponseEntity response) {
        // On success the reply's fields are copied into a PayReq and handed to the WeChat app with
        // sendReq. Nothing in this method reacts to the payment outcome, so the screen does not
        // move on until a PaymentEvent arrives.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(ContentUtils.getContext(), null);
            wxApi.registerApp(response.getData().getAppid());

            PayReq request = new PayReq();
            request.appId = response.getData().getAppid();
            request.partnerId = response.getData().getPartnerid();
            request.prepayId = response.getData().getPrepayid();
            request.nonceStr = response.getData().getNoncestr();
            request.timeStamp = response.getData().getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = response.getData().getSign();
            wxApi.sendReq(request);
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void aliAppPay(AlipayResponseEntity response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {

           // payV2 blocks until Alipay finishes, so it runs on a new thread. Its result map is
           // wrapped in a Message and posted to mHandler, which does the UI work on the main
           // thread.
           Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(CoursePayActivity.this);
                    Map<String, String> result = alipay.payV2(response.getData().toString(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void getCourseOrderByOrderNo(CourseOrderResponse response) {
        // Course price goes into tv_price, the period count gets the 课时 suffix, the order's
        // payPrice goes into tv_pay_money and its payMoney into tv_total_money. A null course,
        // order or any of these values throws here.
        tv_price.setText(response.getCourse().getCoursePrice().toString());
        tv_counse_number.setText(response.getCourse().getPeriodTotal().toString()+"课时");
        tv_course_name.setText(response.getCourse().getCourseName());
        tv_pay_money.setText(response.getOrder().getPayPrice().toString());
        tv_total_money.setText(response.getOrder().getPayMoney().toString());


        // Both the source and the transformed logo are cached on disk. The transforms apply in
        // order: center-crop to the view, then round the corners with radius 8.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

        Glide.with(this)
                .load(response.getCourse().getCourseLogo())
                .apply(options)
                .into(iv_course_img);
    }



    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus is read. "9000" shows the success toast and opens the
                    // result screen, "6001" shows the cancel toast, and any other value, including
                    // null, shows the failure toast and stays on this screen.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.toast(ctx,"支付成功");
                        openPayResult();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.toast(ctx,"取消支付");
                        } else {
                            ToastUtil.toast(ctx,"支付失败");
                        }
                    }

                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * 支付结果返回通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(PaymentEvent updateAction) {
        // Shows success and posts a sticky CourseEvent, so a subscriber that registers later still
        // receives it, then opens the result screen.
        ToastUtil.toast(ContentUtils.getContext(), "支付成功");
        EventBus.getDefault().postSticky(new CourseEvent());
        openPayResult();
    }

    /**
     * Passes orderNo to CoursePayResultActivity and finishes this activity, so going back does not
     * return to the payment screen.
     */
    private void openPayResult(){
        Intent intent = new Intent(ctx,CoursePayResultActivity.class);
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
