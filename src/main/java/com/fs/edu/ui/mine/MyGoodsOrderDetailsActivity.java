/*
 * Shows one goods order, chosen by the "orderNo" Intent extra, and offers the actions its status
 * allows. initView registers with EventBus and asks the presenter for details. The presenter's
 * reply arrives in getMyGoodsOrderDetails, which fills the views, rebuilds the item list and picks
 * which of the pay, refund, delivery and confirm-receipt buttons are visible. Confirming receipt
 * goes through a dialog to the presenter. A reply of 200 in finishOrder reloads the details and
 * posts a MyGoodsOrderEvent, and any MyGoodsOrderEvent received here also triggers a reload. The
 * order field stays null until the first details reply, and the pay, refund and delivery handlers
 * read it.
 */
package com.fs.edu.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.GoodsOrderItemAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.GoodsOrderEntity;
import com.fs.edu.bean.GoodsOrderFinishParam;
import com.fs.edu.bean.GoodsOrderItemEntity;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.contract.MyOrderContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MyGoodsOrderEvent;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsOrderPingActivity;
import com.fs.edu.ui.home.goods.GoodsPayOrderActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodsOrderDetailsActivity extends BaseMvpActivity<MyOrderPresenter> implements MyOrderContract.View {

    /**
     * Kept so the anonymous listeners below can start activities and show dialogs, since inside
     * them `this` is the listener rather than the activity.
     */
    Context ctx;

    /**
     * Set once in initView from the launching Intent. It is reused for every reload, the payment
     * screen and the confirm-receipt request.
     */
    String orderNo;

    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @BindView(R.id.tv_delivery)
    TextView tv_delivery;

    @BindView(R.id.tv_refund)
    TextView tv_refund;

    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    /**
     * The most recent details reply, replaced on every reload. It is null before the first reply
     * arrives.
     */
    GoodsOrderEntity order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_goods_order_details;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        ctx = this;
        // Must stay paired with the unregister in onDestroy. Without it, messageEventBus would
        // never receive MyGoodsOrderEvent.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).
                statusBarColor(R.color.transparent).fitsSystemWindows(false).titleBar(rl_top).init();
        // getStringExtra returns null when the extra is absent, and that null is then sent to the
        // presenter as the order number.
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getMyGoodsOrderDetails(orderNo);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getMyCourseOrderList(MyCourseOrderResponse response) {

    }

    @Override
    public void getMyGoodsOrderList(MyGoodsOrderResponse response) {

    }

    @Override
    public void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse response) {
        order = response.getData();
        tv_order_no.setText("订单号：" + order.getOrderNo());
        // A payType of 1 selects the first label. Any other value, including 0, selects the
        // second.
        tv_pay_type.setText(order.getPayType() == 1 ? "微信" : "支付宝");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tv_time.setText(sdf.format(order.getCreateTime()));
        // The status label is looked up by the numeric status as a string, under the same
        // "edu_goods_order_status" key that MyGoodsOrderFragment.getDicts uses when it caches the
        // status dictionary.
        tv_status.setText(CommonUtil.getLable(this, "edu_goods_order_status", order.getOrderStatus().toString()));
        tv_user_name.setText(order.getAddress().getReceiver());
        tv_mobile.setText(order.getAddress().getMobile());
        // The parts are joined with no separators, giving province, city, area and street as one
        // unbroken string.
        tv_address.setText(order.getAddress().getProvince() + order.getAddress().getCity() + order.getAddress().getArea() + order.getAddress().getAddress());
        tv_pay_money.setText(order.getPayMoney().toString());
        // A new adapter and layout manager are installed on every reload, so the list is rebuilt
        // from the fresh reply rather than updated in place.
        GoodsOrderItemAdapter goodsOrderItemAdapter = new GoodsOrderItemAdapter(R.layout.item_goods_order_litem, order.getItems(), this, order);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_goods.setLayoutManager(linearLayoutManager);
        rv_goods.setAdapter(goodsOrderItemAdapter);
        goodsOrderItemAdapter.setOnItemClickListener(new GoodsOrderItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(GoodsOrderItemEntity goods) {
                Intent intent = new Intent(ctx, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goods.getGoodsId());
                startActivity(intent);
            }

            @Override
            public void onPingClick(GoodsOrderItemEntity goods) {
                // The whole item is passed as an extra, which relies on GoodsOrderItemEntity being
                // Parcelable or Serializable for putExtra to accept it.
                Intent intent = new Intent(ctx, GoodsOrderPingActivity.class);
                intent.putExtra("goods", goods);
                startActivity(intent);
            }
        });
        //待付款
        if (order.getOrderStatus() == 1) {
            tv_pay.setVisibility(View.VISIBLE);
            tv_delivery.setVisibility(View.GONE);
            tv_refund.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
        } else if (order.getOrderStatus() == 2) {//待发货
            tv_delivery.setVisibility(View.GONE);
            tv_pay.setVisibility(View.GONE);
            tv_refund.setVisibility(View.VISIBLE);
            tv_finish.setVisibility(View.GONE);
        } else if (order.getOrderStatus() == 3) { //待收货
            tv_pay.setVisibility(View.GONE);
            tv_delivery.setVisibility(View.VISIBLE);
            tv_refund.setVisibility(View.GONE);
            tv_finish.setVisibility(View.VISIBLE);
        } else {
            tv_pay.setVisibility(View.GONE);
            tv_delivery.setVisibility(View.VISIBLE);
            tv_refund.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse response) {

    }

    @Override
    public void getDicts(DictResponse response) {

    }

    @Override
    public void cancelOrder(BaseEntity response) {

    }

    @Override
    public void refundCourseOrder(BaseEntity response) {

    }

    @Override
    public void refundGoodsOrder(BaseEntity response) {

    }

    @Override
    public void finishOrder(BaseEntity response) {
        // Only code 200 counts as success. postSticky delivers the event to current subscribers
        // and also keeps it for subscribers that register later with sticky delivery.
        if (response.getCode() == 200) {
            mPresenter.getMyGoodsOrderDetails(orderNo);
            EventBus.getDefault().postSticky(new MyGoodsOrderEvent());
        } else {
            // On failure the details are not reloaded, and the server's message is shown as a
            // toast.
            ToastUtil.toast(ctx, response.getMsg());
        }
    }

    /**
     * Declared non-sticky, so it receives only events posted while this activity is registered. It
     * runs on the main thread, and any poster of MyGoodsOrderEvent causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(MyGoodsOrderEvent order) {
        mPresenter.getMyGoodsOrderDetails(orderNo);
    }


    @OnClick(R.id.tv_pay)
    public void pay() {
        Intent intent = new Intent(this, GoodsPayOrderActivity.class);
        intent.putExtra("orderNo", orderNo);
        // The amount is passed as its string form, not as a number.
        intent.putExtra("payMoney", order.getPayMoney().toString());
        startActivity(intent);
    }

    @OnClick(R.id.tv_doService)
    public void doService() {
        Intent intent = new Intent(this, ServiceActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_refund)
    public void refund() {
        Intent intent = new Intent(this, GoodsOrderRefundActivity.class);
        // Takes the order number from the loaded order rather than from the Intent extra.
        intent.putExtra("orderNo", order.getOrderNo());
        startActivity(intent);
    }

    @OnClick(R.id.tv_finish)
    public void finishOrder() {
        // Only the confirm button sends the request, and cancel does nothing. The result comes
        // back through finishOrder(BaseEntity).
        SelectDialog.show(ctx, "提示", "确认收货吗", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GoodsOrderFinishParam param = new GoodsOrderFinishParam();
                        param.setOrderNo(orderNo);
                        mPresenter.finishOrder(param);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    @OnClick(R.id.tv_delivery)
    public void showDelivery() {
        // When the delivery ID is empty, tapping the delivery button does nothing, with no toast.
        if (!Utils.isEmpty(order.getDeliveryId())) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", order.getDeliveryId()));  //Label为标签名
            ToastUtil.toast(this, "快递单号已复制到剪贴板");
        }
    }
}
