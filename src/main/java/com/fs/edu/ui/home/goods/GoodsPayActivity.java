/*
 * Checkout screen for goods passed in as a serialized cart list. It shows the items and their
 * total, loads the default delivery address, and lets the user pick WeChat Pay or Alipay. The flow
 * is pay, then presenter.createOrder, then the createOrder callback, which stores the order number
 * and requests a payment payload for the chosen method. A WeChat payment is handed to that app's
 * SDK, and success arrives later as a PaymentEvent. Alipay runs on a worker thread and reports
 * back through mHandler. Both success paths end in openPayResult; a newly chosen address can also
 * arrive as a BindAddressEvent.
 */
package com.fs.edu.ui.home.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fs.edu.R;
import com.fs.edu.adapter.GoodsBuyItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AliPayResult;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.GoodsCartEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.bean.GoodsCreatOrderParam;
import com.fs.edu.bean.GoodsCreatOrderResponse;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.bean.MyDetaulsAddressResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.GoodsBuyContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.BindAddressEvent;
import com.fs.edu.event.PaymentEvent;
import com.fs.edu.presenter.GoodsBuyPresenter;
import com.fs.edu.ui.mine.MyAddressActivity;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getBuyGoodsList has an empty body; the item list on this screen comes from the intent instead.
 */
public class GoodsPayActivity extends BaseMvpActivity<GoodsBuyPresenter> implements GoodsBuyContract.View {
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    @BindView(R.id.chb_weixin)
    CheckBox chb_weixin;

    @BindView(R.id.chb_alipay)
    CheckBox chb_alipay;

    @BindView(R.id.ll_my_address)
    LinearLayout ll_my_address;

