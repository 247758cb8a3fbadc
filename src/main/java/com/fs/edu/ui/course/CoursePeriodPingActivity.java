/*
 * Collects a star rating and comment for one course period and sends them through CoursePresenter.
 * initView reads periodId from the intent. A tap on submit validates the two inputs and builds a
 * CoursePeriodPingParam. The presenter's answer comes back in pingCoursePeriod, which shows the
 * server message and closes the screen only on success. Of the CourseContract callbacks, only
 * pingCoursePeriod, showLoading and hideLoading have a body here.
 */
package com.fs.edu.ui.course;

import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePeriodPingParam;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CoursePeriodListEvent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 课时评价: a 1-5 star rating and a text for the period in the "periodId" extra. Started from the
 * chapter list once checkPeriodPing says the period is not rated yet.
 */
public class CoursePeriodPingActivity extends BaseMvpActivity<CoursePresenter> implements CourseContract.View {

    /**
     * Read only in submit, where its float rating is cut to an int.
     */
    @BindView(R.id.rb_star)
    RatingBar rb_star;

    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * initView fills this from getLongExtra, and submit copies it into the request unchanged.
     */
    Long periodId;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_period_ping;
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("课时评价");
        // getLongExtra returns the default 0 when the intent carries no periodId, so the screen
        // still opens and would send 0 as the id.
        periodId = getIntent().getLongExtra("periodId", 0);
    }

    /**
     * Checks text then rating, as the course rating screen does, and sends the rating.
     */
    @OnClick(R.id.tv_submit)
    public void submit() {
        // Text is checked first, so when both inputs are empty only the text prompt appears.
        if (Utils.isEmpty(et_content.getText().toString())) {
            ToastUtil.toast(this, "请输入文本内容");
            return;
        }
        // The cast drops any fraction: a rating of 4.5 becomes 4, and 0.5 becomes 0, which is then
        // refused just like no rating.
        int star = (int) rb_star.getRating();
        if (star == 0) {
            ToastUtil.toast(this, "请选择评分");
            return;
        }
        // The content is read again from the same EditText that was checked above.
        CoursePeriodPingParam param = new CoursePeriodPingParam();
        param.setPeriodId(periodId);
        param.setPingStar(star);
        param.setPingContent(et_content.getText().toString());
        // The result is delivered to pingCoursePeriod below, with showLoading and hideLoading
        // around the request.
        mPresenter.pingCoursePeriod(param);
    }

    @Override
    public void pingCoursePeriod(BaseEntity response) {
        // The server message is shown whether or not the code marks success, so a refused rating
        // still tells the user why.
        ToastUtil.toast(this, response.getMsg());
        if (response.getCode() == Constants.SUCCESS_CODE) {
            // The chapter list reloads and no longer offers rating this period.
            EventBus.getDefault().postSticky(new CoursePeriodListEvent());
            // postSticky above keeps the event in EventBus, so a subscriber that registers after
            // this finish still receives it. On a failure code the screen stays open with the
            // input kept, so the user can edit it and submit again.
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Both methods share one wait dialog: hideLoading dismisses it without naming it, so one
        // dialog at a time is assumed.
        WaitDialog.show(this, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * From here down the CourseContract callbacks have no body; the only presenter request this
     * screen makes is pingCoursePeriod in submit.
     */
    @Override
    public void getCourseCategory(CourseCategoryResponse response) {

    }

    @Override
    public void getCourseList(CourseResponse response) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse response) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse response) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse response) {

    }

    @Override
    public void pingCourse(BaseEntity response) {

    }

    @Override
    public void getVersion(VersionResponseEntity response) {

    }

    @Override
    public void getDicts(DictResponse response) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse response) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse response) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse response) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse response) {

    }

    @Override
    public void getUserInfo(UserResponse response) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse response) {

    }

    @Override
    public void createExam(ExamResponse response) {

    }

    @Override
    public void LiveSendMQ(BaseEntity response) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity response) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity response) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity response) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse response) {

    }

    @Override
    public void joinLivePeriod(BaseEntity response) {

    }

    @Override
    public void doStartPeriod(BaseEntity response) {

    }

    @Override
    public void doStudyPeriod(BaseEntity response) {

    }

    @Override
    public void doFinishPeriod(BaseEntity response) {

    }

    @Override
    public void finishPeriod(BaseEntity response) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse response) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity response) {

    }
}
