/*
 * Shows one course order, fetched by the order number passed in the launching intent. Pay, ping
 * and refund actions appear according to the order status, and the screen also offers course and
 * service links. initView registers with EventBus and requests the details;
 * getMyCourseOrderDetails stores the order and fills the views. The pay, refund, ping and course
 * handlers read the stored order, so they need a details response first. A MyCourseOrderEvent
 * re-requests the same order, onDestroy unregisters from the bus, and the other order-contract
 * callbacks do nothing here.
 */
package com.fs.edu.ui.mine;

import android.content.Intent;
import android.view.View;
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
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CourseOrderEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.contract.MyOrderContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MyCourseOrderEvent;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.course.CoursePayActivity;
import com.fs.edu.ui.course.CoursePingActivity;
import com.fs.edu.util.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseOrderDetailsActivity extends BaseMvpActivity<MyOrderPresenter> implements MyOrderContract.View {

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.iv_course_img)
    ImageView iv_course_img;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.tv_ping)
    TextView tv_ping;

    @BindView(R.id.tv_refund)
    TextView tv_refund;

    /**
     * Last order received; null until the first details response arrives.
     */
    CourseOrderEntity order;

    /**
     * Order number from the intent extra "orderNo", kept so that event-driven reloads fetch the
     * same order.
     */
    String orderNo;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without that, the bus would keep delivering
        // events to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        // Draws a transparent status bar over the content, with rl_top padded as the title bar.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.transparent).fitsSystemWindows(false).titleBar(rl_top).init();
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getMyCourseOrderDetails(orderNo);
    }

    @OnClick(R.id.tv_pay)
    public void pay() {
        Intent intent = new Intent(this, CoursePayActivity.class);
        intent.putExtra("orderNo", order.getOrderNo());
        startActivity(intent);
    }

    @OnClick(R.id.tv_refund)
    public void refund() {
        Intent intent = new Intent(this, CourseOrderRefundActivity.class);
        intent.putExtra("orderNo", order.getOrderNo());
        startActivity(intent);
    }

    @Override
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse response) {
        order = response.getData();
        // Caches the logo on disk in all forms and applies a center crop and then 8-pixel rounded
        // corners, in that order.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).
                transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));
        Glide.with(this).load(order.getCourseLogo()).apply(options).into(iv_course_img);
        tv_course_name.setText(order.getCourseName());
        tv_pay_money.setText(order.getPayMoney().toString());
        tv_price.setText(order.getPayPrice().toString());
        // Pattern gives a 24-hour timestamp to the second, formatted in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tv_time.setText(sdf.format(order.getCreateTime()));
        // The status label is looked up by the status code, as a string, in the
        // edu_course_order_status dictionary.
        tv_status.setText(CommonUtil.getLable(this, "edu_course_order_status",
                order.getOrderStatus().toString()));
        tv_order_no.setText("订单号：" + order.getOrderNo());
        // Pay type is filled in only once the order is past status 1. Pay type 1 gets the first
        // label, and every other value gets the second.
        if (order.getOrderStatus() != 1) {
            tv_pay_type.setText(order.getPayType() == 1 ? "微信" : "支付宝");
        }

        // Status 1 shows only pay. Status 2 shows ping, and shows refund only when the amount paid
        // is non-zero. Any other status hides all three. For example, status 2 with payMoney 0.00
        // hides refund, because compareTo ignores scale where equals would not.
        if (order.getOrderStatus() == 1) {
            tv_pay.setVisibility(View.VISIBLE);
            tv_ping.setVisibility(View.GONE);
            tv_refund.setVisibility(View.GONE);
        } else if (order.getOrderStatus() == 2) {
            tv_pay.setVisibility(View.GONE);
            tv_ping.setVisibility(View.VISIBLE);
            if (order.getPayMoney().compareTo(BigDecimal.ZERO) != 0) {
                tv_refund.setVisibility(View.VISIBLE);
            } else {
                tv_refund.setVisibility(View.GONE);
            }
        } else {
            tv_refund.setVisibility(View.GONE);
            tv_pay.setVisibility(View.GONE);
            tv_ping.setVisibility(View.GONE);
        }
        // Appends the course's total period count to the label.
        tv_count.setText("课时数" + order.getPeriodTotal());
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_ping)
    public void ping() {
        Intent intent = new Intent(this, CoursePingActivity.class);
        intent.putExtra("courseNo", order.getCourseNo());
        startActivity(intent);
    }

    @OnClick(R.id.tv_service)
    public void doService() {
        startActivity(new Intent(this, ServiceActivity.class));
    }

    @OnClick(R.id.iv_course_img)
    public void openCourse() {
        Intent intent = new Intent(this, CourseDetailsActivity.class);
        intent.putExtra("courseNo", order.getCourseNo());
        startActivity(intent);
    }

    /**
     * Called on the main thread each time a MyCourseOrderEvent is posted; it re-fetches the order
     * with the saved orderNo and redraws the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(MyCourseOrderEvent event) {
        mPresenter.getMyCourseOrderDetails(orderNo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_order_details;
    }

    /**
     * The list, goods, dictionary, cancel, finish and refund callbacks of the shared order
     * contract are no-ops on this screen.
     */
    @Override
    public void getMyCourseOrderList(MyCourseOrderResponse response) {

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
    public void getMyGoodsOrderList(MyGoodsOrderResponse response) {

    }

    @Override
    public void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse response) {

    }

    @Override
    public void getDicts(DictResponse response) {

    }

    @Override
    public void cancelOrder(BaseEntity response) {

    }

    @Override
    public void finishOrder(BaseEntity response) {

    }


    @Override
    public void refundGoodsOrder(BaseEntity response) {

    }

    @Override
    public void refundCourseOrder(BaseEntity response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still stops any later event from triggering a
        // presenter call.
        EventBus.getDefault().unregister(this);
    }
}
