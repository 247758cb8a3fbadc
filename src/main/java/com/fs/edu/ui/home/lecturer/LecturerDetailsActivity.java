/*
 * Shows one lecturer's profile: a header with avatar, name, teaching age and tags, above a
 * three-tab pager for introduction, courses and reviews. initView wires the three fragments to the
 * shared pager and sets up tabs and scroll handling. It then requests the lecturer's details using
 * the "lecturerNo" intent extra. The details response fills the header, passes the entity to the
 * introduction fragment and starts the course fetch. The reviews tab loads more when the scroll
 * view reaches its bottom, and that tab's title shows a total received through EventBus.
 */
package com.fs.edu.ui.home.lecturer;

import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.adapter.LecturerTagItemAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.LecturerCourseResponse;
import com.fs.edu.bean.LecturerDetailsResponse;
import com.fs.edu.bean.LecturerPingResponse;
import com.fs.edu.bean.TagEntity;
import com.fs.edu.contract.LecturerContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.LecturerPingTotalEvent;
import com.fs.edu.presenter.LecturerPresenter;
import com.fs.edu.ui.mine.ServiceActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.Utils;
import com.fs.edu.widget.AutoHeightViewPager;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LecturerDetailsActivity extends BaseMvpActivity<LecturerPresenter> implements LecturerContract.View {

    @Override
    protected void initInject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lecturer_details;
    }

    /**
     * Runs on the main thread and is not sticky, so a total posted before registration is never
     * delivered. It needs the tabs that setupWithViewPager creates; the third tab's label becomes
     * the reviews title with the total in parentheses.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(LecturerPingTotalEvent event) {
        xTabLayout.getTabAt(2).setText("评价(" + event.getTotal() + ")");
    }

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.ns_all_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.page)
    AutoHeightViewPager pager;
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    @BindView(R.id.iv_lecturer_img)
    CircleImageView iv_lecturer_img;
    @BindView(R.id.tv_lecturer)
    TextView tv_lecturer;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    List<String> titles = new ArrayList<>();
    LecturerDetailsFragment lecturerDetailsFragment;
    LecturerCourseFragment lecturerCourseFragment;
    LecturerPingFragment lecturerPingFragment;
    /**
     * Set from the intent in initView and passed to the reviews fragment; the course fragment
     * instead gets the number from the details response.
     */
    String lecturerNo = "";
    /**
     * Index of the selected page, updated by the page listener and read by the scroll listener;
     * only the value 2 triggers review loading.
     */
    Integer pageIndex = 1;

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setTitleBar();
        lecturerNo = getIntent().getStringExtra("lecturerNo");
        // Lays the content under a transparent status bar with light status text, and treats
        // rl_top as the title bar so it sits clear of the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .titleBar(rl_top).init();
        // Title order must match the fragment order below: introduction, courses and reviews at
        // indexes 0, 1 and 2.
        titles.add("个人介绍");
        titles.add("相关教程");
        titles.add("评价");
        fragmentList = new ArrayList<>();
        // Each fragment receives the shared pager and its index before the adapter creates its
        // view, because the details and course fragments read both in initView.
        lecturerDetailsFragment = new LecturerDetailsFragment();
        lecturerDetailsFragment.pager = pager;
        lecturerDetailsFragment.pageIndex = 0;
        fragmentList.add(lecturerDetailsFragment);
        lecturerCourseFragment = new LecturerCourseFragment();
        lecturerCourseFragment.pager = pager;
        lecturerCourseFragment.pageIndex = 1;
        fragmentList.add(lecturerCourseFragment);
        lecturerPingFragment = new LecturerPingFragment();
        lecturerPingFragment.lecturerNo = lecturerNo;
        lecturerPingFragment.pager = pager;
        lecturerPingFragment.pageIndex = 2;
        fragmentList.add(lecturerPingFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        // Keeps all three pages made: a page made again would load its reviews again or lose the details.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Stores the index for the scroll listener and asks the pager to reset its height
                // for the page now shown.
                pageIndex = position;
                pager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // v.getChildAt(0).getMeasuredHeight() 内容占据高度
            // 滚动到底部
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                if (pageIndex == 2) {
                    lecturerPingFragment.loadData();
                }
                Log.i("---------", "BOTTOM SCROLL");
            }
        });
        // Builds the tabs from the pager's adapter, so it must come after setAdapter; getTabAt(2)
        // in messageEventBus depends on the tabs made here.
        xTabLayout.setupWithViewPager(pager);
        xTabLayout.getTabAt(0).select();
        mPresenter.getLecturerDetails(lecturerNo);
    }


    @Override
    public void getLecturerDetails(LecturerDetailsResponse response) {
        // The avatar is centre-cropped and then given 8 px rounded corners. A placeholder shows
        // while it loads, and both source and resized images are cached on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head140)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));

        Glide.with(this)
                .load(response.getData().getHeadImgUrl())
                .apply(options)
                .into(iv_lecturer_img);
        tv_lecturer.setText(response.getData().getLecturerName());
        tv_age.setText("教龄" + response.getData().getTeachingAge() + "年");
        // The entity is assigned before bindData because bindData reads it.
        lecturerDetailsFragment.detailsEntity = response.getData();
        lecturerDetailsFragment.bindData();
        // Course loading waits for this response and uses its lecturer number, not the intent
        // extra.
        lecturerCourseFragment.getData(response.getData().getLecturerNo());

        if (!Utils.isEmpty(response.getData().getTag())) {
            // Tags arrive as one comma-separated string; "a,b,c" yields three TagEntity items in a
            // horizontal strip. With an empty tag string, the strip gets no adapter.
            String[] tag = response.getData().getTag().split(",");
            List<TagEntity> list = new ArrayList<>();
            for (String str : tag) {
                list.add(new TagEntity(str));
            }
            LecturerTagItemAdapter adapter = new LecturerTagItemAdapter(R.layout.item_lecturer_tag, list, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rv_tag.setLayoutManager(layoutManager);
            rv_tag.setAdapter(adapter);
        }
    }

    @Override
    public void getLecturerCourse(LecturerCourseResponse response) {

    }

    @Override
    public void getLecturerPingList(LecturerPingResponse response) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @OnClick(R.id.iv_back)
    public void goback() {
        finish();
    }

    @OnClick(R.id.ll_service)
    public void openService() {
        // Opens the service screen only for a logged-in user; otherwise it starts the login flow.
        if (CommonUtil.isLogin(this)) {
            startActivity(new Intent(this, ServiceActivity.class));
        } else {
            CommonUtil.doUserLogin(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the EventBus registration made in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
