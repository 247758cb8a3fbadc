/*
 * Lets the user ask for a refund on one course order. initView reads the order number from the
 * Intent extra orderNo and asks MyOrderPresenter for the order's details. getMyCourseOrderDetails
 * shows those details as an image, name, amounts, status label and order number. submit sends the
 * same order number with the typed reason, and the result comes back in refundCourseOrder, which
 * on success posts a sticky MyCourseOrderEvent and closes the screen. A text watcher shows how
 * many characters remain out of 150.
 */
package com.fs.edu.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CourseOrderEntity;
import com.fs.edu.bean.CourseOrderRefundParam;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.contract.MyOrderContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MyCourseOrderEvent;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public class CourseOrderRefundActivity extends BaseMvpActivity<MyOrderPresenter> implements MyOrderContract.View {
    /**
     * Read once in initView and reused by submit, so the refund targets the same order whose
     * details were loaded.
     */
    String orderNo;
    /**
     * Holds the last loaded details; it is set only in getMyCourseOrderDetails.
     */
    CourseOrderEntity order;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.tv_text_len)
    TextView tv_text_len;

    @BindView(R.id.iv_course_img)
    ImageView iv_course_img;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void getMyCourseOrderList(MyCourseOrderResponse t) {

    }

    @Override
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse t) {
        order = t.getData();
        // Caches both the original and the transformed image on disk, and crops to center before
        // the 8 pixel corner rounding, so the rounding applies to the cropped frame.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));

        Glide.with(this)
                .load(order.getCourseLogo())
                .apply(options)
                .into(iv_course_img);
        tv_course_name.setText(order.getCourseName());
        // Amounts are shown with their own toString, with no formatting added.
        tv_pay_money.setText(order.getPayMoney().toString());
        tv_price.setText(order.getPayPrice().toString());
        // Passes the status code as text, together with the edu_course_order_status dictionary
        // type, to CommonUtil.getLable to get the label shown.
        tv_status.setText(CommonUtil.getLable(this, "edu_course_order_status", order.getOrderStatus().toString()));
        tv_order_no.setText("订单号：" + order.getOrderNo());
    }

    @Override
    public void getMyGoodsOrderList(MyGoodsOrderResponse t) {

    }

    @Override
    public void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse t) {

    }

    @Override
    public void cancelOrder(BaseEntity t) {

    }

    @Override
    public void finishOrder(BaseEntity t) {

    }

    @Override
    public void refundCourseOrder(BaseEntity t) {
        // Closes the dialog that submit opened and shows the server's message, on success and on
        // failure alike.
        WaitDialog.dismiss();
        ToastUtil.toast(this, t.getMsg());
        if (t.getCode() == Constants.SUCCESS_CODE) {
            // The event is sticky, so EventBus keeps it for a subscriber that registers after this
            // screen is gone; finish runs only on the success code.
            EventBus.getDefault().postSticky(new MyCourseOrderEvent());
            finish();
        }
    }

    @Override
    public void refundGoodsOrder(BaseEntity t) {

    }

    @Override
    public void getDicts(DictResponse t) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_order_refund;
    }

    @Override
    public void initView() {
        // Light status bar text over a transparent bar, with rl_top padded below the status bar
        // because the window does not fit system windows.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarColor(R.color.transparent).fitsSystemWindows(false).titleBar(rl_top).init();

        // The caller must put the order number in the orderNo extra; it is used for both the
        // details request and the refund.
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getMyCourseOrderDetails(orderNo);

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters left out of a limit of 150: a 20-character reason shows
                // 130.
                int rest = 150 - et_reason.getText().toString().length();
                tv_text_len.setText("您还可以输入"+rest+"字");
            }
        });

    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @OnClick({R.id.btn_submit})
    public void submit(){
        // An empty reason stops here with a toast, so no request is sent and no wait dialog opens.
        if(Utils.isEmpty(et_reason.getText().toString())){
            ToastUtil.toast(this, "请输入退款原因");
            return;
        }
        CourseOrderRefundParam param = new CourseOrderRefundParam();
        param.setOrderNo(orderNo);
        param.setRefundReason(et_reason.getText().toString());

        mPresenter.refundCourseOrder(param);
        // The wait dialog stays open until refundCourseOrder dismisses it.
        WaitDialog.show(this, "正在处理中...");

    }

    //返回按钮
    @OnClick({2131296592})
    public void back(){
        // Closes the screen without sending anything, so the typed reason is discarded.
        finish();
    }

}
