/*
 * Shows one course's details and lets the user enroll in it, buy it or start studying it. initView
 * builds a three-tab pager, a top bar driven by scrolling and a lecturer list, then asks the
 * presenter for the details of the course in the courseNo extra. getCourseDetails fills the
 * header, tabs and lecturers and, for a logged-in user, requests purchase status; isBuy turns that
 * status into one of four visible action buttons. Order callbacks reload details and status on
 * success, and any CourseEvent posted while the activity is registered requests status again. The
 * other CourseContract callbacks are empty here.
 */
package com.fs.edu.ui.course;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.adapter.CourseDetailsLecturerItemAdapter;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsEntity;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LecturerEntity;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CourseEvent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.ui.home.lecturer.LecturerDetailsActivity;
import com.fs.edu.ui.mine.ServiceActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.DensityUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.fs.edu.widget.AutoHeightViewPager;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsActivity extends BaseMvpActivity<CoursePresenter> implements CourseContract.View{

    /**
     * The tabs are bound to pager, the auto-height one; viewPager only shows the course logo.
     */
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.page)
    AutoHeightViewPager pager;

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    /**
     * Shared by reference with fragmentAdapter, and its order must match fragmentList; index 2 is
     * rewritten with the review count in getCourseDetails.
     */
    List<String> titles = new ArrayList<>();

    @BindView(R.id.ns_all_scroll)
    NestedScrollView nestedScrollView;

    /**
     * Kept as fields so the details callback can push content into them after the response
     * arrives.
     */
    CourseDetailsInfoFragment infoFragment;
    CourseDetailsPeriodFragment periodFragment;
    CourseDetailsPingFragment courseDetailsPingFragment;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    CourseDetailsLecturerItemAdapter adapter;

    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_counse_number)
    TextView tv_counse_number;
    @BindView(R.id.tv_buy_number)
    TextView tv_buy_number;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Backs the lecturer adapter and is refilled in place, so the adapter sees the new data after
     * notifyDataSetChanged.
     */
    List<LecturerEntity> list = new ArrayList<>();

    /**
     * Id of the course, read from the launching intent; every presenter call and outgoing intent
     * in this class uses it.
     */
    String courseNo;
    /**
     * Position of the selected content tab; onPageSelected writes it and the bottom-of-scroll
     * check reads it.
     */
    Integer pageIndex = 1;
    /**
     * Last purchase and membership state from isBuy; the purchase flag is also copied into
     * periodFragment.
     */
    Boolean isBuy = false;
    Boolean isVip = false;

    @BindView(R.id.ll_free)
    LinearLayout ll_free;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void doStartPeriod(BaseEntity entity) {

    }

    @Override
    public void pingCourse(BaseEntity entity) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity entity) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse entity) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity entity) {

    }

    @Override
    public void doFinishPeriod(BaseEntity entity) {

    }

    @Override
    public void doStudyPeriod(BaseEntity entity) {

    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // Sets mPresenter, which initView needs for its closing getCourseDetails call.
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        // Registered before any request is sent so CourseEvent posts reach messageEventBus;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        setTitleBar();

        // Read before the fragments are built because the review fragment is given it directly.
        courseNo = getIntent().getStringExtra("courseNo");

        tv_title.setVisibility(View.GONE);
        // The top bar starts fully transparent. mutate gives this view its own drawable state, so
        // changing the alpha does not alter other users of the same background.
        rl_top.getBackground().mutate().setAlpha(0);

        // Content draws under a transparent status bar with light icons, and rl_top is passed in
        // as the title bar.
        ImmersionBar.with(this).statusBarDarkFont(false,0.2f).statusBarColor(R.color.transparent).fitsSystemWindows(false).titleBar(rl_top).init();

        // Must exist before getCourseDetails adds a logo page and before mPagerAdapter.getCount
        // runs.
        pageview = new ArrayList<View>();

        titles.add("课程介绍");
        titles.add("课程目录");
        titles.add("评论(0)");

        fragmentList = new ArrayList<>();

        // Each fragment gets the shared auto-height pager and its own position in it; positions 0,
        // 1 and 2 follow the order of fragmentList and titles.
        infoFragment = new CourseDetailsInfoFragment();
        infoFragment.pager = pager;
        infoFragment.pageIndex = 0;
        fragmentList.add(infoFragment);

        periodFragment = new CourseDetailsPeriodFragment();
        periodFragment.pager = pager;
        periodFragment.pageIndex = 1;
        fragmentList.add(periodFragment);

        courseDetailsPingFragment = new CourseDetailsPingFragment();
        courseDetailsPingFragment.courseNo = courseNo;
        courseDetailsPingFragment.pager = pager;
        courseDetailsPingFragment.pageIndex = 2;
        fragmentList.add(courseDetailsPingFragment);

        // The adapter holds fragmentList and titles by reference, so later title edits apply once
        // it is notified.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);

        // Selecting tab 0 explicitly shows the introduction first.
        XTabLayout.Tab tab = xTabLayout.getTabAt(0);
        tab.select();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Records the position for the bottom-of-scroll check and asks the pager to recompute
            // its height for that page.
            public void onPageSelected(int position) {
                pageIndex = position;
                pager.resetHeight(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Scrolling drives the top bar: transparent with a white back icon at the top, fading in
        // over the first 240 dp, then opaque with a black icon and a visible title.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height = DensityUtil.dip2px(CourseDetailsActivity.this, 240);
            if (scrollY <= 0) {
                ll_back.setBackgroundResource(R.drawable.shape_goods_back);
                tv_title.setVisibility(View.GONE);
                iv_back.setColorFilter(Color.WHITE);
                rl_top.getBackground().mutate().setAlpha(0);
            } else if (scrollY > 0 && scrollY < height) {
                // Alpha rises linearly with scroll: if 240 dp converts to 720 px, scrollY 360
                // gives scale 0.5 and alpha 127.5, which is set as 127.
                float scale = (float) scrollY / height;
                float alpha = (255 * scale);
                Log.i("---------", "" + alpha);
                rl_top.getBackground().mutate().setAlpha((int) alpha);
            } else {
                ll_back.setBackgroundResource(R.drawable.shape_goods_back_white);
                tv_title.setVisibility(View.VISIBLE);
                iv_back.setColorFilter(ContextCompat.getColor(CourseDetailsActivity.this, R.color.colorBlack));
                rl_top.getBackground().mutate().setAlpha(255);
            }

            // True only when scrolled exactly to the end, where scrollY equals the child's height
            // minus the viewport height.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // Only the review tab loads more data on reaching the bottom; on other tabs this
                // just logs.
                if (pageIndex==2){
                    courseDetailsPingFragment.loadData();
                }
                Log.i("---------", "BOTTOM SCROLL");
            }

        });

        // Horizontal row of lecturers; a tap opens that lecturer's details, passing lecturerNo.
        adapter = new CourseDetailsLecturerItemAdapter(R.layout.item_course_details_lecturer, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseDetailsLecturerItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(LecturerEntity entity) {
                Intent intent = new Intent(ContentUtils.getContext(), LecturerDetailsActivity.class);
                intent.putExtra("lecturerNo", entity.getLecturerNo());
                startActivity(intent);
            }
        });

        // Starts the load chain; the response arrives in getCourseDetails.
        mPresenter.getCourseDetails(courseNo);

    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void messageEventBus(CourseEvent event){
        mPresenter.isBuy(courseNo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.tv_vip)
    public void buyVip(){
        // Each order action below runs only for a logged-in user and otherwise starts the login
        // flow; results come back in the matching create callback.
        if (CommonUtil.isLogin(this)){
            mPresenter.createVipOrder(courseNo);
        }else {
            CommonUtil.doUserLogin(this);
        }
    }

    @OnClick(R.id.tv_free)
    public void buyFree(){
        if (CommonUtil.isLogin(this)){
            mPresenter.createFreeOrder(courseNo);
        }else {
            CommonUtil.doUserLogin(this);
        }
    }

    @OnClick(R.id.tv_buy)
    public void buy(){
        if (CommonUtil.isLogin(this)){
            mPresenter.createOrder(courseNo);
        }else {
            CommonUtil.doUserLogin(this);
        }
    }

    @OnClick(R.id.tv_study)
    public void ping(){
        // Opens the chapter list instead of creating an order; isBuy shows this button only once
        // the course is bought.
        if (CommonUtil.isLogin(this)){
            Intent intent = new Intent(this, CourseChapterPeriodActivity.class);
            intent.putExtra("courseNo", courseNo);
            startActivity(intent);
        }else {
            CommonUtil.doUserLogin(this);
        }
    }

    /**
     * Bound to two views, and both open the service screen.
     */
    @OnClick({R.id.tv_kd, R.id.iv_open_kf})
    public void service(){
        if (CommonUtil.isLogin(this)){
            Intent intent = new Intent(this, ServiceActivity.class);
            startActivity(intent);
        }else {
            CommonUtil.doUserLogin(this);
        }
    }

    /**
     * Last loaded details. isBuy reads getIsFree and getIsVip from it, so it must be set before a
     * purchase-status response is handled.
     */
    CourseDetailsEntity courseDetails;
    @Override
    public void getCourseDetails(CourseDetailsResponse response) {
        courseDetails = response.getData();
        // The logo pager gets an adapter only when a logo exists, and then holds one image page
        // that replaces any earlier one.
        if (!Utils.isEmpty(response.getData().getCourseLogo())) {
            View view = getLayoutInflater().inflate(R.layout.item_img, null);
            ImageView img = view.findViewById(R.id.iv_img);
            Glide.with(this).load(response.getData().getCourseLogo()).into(img);
            pageview.clear();
            pageview.add(view);
            viewPager.setAdapter(mPagerAdapter);
        }

        tv_cate.setText(response.getData().getCategoryName());
        tv_price.setText(response.getData().getCoursePrice().toString());
        // Sets the paint flags to strike-through so the original price shows crossed out.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price.setText(response.getData().getOriginalPrice().toString());
        tv_course_name.setText(response.getData().getCourseName());
        // Counts get unit suffixes appended; for example, 12 periods show as 12课时 and 30 buyers as
        // 30人购买.
        tv_counse_number.setText(response.getData().getPeriodTotal().toString() + "课时");
        tv_buy_number.setText(response.getData().getCountBuy().toString() + "人购买");

        list.clear();
        // getLecturerList must not return null, because addAll throws on a null collection.
        list.addAll(response.getData().getLecturerList());
        adapter.notifyDataSetChanged();

        infoFragment.setContent(response.getData().getIntroduce());

        periodFragment.setCourseDetailsEntity(response.getData());

        // The third tab title is rebuilt with the review count, so a count of 8 gives 评价(8), and
        // the adapter is then notified of the change.
        titles.set(2, "评价(" + response.getData().getCountPing() + ")");
        fragmentAdapter.notifyDataSetChanged();

        // isFree 1 shows the free layout and 2 the priced one; any other value leaves both as laid
        // out.
        if (response.getData().getIsFree() == 1) {
            ll_free.setVisibility(View.VISIBLE);
            tv_free.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
        } else if (response.getData().getIsFree() == 2) {
            ll_free.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            tv_buy.setVisibility(View.VISIBLE);
        }

        // Purchase status is requested only for a logged-in user; a guest keeps the buttons set
        // above.
        if (CommonUtil.isLogin(this)){
            mPresenter.isBuy(courseNo);
        }
    }

    @Override
    public void getCourseList(CourseResponse response) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse response) {

    }

    @Override
    public void joinLivePeriod(BaseEntity response) {

    }

    @Override
    public void LiveSendMQ(BaseEntity response) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity response) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity response) {

    }

    @Override
    public void getCourseCategory(CourseCategoryResponse response) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse response) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse response) {
        // A non-success code changes nothing, so the earlier buttons and flags stay in place.
        if (response.getCode()==Constants.SUCCESS_CODE){
            isBuy = response.getBuy();
            isVip = response.getVip();

            // Copied into periodFragment so it holds the latest bought state.
            periodFragment.isBuy = isBuy;

            // One of four action buttons ends visible. A bought course shows study; an unbought
            // free course shows free; an unbought member course shows vip for a member and buy
            // otherwise; any other unbought course shows buy. For example, isFree 2, course isVip
            // 1 and a non-member user give buy.
            if (!isBuy) {
                if (courseDetails.getIsFree() == 1) {
                    tv_vip.setVisibility(View.GONE);
                    tv_buy.setVisibility(View.GONE);
                    tv_study.setVisibility(View.GONE);
                    tv_free.setVisibility(View.VISIBLE);
                } else {
                    if (courseDetails.getIsVip() == 1){
                        if (isVip){
                            tv_vip.setVisibility(View.VISIBLE);
                            tv_buy.setVisibility(View.GONE);
                            tv_study.setVisibility(View.GONE);
                            tv_free.setVisibility(View.GONE);
                        }else {
                            tv_vip.setVisibility(View.GONE);
                            tv_buy.setVisibility(View.VISIBLE);
                            tv_study.setVisibility(View.GONE);
                            tv_free.setVisibility(View.GONE);
                        }
                    }else {
                        tv_vip.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.VISIBLE);
                        tv_study.setVisibility(View.GONE);
                        tv_free.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_study.setVisibility(View.VISIBLE);
                tv_buy.setVisibility(View.GONE);
                tv_free.setVisibility(View.GONE);
                tv_vip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse response) {
        // On success both details and status are reloaded; for a logged-in user getCourseDetails
        // asks for status again, so isBuy may run twice.
        if (response.getCode()==Constants.SUCCESS_CODE){
            ToastUtil.toast(this, "报名成功");
            mPresenter.getCourseDetails(courseNo);
            mPresenter.isBuy(courseNo);
        }else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void createOrder(CourseCreatOrderResponse response) {
        // On success the order number from getData goes to the payment screen; status is not
        // refreshed here.
        if (response.getCode()==Constants.SUCCESS_CODE){
            Intent intent = new Intent(this, CoursePayActivity.class);
            intent.putExtra("orderNo", response.getData());
            startActivity(intent);
        }else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse response) {
        if (response.getCode()==Constants.SUCCESS_CODE){
            ToastUtil.toast(this, "报名成功");
            mPresenter.getCourseDetails(courseNo);
            mPresenter.isBuy(courseNo);
        }else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void getUserInfo(UserResponse response) {

    }

    @Override
    public void getDicts(DictResponse response) {

    }

    @Override
    public void getVersion(VersionResponseEntity response) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse response) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse response) {

    }

    @Override
    public void createExam(ExamResponse response) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse response) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse response) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse response) {

    }

    @Override
    public void finishPeriod(BaseEntity response) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity entity) {

    }

    private PagerAdapter mPagerAdapter;
    private ArrayList<View> pageview;

    {
        // Built in an instance initializer, so it exists from construction; getCount reads
        // pageview only when called, and initView creates that list.
        mPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return pageview.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageview.get(position));
            }

            /**
             * 这个方法用来实例化页卡
             */
            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageview.get(position));

                return pageview.get(position);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so no further CourseEvent reaches this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
