/*
 * Shows the paid order's number after a successful payment and lets the user go home or open the
 * order details. On init it reads orderNo from the Intent and posts a sticky MyGoodsOrderEvent.
 * Both buttons start the next screen and then finish this one, passing orderNo only to the details
 * screen. The presenter is injected, but none of the contract callbacks do anything here.
 */
package com.fs.edu.ui.home.goods;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.bean.GoodsCreatOrderResponse;
import com.fs.edu.bean.MyDetaulsAddressResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.GoodsBuyContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MyGoodsOrderEvent;
import com.fs.edu.presenter.GoodsBuyPresenter;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.mine.MyGoodsOrderDetailsActivity;

import org.greenrobot.eventbus.EventBus;

public class GoodsPayResultActivity extends BaseMvpActivity<GoodsBuyPresenter> implements GoodsBuyContract.View {

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    String orderNo;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_pay_result;
    }

    @Override
    public void initView() {
        setTitleBar();
        orderNo = getIntent().getStringExtra("orderNo");

        tv_order_no.setText("订单号:" + orderNo);
        setTitleBar();
        tv_title.setText("支付结果");
        // Sticky posting keeps the last MyGoodsOrderEvent in EventBus, so a subscriber that
        // registers after this point still receives it.
        EventBus.getDefault().postSticky(new MyGoodsOrderEvent());

    }

    @OnClick(R.id.tv_home)
    public void goBack() {
        // Starts MainActivity with a plain Intent and no flags, then finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.tv_details)
    public void openDetails() {
        Intent intent = new Intent(this, MyGoodsOrderDetailsActivity.class);
        // The details screen needs orderNo; this is the same value that was shown in tv_order_no.
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
        finish();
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

    @Override
    public void wxAppPay(WxPayResponseEntity entity) {

    }

    @Override
    public void aliAppPay(AlipayResponseEntity entity) {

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
