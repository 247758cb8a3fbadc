/*
 * Screen for requesting a refund on one goods order. initView takes the order number from the
 * launching intent and asks the presenter for the order's details. The answer arrives in
 * getMyGoodsOrderDetails, which fills the header and a vertical list of order items; tapping an
 * item opens the goods detail screen, and its review action opens the review screen. submit()
 * requires a reason, then sends the order number and reason to the presenter. refundGoodsOrder
 * shows the server message and, on success, posts a sticky MyGoodsOrderEvent and closes. On the
 * presenter it calls only getMyGoodsOrderDetails and refundGoodsOrder.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.GoodsOrderItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.GoodsOrderEntity;
import com.fs.edu.bean.GoodsOrderItemEntity;
import com.fs.edu.bean.GoodsOrderRefundParam;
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
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.WaitDialog;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class GoodsOrderRefundActivity extends BaseMvpActivity<MyOrderPresenter> implements MyOrderContract.View {

    /**
     * Set to this activity so that the anonymous listeners can build intents.
     */
    Context ctx;
    /**
     * The "orderNo" intent extra, passed unchanged both to the details request and to the refund
     * parameters.
     */
    String orderNo;
    /**
     * Null until the details response arrives.
     */
    GoodsOrderEntity order;
    /**
     * These view fields are filled by GoodsOrderRefundActivity_ViewBinding and become null again
     * after unbind.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.tv_text_len)
    TextView tv_text_len;


    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void showLoading() {
        // The same WaitDialog is closed by hideLoading and also by refundGoodsOrder.
        WaitDialog.show(this, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order_refund;
    }

    @Override
    public void initView() {
        ctx = this;
        //沉浸式状态栏
        ImmersionBar.with( this )
                .statusBarDarkFont( false, 0.2f )
                .statusBarColor( R.color.transparent )
                .fitsSystemWindows( false )
                .titleBar( rl_top )
                .init();
        orderNo = getIntent().getStringExtra("orderNo");
        // The result comes back asynchronously through getMyGoodsOrderDetails. Until then, order
        // and the item list stay empty.
        mPresenter.getMyGoodsOrderDetails(orderNo);

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from a 150-character budget. For example, 12 typed characters show
                // "您还可以输入138字".
                int len = 150- et_reason.getText().toString().length();
                tv_text_len.setText("您还可以输入"+len+"字");
            }
        });
    }

    @OnClick(R.id.rl_submit)
    public void submit() {

        // Utils.isEmpty decides what counts as missing. On that path nothing is sent and no dialog
        // is shown.
        if(Utils.isEmpty(et_reason.getText().toString())){
            ToastUtil.toast(this,"请输入退款原因");
            return;
        }
        GoodsOrderRefundParam param = new GoodsOrderRefundParam();
        param.setOrderNo(orderNo);
        param.setRefundReason(et_reason.getText().toString());
        // The request is fired before the wait dialog appears. The dialog is closed only in
        // refundGoodsOrder.
        mPresenter.refundGoodsOrder(param);
        WaitDialog.show(this,"正在处理中...");
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
    @Override
    public void getMyCourseOrderList(MyCourseOrderResponse entity) {

    }

    @Override
    public void cancelOrder(BaseEntity entity) {

    }

    @Override
    public void finishOrder(BaseEntity entity) {

    }

    @Override
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse entity) {

    }

    @Override
    public void refundCourseOrder(BaseEntity entity) {

    }

    @Override
    public void getMyGoodsOrderList(MyGoodsOrderResponse entity) {

    }

    @Override
    public void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse entity) {
        // Every read below dereferences order, getOrderStatus() and getPayMoney(). A response
        // without data, status or amount therefore throws here.
        order = entity.getData();
        tv_order_no.setText("订单号："+ order.getOrderNo());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The numeric status is turned into its label by looking it up, as a string, in the
        // "edu_goods_order_status" dictionary.
        tv_status.setText(CommonUtil.getLable(this, "edu_goods_order_status", order.getOrderStatus().toString()));
        tv_pay_money.setText(order.getPayMoney().toString());
        // The adapter receives both the item list and the whole order, so items can be shown
        // against the order they belong to.
        GoodsOrderItemAdapter adapter =new GoodsOrderItemAdapter(R.layout.item_goods_order_litem, order.getItems(),this,order);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        rv_goods.setLayoutManager(layoutManager);
        rv_goods.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsOrderItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(GoodsOrderItemEntity item) {
                Intent intent = new Intent(ctx, GoodsDetailsActivity.class);
                // Only the goods id is passed, and the detail screen loads the rest itself.
                intent.putExtra("goodsId", item.getGoodsId());
                startActivity(intent);
            }

            @Override
            public void onPingClick(GoodsOrderItemEntity item) {
                Intent intent = new Intent(ctx, GoodsOrderPingActivity.class);
                // The whole item object is passed as the extra, not just its id.
                intent.putExtra("goods", item);
                startActivity(intent);
            }
        });
    }

    @Override
    public void refundGoodsOrder(BaseEntity entity) {
        // Runs before the result is checked, so the dialog opened in submit() closes on both
        // success and failure.
        WaitDialog.dismiss();
        ToastUtil.toast(this, entity.getMsg());
        // Any other code leaves the screen open with the message shown, so the user can edit the
        // reason and resubmit.
        if(entity.getCode() == Constants.SUCCESS_CODE){
            // A sticky post keeps the event after it is delivered, so a subscriber that registers
            // later still receives it.
            EventBus.getDefault().postSticky(new MyGoodsOrderEvent());
            finish();
        }
    }

    @Override
    public void getDicts(DictResponse entity) {

    }

}
