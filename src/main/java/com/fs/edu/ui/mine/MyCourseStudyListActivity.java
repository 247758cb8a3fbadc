/*
 * Lists the user's courses in tabs, one per study status. initView reads courseType from the
 * launching intent and asks the presenter for the edu_course_study_status dictionary, and no tabs
 * exist until the getDicts callback arrives. That callback saves the dictionary as JSON in shared
 * preferences. It then builds an all-status fragment plus one MyCourseStudyFragment per dictionary
 * entry and hooks them to the ViewPager and XTabLayout. Choosing a tab stores its position in
 * pageIndex and makes the matching fragment reload. Every other CourseContract.View callback is
 * empty.
 */
package com.fs.edu.ui.mine;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.DictEntity;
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
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyCourseStudyListActivity extends BaseMvpActivity<CoursePresenter> implements CourseContract.View  {
    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    /**
     * Tab labels, kept in step with fragmentList: entry i labels the fragment at position i.
     */
    List<String> titles = new ArrayList<>();

    /**
     * Position of the selected tab, which updateData uses to pick the fragment from fragmentList.
     * It starts at 0 to match the default-selected first tab.
     */
    Integer pageIndex = 0;

    /**
     * Course type from the intent extra, copied into each fragment built in getDicts.
     */
    Integer courseType;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        // Falls back to 0 when the intent carries no courseType extra.
        courseType = getIntent().getIntExtra("courseType",0);
        setTitleBar();
        tv_title.setText("我的课程");
        // Tabs are built only in the getDicts callback, so fragmentList stays null until the
        // response arrives.
        mPresenter.getDicts("edu_course_study_status");
    }


    /**
     * Asks the fragment at pageIndex to load its data. The null and size check makes this a no-op
     * before getDicts has built the list, and the cast holds because getDicts adds only
     * MyCourseStudyFragment instances.
     */
    private void updateData(){
        if(fragmentList!=null && fragmentList.size()>0){
            MyCourseStudyFragment myCourseStudyFragment = (MyCourseStudyFragment)fragmentList.get(pageIndex);
            myCourseStudyFragment.getData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_study_list;
    }


    @Override
    public void getDicts(DictResponse data) {

        // Mode 0 is Context.MODE_PRIVATE, and commit writes the entry synchronously before the
        // tabs are built.
        SharedPreferences.Editor editor = getSharedPreferences(Constants.SPCONFIG, 0).edit();
        editor.putString("edu_course_study_status", new Gson().toJson(data.getDicts()));
        editor.commit();

        fragmentList = new ArrayList<>();
        // The all-status tab goes first with status 0, so dictionary entries take positions 1
        // onward.
        titles.add("全部");
        MyCourseStudyFragment myCourseStudyFragment = new MyCourseStudyFragment(this,0);
        myCourseStudyFragment.courseType = courseType;
        fragmentList.add(myCourseStudyFragment);
        for (DictEntity dictEntity : data.getDicts()) {
            titles.add(dictEntity.getDictLabel());
            // The dictionary value is parsed as the fragment's status, and a non-numeric value
            // throws NumberFormatException. With values "1" and "2", the tabs become positions 0,
            // 1 and 2 with statuses 0, 1 and 2.
            MyCourseStudyFragment myCourseStudyFragment1 = new MyCourseStudyFragment(this,Integer.parseInt(dictEntity.getDictValue()));
            myCourseStudyFragment1.courseType = courseType;
            fragmentList.add(myCourseStudyFragment1);
        }

        // The adapter relies on fragmentList and titles having the same order and length.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList,titles);

        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);
        //设置默认选中
        xTabLayout.getTabAt(0).select();
        // The listener is attached after the default select, so that first selection does not run
        // through this onTabSelected.
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
                // pageIndex must be set before updateData, which reads it to choose the fragment.
                pageIndex =  tab.getPosition();
                Log.i("Alax", "onTabSelected: "+tab.getPosition());
                updateData();

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void getCourseList(CourseResponse data) {

    }

    @Override
    public void getCourseCategory(CourseCategoryResponse data) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse data) {

    }

    @Override
    public void getUserInfo(UserResponse data) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse data) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse data) {

    }

    @Override
    public void doStudyPeriod(BaseEntity data) {

    }

    @Override
    public void doStartPeriod(BaseEntity data) {

    }

    @Override
    public void doFinishPeriod(BaseEntity data) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse data) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse data) {

    }

    @Override
    public void getVersion(VersionResponseEntity data) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse data) {

    }

    @Override
    public void pingCourse(BaseEntity data) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse data) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity data) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity data) {

    }

    @Override
    public void LiveSendMQ(BaseEntity data) {

    }

    @Override
    public void joinLivePeriod(BaseEntity data) {

    }

    @Override
    public void finishPeriod(BaseEntity data) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity data) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse data) {

    }

    @Override
    public void createExam(ExamResponse data) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity data) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse data) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse data) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity data) {

    }

    /**
     * Errors are ignored, so a failed getDicts request leaves the screen with no tabs.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
