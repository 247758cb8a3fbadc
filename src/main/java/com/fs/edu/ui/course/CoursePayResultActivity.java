package com.fs.edu.ui.course;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.CourseOrderResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.CoursePayContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CourseEvent;
import com.fs.edu.event.MyCourseOrderEvent;
import com.fs.edu.presenter.CoursePayPresenter;
import com.fs.edu.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen after a course payment. It shows the order number and leads either home or back to
 * the screen below the (finished) pay screen, usually the course, to start studying.
 */
public class CoursePayResultActivity extends BaseMvpActivity<CoursePayPresenter> implements CoursePayContract.View {

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    String orderNo;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_pay_result;
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("支付结果");
        orderNo = getIntent().getStringExtra("orderNo");
        tv_order_no.setText("订单号:" + orderNo);
        // The Alipay path of CoursePayActivity posts no CourseEvent, so both payment ways get it
        // here: the course page refreshes its bought state and the order lists reload.
        EventBus.getDefault().postSticky(new CourseEvent());
        EventBus.getDefault().postSticky(new MyCourseOrderEvent());
    }

    @OnClick(R.id.tv_home)
    public void goHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.tv_study)
    public void goStudy() {
        finish();
    }

    @Override
    public void wxAppPay(WxPayResponseEntity response) {

    }

    @Override
    public void aliAppPay(AlipayResponseEntity response) {

    }

    @Override
    public void getCourseOrderByOrderNo(CourseOrderResponse response) {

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
