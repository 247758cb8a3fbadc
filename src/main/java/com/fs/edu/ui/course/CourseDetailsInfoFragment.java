/*
 * Shows course descriptive HTML in a WebView as one page of the owner's AutoHeightViewPager. The
 * owning screen must assign pager and pageIndex before the fragment's view is built, because
 * initView registers the inflated view for that position. After that, the owner pushes markup
 * through setContent. The fragment receives an injected CoursePresenter and implements
 * CourseContract.View, but every callback has an empty body, so presenter results, loading signals
 * and errors sent here are dropped.
 */
package com.fs.edu.ui.course;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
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
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.widget.ArticleWebViewClient;
import com.fs.edu.widget.AutoHeightViewPager;

public class CourseDetailsInfoFragment extends BaseMvpFragment<CoursePresenter> implements CourseContract.View {

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Position of this page in pager; it is read only in initView.
     */
    public Integer pageIndex;
    /**
     * Assigned by the owner, not by injection or view binding; if it is still null, initView
     * throws when it registers the view.
     */
    AutoHeightViewPager pager;
    Context ctx;

    public static CourseDetailsInfoFragment newInstance() {

        return new CourseDetailsInfoFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_details_info;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Runs once the layout is inflated, so pager and pageIndex have to be set by then.
     */
    @Override
    protected void initView(View view) {
        // 绑定
        pager.setViewForPosition(view, pageIndex);
        ctx = getActivity();
    }


    public void setContent(String htmlString) {
        webView.setWebViewClient(new ArticleWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // With a null base URL, relative image or link paths inside htmlString have nothing to
        // resolve against. The markup is decoded as UTF-8.
        webView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);

    }

    /**
     * Every contract callback from here to the end of the class has an empty body.
     */
    @Override
    public void getCourseCategory(CourseCategoryResponse response) {

    }

    @Override
    public void getCourseList(CourseResponse response) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse response) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse entity) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse entity) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse entity) {

    }

    @Override
    public void LiveSendMQ(BaseEntity entity) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity entity) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse entity) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse entity) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity entity) {

    }

    @Override
    public void joinLivePeriod(BaseEntity entity) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse entity) {

    }

    @Override
    public void doStartPeriod(BaseEntity entity) {

    }

    @Override
    public void finishPeriod(BaseEntity entity) {

    }

    @Override
    public void doFinishPeriod(BaseEntity entity) {

    }

    @Override
    public void getDicts(DictResponse entity) {

    }

    @Override
    public void getUserInfo(UserResponse response) {

    }

    @Override
    public void getVersion(VersionResponseEntity entity) {

    }

    @Override
    public void createExam(ExamResponse entity) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse entity) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity response) {

    }

    @Override
    public void doStudyPeriod(BaseEntity response) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity response) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse response) {

    }

    @Override
    public void pingCourse(BaseEntity response) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity response) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse response) {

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