    @BindView(R.id.ll_add_address)
    LinearLayout ll_add_address;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_address_name)
    TextView tv_address_name;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;

    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;

    Context ctx;
    /**
     * Replaced in initView by the "carts" extra; the adapter, updateTotal and pay all read this
     * same list.
     */
    ArrayList<GoodsCartEntity> param = new ArrayList<>();
    /**
     * Copied unchanged from the intent into the order request.
     */
    String buyType;
    GoodsBuyItemAdapter adapter;

    /**
     * Stays null until the default-address callback or a BindAddressEvent supplies an address; pay
     * refuses to continue while it is null.
     */
    MyAddressEntity myAddressEntity = null; // 默认地址
    /**
     * Starts at 1, so WeChat is used unless the user switches; every selection handler keeps it in
     * step with the two checkboxes.
     */
    Integer payType = 1;// 1微信 2支付宝
    /**
     * Set from the createOrder response before the payment request is made, so the result page can
     * receive it.
     */
    String orderNo;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_pay;
    }


    @Override
    public void initView() {
        setTitleBar();
        // Registered here; the PaymentEvent handler and onDestroy unregister.
        EventBus.getDefault().register(this);
        ctx = this;
        Intent intent = getIntent();
        // Unchecked cast; the launcher must put an ArrayList of GoodsCartEntity under "carts".
        param = (ArrayList<GoodsCartEntity>) intent.getSerializableExtra("carts");
        buyType = intent.getStringExtra("buyType");
        // Gives a transparent status bar with light icons; titleBar pads rl_top so the custom top
        // bar sits below the status bar.
        ImmersionBar.with(this)//
                .statusBarDarkFont(false, 0.2f)//
                .statusBarColor(R.color.transparent)//
                .fitsSystemWindows(false)//
                .titleBar(rl_top)//
                .init();
        adapter = new GoodsBuyItemAdapter(R.layout.item_buy_goods, param, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_goods.setLayoutManager(linearLayoutManager);
        rv_goods.setAdapter(adapter);
        // The result arrives asynchronously in getDefaultAddress; until then myAddressEntity is
        // null.
        mPresenter.getDefaultAddress();// 获取默认收货地址
        updateTotal();// 更新总价
    }

    /**
     * Tapping the row forces WeChat on and Alipay off, so exactly one method stays checked.
     */
    @OnClick({R.id.ll_weixin})
    public void weixinSelect() {
        chb_weixin.setChecked(true);
        chb_alipay.setChecked(false);
        payType = 1;
    }

    @OnClick({R.id.ll_alipay})
    public void alipaySelect() {
        chb_weixin.setChecked(false);
        chb_alipay.setChecked(true);
        payType = 2;
    }

    /**
     * Runs after the checkbox has already toggled itself, so the other box is set to the opposite
     * state; unchecking WeChat therefore switches to Alipay and sets payType to 2.
     */
    @OnClick({R.id.chb_weixin})
    public void weixinChecked() {
        if (chb_weixin.isChecked()) {
            chb_alipay.setChecked(false);
        } else {
            chb_alipay.setChecked(true);
        }
        payType = chb_weixin.isChecked() ? 1 : 2;
    }

    /**
     * Mirror of weixinChecked: payType follows the Alipay box, 2 when checked and 1 when not.
     */
    @OnClick(R.id.chb_alipay)
    public void alipayChecked() {
        if (chb_alipay.isChecked()) {
            chb_weixin.setChecked(false);
        } else {
            chb_weixin.setChecked(true);
        }
        payType = chb_alipay.isChecked() ? 2 : 1;
    }

    /**
     * Both the empty-address row and the current-address row open the address list in "buy" mode;
     * this screen takes a chosen address through the BindAddressEvent subscriber below.
     */
    @OnClick({R.id.ll_add_address, R.id.ll_my_address})
    public void openAddress() {
        Intent intent = new Intent(ctx, MyAddressActivity.class);
        intent.putExtra("openType", "buy");
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void pay() {
        // An order needs an address id, so checkout stops here with a toast.
        if (myAddressEntity == null) {
            ToastUtil.toast(this, "请选择收货地址");
            return;
        }
        GoodsCreatOrderParam goodsCreatOrderParam = new GoodsCreatOrderParam();
        goodsCreatOrderParam.setAddressId(myAddressEntity.getAddressId());// 收货地址ID
        goodsCreatOrderParam.setPayType(payType);// 支付方式
        goodsCreatOrderParam.setBuyType(buyType);// 购买类型
        List<GoodsCartParamEntity> tempCartParams = new ArrayList<>();// 购物车列表
        // Only count and goods id are copied for each item, and prices are not sent; e.g. two
        // carts with counts 2 and 1 become two entries with those counts.
        for (GoodsCartEntity goodsCartEntity : param) {
            GoodsCartParamEntity goodsCartParamEntity = new GoodsCartParamEntity();
            goodsCartParamEntity.setCount(goodsCartEntity.getCount());// 商品数量
            goodsCartParamEntity.setGoodsId(goodsCartEntity.getGoodsId());// 商品ID
            tempCartParams.add(goodsCartParamEntity);
        }
        goodsCreatOrderParam.setCarts(tempCartParams);
        mPresenter.createOrder(goodsCreatOrderParam);
    }

    /**
     * On success, response.getData() holds the order number; it is kept in orderNo and passed with
     * the constant 2 to the payment call for the chosen method. Any other code only toasts the
     * server message.
     */
    @Override
    public void createOrder(GoodsCreatOrderResponse response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            if (payType == 1) {
                orderNo = response.getData(); // 获取订单号
                mPresenter.wxAppPay(response.getData(), 2);
            } else if (payType == 2) {
                orderNo = response.getData(); // 获取订单号
                mPresenter.aliAppPay(response.getData(), 2);
            }
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void wxAppPay(WxPayResponseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            // The API object is built from the app context and registered with the appid returned
            // by the server before the request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(ContentUtils.getContext(), null);
            api.registerApp(entity.getData().getAppid());// 注册微信
            final PayReq req = new PayReq();     //拉起支付
            req.appId = entity.getData().getAppid();
            req.partnerId = entity.getData().getPartnerid();
            req.prepayId = entity.getData().getPrepayid();
            req.nonceStr = entity.getData().getNoncestr();
            req.timeStamp = entity.getData().getTimestamp();
            // Fixed package value for WeChat app payment; the other fields, including sign, are
            // copied unchanged from the server response.
            req.packageValue = "Sign=WXPay";
            req.sign = entity.getData().getSign();
            // sendReq only hands control to WeChat and returns no result here; this screen
            // finishes on success through the PaymentEvent subscriber.
            api.sendReq(req);
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }

    @Override
    public void aliAppPay(AlipayResponseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(GoodsPayActivity.this);
                    // payV2 blocks until the Alipay flow returns; the data object's string form is
                    // the order info, and true asks the SDK to show its loading indicator.
                    Map<String, String> result = alipay.payV2(entity.getData().toString(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中发起支付，结果交给 mHandler 处理
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so
     * handleMessage, with its toasts and navigation, runs there even though the message comes from
     * the pay thread.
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

    @Override
    public void getDefaultAddress(MyDetaulsAddressResponse response) {
        // With no default address, the add-address row is shown and myAddressEntity stays null, so
        // pay remains blocked.
        if (response.getData() == null) {
            ll_my_address.setVisibility(View.GONE);
            ll_add_address.setVisibility(View.VISIBLE);
        } else {
            myAddressEntity = response.getData();
            ll_my_address.setVisibility(View.VISIBLE);
            ll_add_address.setVisibility(View.GONE);
            bindAddress();
        }
    }

    /**
     * 绑定收货地址
     */
    private void bindAddress() {
        tv_address_name.setText(myAddressEntity.getReceiver());
        // The full address is the plain concatenation of province, city, area and detail, with no
        // separators.
        tv_address.setText(myAddressEntity.getProvince() + myAddressEntity.getCity() + myAddressEntity.getArea() + myAddressEntity.getAddress());
        tv_mobile.setText(myAddressEntity.getMobile());
    }

    @Override
    public void getBuyGoodsList(GoodsCartResponse response) {

    }

    @Override
    public void onError(Throwable e) {
        // One generic toast for any request error reported to this view; it does not say which
        // step failed.
        ToastUtil.toast(this, "网络请求失败，请重试");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PaymentEvent event) {
        // Unregistering before navigating stops any further events from reaching this closing
        // screen.
        EventBus.getDefault().unregister(this);
        ToastUtil.toast(ContentUtils.getContext(), "支付成功");
        openPayResult();
    }

    /**
     * 打开支付结果页面
     */
    private void openPayResult() {
        // orderNo is the value createOrder stored; the Alipay handler and the PaymentEvent
        // subscriber both end here, and finish removes the checkout from the back stack.
        Intent intent = new Intent(ctx, GoodsPayResultActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }

    /**
     * 计算总价
     */
    private void updateTotal() {
        // BigDecimal keeps money exact. The total is the sum of price × count over the cart, e.g.
        // 12.50 × 2 + 3.00 × 1 = 28.00; an empty list gives 0.
        BigDecimal sumPrice = new BigDecimal(0);
        for (GoodsCartEntity entity : param) {
            sumPrice = sumPrice.add(entity.getPrice().multiply(new BigDecimal(entity.getCount())));
        }
        // The total and the amount payable show the same value; no discount or shipping is applied
        // here.
        tv_total_money.setText(sumPrice.toString());
        tv_pay_money.setText(sumPrice.toString());
    }

    /**
     * 选择地址
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(BindAddressEvent event) {
        myAddressEntity = event.getAddressEntity();
        if (myAddressEntity != null) {
            ll_my_address.setVisibility(View.VISIBLE);
            ll_add_address.setVisibility(View.GONE);
            bindAddress();
        }
    }
}
