/*
 * Builds a tabbed study page. After a login check, it asks CoursePresenter for the
 * "edu_course_study_status" dictionary. getDicts caches that dictionary as JSON in shared
 * preferences and creates one MyCourseStudyFragment per entry, after a leading "全部" (all) page
 * with status 0. The pages are wired to tabs through FragmentAdapter and a ViewPager. Selecting a
 * tab stores its position in pageIndex and tells that page to reload. A LearnEvent from EventBus
 * retries the dictionary load while no tabs exist, or sends a logged-out user to login. EventBus
 * registration happens in initView and is removed in onDestroy.
 */
package com.fs.edu.ui.learn;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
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
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.LearnEvent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.ui.mine.MyCourseStudyFragment;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearnFragment extends BaseMvpFragment<CoursePresenter> implements CourseContract.View,
        OnRefreshListener {


    /**
     * Position of the selected tab within fragmentList. It starts at 0 to match the tab that
     * getDicts selects.
     */
    Integer pageIndex = 0;

    public static LearnFragment newInstance() {
        return new LearnFragment();
    }

    /**
     * Rebuilt on every getDicts response, together with the pager's adapter.
     */
    private FragmentAdapter mAdapter;

    /**
     * 页面集合
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Runs parallel to fragmentList, with entry i as the title of page i. Both lists are cleared
     * and refilled together in getDicts.
     */
    List<String> mTabTitles = new ArrayList<>();
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.page)
    ViewPager pager;
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    Context ctx;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void initView(View view) {


        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .titleBar(rl_head)
                .init();

        // Paired with the unregister in onDestroy, so messageEventBus only receives events while
        // this fragment exists.
        EventBus.getDefault().register(this); // EventBus 注册

        // When the user is not logged in, no request is made and the tabs stay empty until a
        // LearnEvent arrives after login.
        if(CommonUtil.isLogin(getActivity())){
            mPresenter.getDicts("edu_course_study_status");
        }else{
            CommonUtil.doUserLogin(getActivity());
        }
    }

    /**
     * Reloads only the selected page. It does nothing before getDicts has created pages.
     */
    private void updateData() {
        if(fragmentList != null && fragmentList.size() > 0 ){
            // The cast holds because getDicts adds only MyCourseStudyFragment pages. pageIndex
            // must stay below fragmentList.size(). Each page keeps the status it was built with.
            MyCourseStudyFragment so = (MyCourseStudyFragment)fragmentList.get(pageIndex);
            so.getData();
        }
    }

    /**
     * Delivered on the main thread because the handler may rebuild views through getDicts. sticky
     * = false means events posted before registration are not received.
     */
    @Subscribe(sticky = false,threadMode = ThreadMode.MAIN)
    public void messageEventBus(LearnEvent event){
        if(CommonUtil.isLogin(getActivity())){
            // An empty title list means the dictionary has not loaded yet. Later events do not
            // rebuild tabs that already exist.
            if(mTabTitles.size() == 0) {
                mPresenter.getDicts("edu_course_study_status");
            }
        }else{
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that a fragment that never registered does not reach unregister.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDicts(DictResponse dictResponse) {

        // Clearing both lists lets a repeated response rebuild the tabs instead of appending
        // duplicates.
        fragmentList.clear();
        mTabTitles.clear();
        // Stores the dictionary list as JSON under the same key as the dictionary type. commit
        // writes synchronously and returns a success flag, which is ignored here.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        Gson gson2 = new Gson();
        String jsonString2 = gson2.toJson(dictResponse.getDicts());
        editor.putString("edu_course_study_status",jsonString2);
        editor.commit();//提交修改

        // The "全部" page always sits at index 0 with status 0, so at least one tab exists even when
        // the dictionary is empty.
        mTabTitles.add("全部");
        MyCourseStudyFragment soo= new MyCourseStudyFragment(getActivity(),0);
        fragmentList.add(soo);
        for (DictEntity entity : dictResponse.getDicts()) {
            mTabTitles.add(entity.getDictLabel());
            // Each dictValue must parse as an int, or parseInt throws. For example, entries
            // ("A","1") and ("B","2") give titles [全部, A, B] and page statuses [0, 1, 2].
            MyCourseStudyFragment so= new MyCourseStudyFragment(getActivity(),Integer.parseInt(entity.getDictValue()));
            fragmentList.add(so);
        }

        // Pages are nested in this fragment, so the child fragment manager owns them.
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList,mTabTitles);
        pager.setAdapter(mAdapter);

        // Creates one tab per adapter page, using mTabTitles as the labels.
        xTabLayout.setupWithViewPager(pager);

        // Tab 0 always exists because of the "全部" page. Selecting it before the listener is
        // attached means this first selection does not call updateData.
        XTabLayout.Tab tab = xTabLayout.getTabAt(0);
        tab.select();

        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final XTabLayout.Tab tab) {
                //通知ViewPager当前要显示那一页
                pager.setCurrentItem(tab.getPosition());

                // Must be set before updateData, which reads pageIndex to choose the page to
                // reload.
                pageIndex = tab.getPosition();
                Log.i("Alax","onTabSelected: "+tab.getPosition() );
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
    public void getCourseDetails(CourseDetailsResponse courseDetailsResponse) {

    }

    @Override
    public void getCourseCategory(CourseCategoryResponse courseCategoryResponse) {

    }

    @Override
    public void getCourseList(CourseResponse courseResponse) {

    }

    @Override
    public void finishPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse examResponse) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse myCoursePeriodResponse) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse liveConfigResponse) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse trtcSigResponse) {

    }

    @Override
    public void joinLivePeriod(BaseEntity baseEntity) {

    }

    @Override
    public void createExam(ExamResponse examResponse) {

    }

    @Override
    public void doStartPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void doFinishPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse periodRecordResponse) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse checkPeriodPingResponse) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity baseEntity) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse livePeriodResponse) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse coursePingResponse) {

    }

    @Override
    public void pingCourse(BaseEntity baseEntity) {

    }

    @Override
    public void getVersion(VersionResponseEntity versionResponseEntity) {

    }

    @Override
    public void getUserInfo(UserResponse userResponse) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity baseEntity) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity baseEntity) {

    }

    @Override
    public void LiveSendMQ(BaseEntity baseEntity) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse courseIsBuyResponse) {

    }

    @Override
    public void doStudyPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity baseEntity) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
