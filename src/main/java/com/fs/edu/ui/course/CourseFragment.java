/*
 * Hosts the course catalogue screen. It shows one tab per top-level category, each tab a
 * CourseListFragment in a ViewPager, plus a right-hand drawer for filtering by course type and
 * sub-category and a row of sort buttons. initView asks the presenter for the categories and the
 * course-type dictionary; getCourseCategory builds the tabs and getDicts fills the type chips.
 * Filter and sort choices live in fields here (courseType, selectCateId, searchType, sort,
 * keyword), and updateData pushes them into the list fragment of the current tab, which then
 * reloads from page 1. pageIndex tracks the selected tab and indexes cates and fragmentList in
 * parallel.
 */
package com.fs.edu.ui.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.adapter.CourseCateItemAdapter;
import com.fs.edu.adapter.CourseTypeItemAdapter;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryEntity;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.CourseTypeEntity;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionEntity;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.CourseListEvent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.ui.SearchCourseActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseMvpFragment<CoursePresenter> implements CourseContract.View {

    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.rv_cates)
    RecyclerView rv_cates;
    @BindView(R.id.rl_update)
    RelativeLayout rl_update;
    @BindView(R.id.tv_update_title)
    TextView tv_update_title;
    @BindView(R.id.tv_update_conent)
    TextView tv_update_conent;
    private FragmentAdapter fragmentAdapter;
    @BindView(R.id.page)
    ViewPager pager;
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.tv_type4)
    TextView tv_type4;

    @BindView(R.id.iv_type3)
    ImageView iv_type3;
    @BindView(R.id.iv_type4)
    ImageView iv_type4;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.right_drawer_layout)
    RelativeLayout right_drawer_layout;

    ActionBarDrawerToggle drawerbar;
    /**
     * getCourseCategory fills fragmentList, titles and cates in the same loop, so index i in each
     * refers to the same top-level category.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    public static CourseFragment newInstance() {
        return new CourseFragment();
    }
    /**
     * getDicts puts an entry with id 0 first; resetMenu and tab changes select that entry again by
     * setting courseType back to 0.
     */
    List<CourseTypeEntity> types=new ArrayList<>();
    CourseTypeItemAdapter courseItemAdapter;
    Context ctx;
    private DownloadManager manager;
    VersionEntity versionEntity;
    /**
     * allCates holds the server categories exactly as received, without the synthetic id-0 entry.
     * cates holds the top-level ones (parentId 0), with that entry at index 0. subCates is the
     * drawer list for the current tab and is rebuilt in place by bindSubCate.
     */
    List<CourseCategoryEntity> allCates=new ArrayList<>();
    List<CourseCategoryEntity> cates=new ArrayList<>();
    List<CourseCategoryEntity> subCates=new ArrayList<>();
    public  CourseFragment() {
    }
    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }
    private Integer courseType = 0;//课程标签
    private String keyword = "";//搜索关键词
    private Integer searchType = 1;//查询类型(4代表价格)
    private Integer sort = 2;//排序 1 升序 2 降序
    private Long selectCateId = 0L;//分类id
    /**
     * Index of the selected tab; it is reset to 0 whenever the categories reload.
     */
    Integer pageIndex = 0;
    CourseCateItemAdapter courseCateItemAdapter;
    @Override
    protected void initView(View view) {
        // ctx caches the host activity for the adapters, the Glide calls and the search Intent.
        ctx=getActivity();
        // Registered here and unregistered in onDestroyView, so each view creation and destruction
        // stay paired; EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(rl_head).init();
        getData();
    }
    /**
     * The category request goes out first, then the drawer and both chip lists are wired. Both
     * adapters exist before the dictionary request, and before any category callback that notifies
     * them.
     */
    private void getData() {
        mPresenter.getCourseCategory();
        drawerLayout.setScrimColor(Color.parseColor("#55000000"));
        drawerLayout.setDrawerShadow(new ColorDrawable(Color.parseColor("#22000000")), 5);
        drawerbar = new ActionBarDrawerToggle(getActivity(),
                drawerLayout, null, R.string.open, R.string.close) {

            /**
             * 当一个抽屉 页面滑动完全打开的时候被调用。
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // A clickable drawer consumes taps on its empty areas, so they do not fall through
                // to the list beneath it.
                drawerView.setClickable(true);
            }

            /**
             * 当一个抽屉页面完全关闭的时候被调用。
             */
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.setDrawerListener(drawerbar);
        courseItemAdapter=new CourseTypeItemAdapter(R.layout.item_course_type,types, ctx);
        // Row-wrapping flexbox, so chips flow onto new lines instead of scrolling sideways;
        // rv_cates below uses the same setup.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(ctx);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_type.setLayoutManager(flexboxLayoutManager);
        rv_type.setAdapter(courseItemAdapter);
        courseItemAdapter.setOnItemClickListener(new CourseTypeItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseTypeEntity entity) {
                // Single choice: every chip is cleared before the tapped one is checked.
                for (CourseTypeEntity e: types) {
                    e.setChecked(false);
                }
                entity.setChecked(true);
                // The Long id is converted to an Integer through its string form, so ids must fit
                // in int range or parseInt throws. The choice is only stored here; nothing reloads
                // until the drawer's OK or reset button runs updateData.
                courseType = Integer.parseInt(entity.getId().toString());
                courseItemAdapter.notifyDataSetChanged();
            }
        });
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(ctx);
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager1.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        rv_cates.setLayoutManager(flexboxLayoutManager1);
        courseCateItemAdapter=new CourseCateItemAdapter(R.layout.item_course_type,subCates, ctx);
        rv_cates.setAdapter(courseCateItemAdapter);
        courseCateItemAdapter.setOnItemClickListener(new CourseCateItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseCategoryEntity entity) {
                Log.i("course_getDic", "onClick: "+entity.getCategoryName()+entity.getCategoryId());
                for (CourseCategoryEntity e: subCates) {
                    e.setChecked(false);
                }
                entity.setChecked(true);
                // Example: on a tab whose top-level id is 15, tapping the 全部 chip (id 0) sets
                // selectCateId to 15, while a child chip with id 31 sets it to 31. On tab 0 the
                // synthetic entry gives 0.
                courseCateItemAdapter.notifyDataSetChanged();
                // The id-0 entry stands for the whole category of the current tab.
                selectCateId = entity.getCategoryId() != 0 ? entity.getCategoryId() : cates.get(pageIndex).getCategoryId();
            }
        });
        mPresenter.getDicts("edu_course_type");
    }



    @OnClick(R.id.rl_update)
    public void update() {
        // Downloads the app package from versionEntity's URL as a forced upgrade with a
        // notification and a jump to the install page, then hides the update banner.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(false)
                .setJumpInstallPage(true)
                .setShowNotification(true)
                .setForcedUpgrade(true);
        manager = DownloadManager.getInstance(ctx);
        manager.setApkName("ehs.apk")
                .setApkUrl(versionEntity.getUrl())
                .setConfiguration(configuration)
                .setSmallIcon(R.mipmap.logo_icon_table1)
                .download();
        rl_update.setVisibility(View.GONE);

    }
    /**
     * Toggles the right drawer: it closes the drawer if open, otherwise opens it. The select, OK
     * and reset actions all go through here.
     */
    public void openDrawerLayout() {
        if (drawerLayout.isDrawerOpen(right_drawer_layout)) {
            drawerLayout.closeDrawer(right_drawer_layout);
        } else {
            drawerLayout.openDrawer(right_drawer_layout);
        }
    }
    @OnClick(R.id.iv_course_select)
    public void openMenu() {
        openDrawerLayout();
    }


    /**
     * Applies the pending type and sub-category choices. When the drawer is open, the toggle
     * closes it, and updateData reloads the current tab.
     */
    @OnClick({R.id.tv_ok})
    public void okMenu() {
        openDrawerLayout();
        updateData();
    }

    @OnClick(R.id.tv_reset)
    public void resetMenu(){
        // Zeroing both fields first makes the loops below check exactly the id-0 entries, because
        // that is the id each list's 全部 item carries.
        courseType=0;
        selectCateId=0L;
        for (CourseTypeEntity e: types) {
            if (e.getId().toString().equals(courseType.toString())){
                e.setChecked(true);
            }else{
                e.setChecked(false);
            }


        }
        for (CourseCategoryEntity e: subCates) {
            if (e.getCategoryId().equals(selectCateId)){
                e.setChecked(true);
            }else{
                e.setChecked(false);
            }

        }
        courseItemAdapter.notifyDataSetChanged();
        courseCateItemAdapter.notifyDataSetChanged();
        // Back to the whole category of the current tab, as a tab change sets it.
        selectCateId = cates.isEmpty() ? 0L : cates.get(pageIndex).getCategoryId();
        openDrawerLayout();
        updateData();
    }

    @Override
    public void getVersion(VersionResponseEntity response) {

    }
    @OnClick(R.id.tv_open_search)
    public void openSearch() {
        startActivity(new Intent(ctx , SearchCourseActivity.class));
    }

    /**
     * Each sort button restores the default look of all four through initSearch, highlights
     * itself, stores its searchType and reloads.
     */
    @OnClick(R.id.tv_type1)
    public void searchType1(){
        initSearch();
        tv_type1.setTextColor(Color.parseColor("#D6A46F"));
        searchType=1;
        updateData();
    }
    /**
     * Pushes the current filters into the list fragment of the selected tab and restarts it at
     * page 1. It does nothing until getCourseCategory has built the tabs. sort is passed through
     * only for price mode 4; every other mode sends 2.
     */
    private void updateData() {
        if (fragmentList!=null&&fragmentList.size()>0){
            // The cast holds because getCourseCategory puts only CourseListFragment instances into
            // fragmentList.
            CourseListFragment courseListFragment = (CourseListFragment) fragmentList.get(pageIndex);
            courseListFragment.courseType=courseType;
            courseListFragment.keyword=keyword;
            courseListFragment.searchType=searchType;
            courseListFragment.sort=searchType==4?sort:2;
            courseListFragment.categoryId=selectCateId;
            courseListFragment.pageNum=1;
            courseListFragment.getData();
        }

    }

    @OnClick(R.id.tv_type2)
    public void searchType2(){
        initSearch();
        tv_type2.setTextColor(Color.parseColor("#D6A46F"));
        searchType=2;
        updateData();
    }

    @OnClick(R.id.tv_type3)
    public void searchType3(){
        initSearch();
        tv_type3.setTextColor(Color.parseColor("#D6A46F"));
        Glide.with(ctx).load(R.mipmap.hp_arrow2).into(iv_type3);
        searchType=3;
        updateData();
    }

    @OnClick(R.id.tv_type4)
    public void searchType4(){
        initSearch();
        tv_type4.setTextColor(Color.parseColor("#D6A46F"));
        searchType=4;
        // The direction flips on each price tap. Trace: from mode 1, initSearch resets sort to 2,
        // so this sets 1 (ascending, up arrow). A second price tap keeps 1 through initSearch and
        // flips it to 2 (descending, down arrow).
        if (sort==2)
        {
            sort=1;
            Glide.with(ctx).load(R.mipmap.price_up).into(iv_type4);
        }else if (sort==1)
        {
            sort=2;
            Glide.with(ctx).load(R.mipmap.price_down).into(iv_type4);
        }
        updateData();
    }
    /**
     * Runs before the caller sets searchType, so the check below sees the previous mode. sort
     * survives only when the last mode was price, which lets repeated price taps toggle the
     * direction.
     */
    private void initSearch() {
        tv_type1.setTextColor(Color.parseColor("#666666"));
        tv_type2.setTextColor(Color.parseColor("#666666"));
        tv_type3.setTextColor(Color.parseColor("#666666"));
        Glide.with(ctx).load(R.mipmap.hp_arrow).into(iv_type3);
        tv_type4.setTextColor(Color.parseColor("#666666"));
        Glide.with(ctx).load(R.mipmap.price_arrow).into(iv_type4);
        if (searchType != 4) {
            sort = 2;
        }

    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }



    /**
     * Rebuilds all tabs from the response and resets pageIndex to 0, so pageIndex stays valid for
     * the new lists.
     */
    @Override
    public void getCourseCategory(CourseCategoryResponse response) {
        pageIndex = 0;
        allCates.clear();
        allCates.addAll(response.getData());
        fragmentList.clear();
        titles.clear();
        cates.clear();
        // The synthetic 全部 entry is inserted into the response list after allCates was copied, so
        // allCates never contains it and bindSubCate never lists it as a child.
        CourseCategoryEntity c=new CourseCategoryEntity();
        c.setCategoryId(0L);
        c.setCategoryName("全部");
        c.setParentId(0L);
        response.getData().add(0,c);
        for (CourseCategoryEntity d:response.getData()) {
            // Only top-level categories become tabs; their children appear later in the drawer
            // through bindSubCate.
            if (d.getParentId()==0){
                cates.add(d);
                titles.add(d.getCategoryName());
                CourseListFragment courseListFragment = new CourseListFragment(d.getCategoryId());
                fragmentList.add(courseListFragment);
            }
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);
        xTabLayout.getTabAt(0).select();
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Log.i("CourseTab", "onTabSelected: "+tab.getPosition());
                pager.setCurrentItem(tab.getPosition());
                // A tab change rebuilds the sub-category chips, makes the tab's own id the
                // category filter, and resets the type filter to the id-0 chip before reloading.
                bindSubCate(cates.get(tab.getPosition()).getCategoryId());
                pageIndex = tab.getPosition();
                selectCateId=cates.get(tab.getPosition()).getCategoryId();
                for (CourseTypeEntity e: types) {
                    if (e.getId()==0){
                        e.setChecked(true);
                    }else{
                        e.setChecked(false);
                    }
                    courseType=0;
                }
                courseItemAdapter.notifyDataSetChanged();
                updateData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                Log.i("CourseTab", "onTabUnselected: "+tab.getPosition());
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                Log.i("CourseTab", "onTabReselected: "+tab.getPosition());

            }
        });
        selectCateId = cates.get(0).getCategoryId();


    }

    /**
     * Rebuilds subCates as a checked 全部 entry followed by every category whose parent is id. For
     * id 0 (the synthetic tab) only 全部 remains. The list object is reused, so the adapter built
     * over it in getData sees the change after notify.
     */
    private void bindSubCate(Long id) {
        subCates.clear();
        CourseCategoryEntity c=new CourseCategoryEntity();
        c.setCategoryName("全部");
        c.setCategoryId(0L);
        c.setChecked(true);
        subCates.add(c);
        if (id>0){
            for (CourseCategoryEntity a: allCates) {
                if (id.equals(a.getParentId())){
                    subCates.add(a);
                }
            }
        }
        courseCateItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDicts(DictResponse response) {
        // Only the course-type dictionary is handled. The id-0 entry goes first and starts
        // checked, and each dictValue must parse as a long.
        if (response.getDictType().equals("edu_course_type")) {
            types.clear();
            types.add(new CourseTypeEntity(0L, "全部", true));
            for (DictEntity d:response.getDicts()) {
                types.add(new CourseTypeEntity(Long.parseLong(d.getDictValue()),d.getDictLabel()));
            }
        }
        // The notify also runs for other dictionary types, which leave the list unchanged.
        courseItemAdapter.notifyDataSetChanged();
    }

    /**
     * getCourseCategory and getDicts are the only callbacks here that have a body; the rest of the
     * view contract is left empty.
     */
    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void getCourseList(CourseResponse response) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse response) {

    }

    @Override
    public void pingCourse(BaseEntity response) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse response) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse data) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void getUserInfo(UserResponse response) {

    }


    @Override
    public void checkPeriodPing(CheckPeriodPingResponse response) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse response) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse response) {

    }


    @Override
    public void getTlsSig(TrtcSigResponse response) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity response) {

    }

    @Override
    public void LiveSendMQ(BaseEntity response) {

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
    public void updateStudyCurrentTime(BaseEntity response) {

    }


    @Override
    public void finishPeriod(BaseEntity response) {

    }

    @Override
    public void joinLivePeriod(BaseEntity response) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity response) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse response) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity response) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse response) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity response) {

    }

    @Override
    public void createExam(ExamResponse response) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse response) {

    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(CourseListEvent event) {

    }

    @Override
    public void onDestroyView() {
        // Unregistering here keeps the pairing with initView, so a recreated view can register
        // again without error.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
