/*
 * Shows the user's profile page: a header with avatar, nickname, student number and VIP marks,
 * four counters, a horizontal list of recent courses, a banner carousel, and entry points to other
 * screens. On startup it first paints from JSON cached in SharedPreferences (bindBanner, bindData)
 * and then asks MinePresenter for fresh data. The presenter answers through getUserInfo and
 * getMyNewCourseStudy, which write the cache back and redraw. A UserInfoEvent on the EventBus
 * triggers the same refresh, or a reset to the logged-out look. Each @OnClick handler checks login
 * first and otherwise starts the login flow.
 */
package com.fs.edu.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fs.edu.R;
import com.fs.edu.adapter.MineCourseItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.AdvEntity;
import com.fs.edu.bean.BannerEntity;
import com.fs.edu.bean.MyNewCourseStueyEntity;
import com.fs.edu.bean.MyNewCourseStueyResponse;
import com.fs.edu.bean.UserCountEntity;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MineContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.UserInfoEvent;
import com.fs.edu.presenter.MinePresenter;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.stx.xhb.androidx.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment  extends BaseMvpFragment<MinePresenter> implements MineContract.View {


    /**
     * Host activity, captured in initView and then used as the Context for intents, the course
     * adapter and the Glide banner loads.
     */
    Context ctx;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.ll_user)
    LinearLayout ll_user;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_userno)
    TextView tv_userno;

    @BindView(R.id.tv_coin)
    TextView tv_coin;

    @BindView(R.id.tv_videocourse)
    TextView tv_videocourse;

    @BindView(R.id.tv_livecourse)
    TextView tv_livecourse;

    @BindView(R.id.tv_cert)
    TextView tv_cert;

    @BindView(R.id.rv_course)
    RecyclerView rv_course;

    @BindView(R.id.xbanner)
    XBanner xbanner;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.iv_vipIcon)
    ImageView iv_vipIcon;

    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;

    MineCourseItemAdapter mineCourseItemAdapter;

    /**
     * Course list given to the adapter in initView; later it is changed only in place with clear
     * and addAll, so it stays the object the adapter was constructed with.
     */
    List<MyNewCourseStueyEntity> courses = new ArrayList<>();

    UserEntity user;
    UserCountEntity count;

    /**
     * Banner entries for the carousel. The image loader and the click listener both index this
     * list by carousel position, so it must be the same list that bindBanner passes to
     * setBannerData.
     */
    private List<BannerEntity> img_list = new ArrayList<>();

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        ctx = getActivity();
        // This registration is balanced by the unregister in onDestroyView. EventBus throws if the
        // same subscriber is registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        // Dark status-bar icons, and rl_head is treated as the title bar so it gets top padding to
        // clear the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(rl_head)
                .init();

        mineCourseItemAdapter = new MineCourseItemAdapter(R.layout.item_mine_course, courses, ctx);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so recent courses scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_course.setLayoutManager(layoutManager);
        rv_course.setAdapter(mineCourseItemAdapter);
        mineCourseItemAdapter.setOnItemClickListener(new MineCourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(MyNewCourseStueyEntity courseEntity) {
                // Opening a course requires login. Otherwise login starts from the object returned
                // by ContentUtils.getContext, which must be an Activity for the cast to succeed.
                if (CommonUtil.isLogin(ctx)) {
                    Intent intent = new Intent(ctx, CourseChapterPeriodActivity.class);
                    intent.putExtra("courseNo", courseEntity.getCourseNo());
                    startActivity(intent);
                } else {
                    CommonUtil.doUserLogin((Activity) ContentUtils.getContext());
                }
            }
        });

        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Every banner image is stretched to the view with FIT_XY, and its corners are
                // rounded with radius 20.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(ctx).load(img_list.get(position).getUrl()).apply(options).into(imageView);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Links that are empty or at most five characters long are ignored. For example, a
                // five-character value like "http:" does nothing, while any longer link opens in
                // H5Activity with the banner's title.
                if (Utils.isEmpty(img_list.get(position).getLinkUrl()) || img_list.get(position).getLinkUrl().length() <= 5) {
                    return;
                }
                Intent intent = new Intent(ctx, H5Activity.class);
                intent.putExtra("url", img_list.get(position).getLinkUrl());
                intent.putExtra("title", img_list.get(position).getTitle());
                startActivity(intent);
            }
        });
        // Order matters: the cached banner and user data are painted first so the page is not
        // blank, then getData requests fresh data whose callbacks overwrite it.
        bindBanner();
        bindData();
        getData();
    }

    /**
     * Runs on the main thread because it touches views. When logged in, it reloads banners from
     * cache and refetches; bindData is not called here because getUserInfo calls it when the
     * response arrives. When logged out, it clears the page to defaults and starts login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(UserInfoEvent event) {
        if (CommonUtil.isLogin(getActivity())) {
            bindBanner();
            getData();
        } else {
            init();
            CommonUtil.doUserLogin(getActivity());
        }
    }

    /**
     * Fires both presenter requests; their results come back separately through getUserInfo and
     * getMyNewCourseStudy.
     */
    private void getData() {
        mPresenter.getUserInfo();
        mPresenter.getMyNewCourseStudy();
    }


    @OnClick(R.id.ll_livecourse)
    public void openLiveCourse() {
        if (CommonUtil.isLogin(getActivity())) {
            Intent intent = new Intent(ctx, MyCourseStudyListActivity.class);
            // The courseType extra selects what MyCourseStudyListActivity lists: 2 here, 1 from
            // openVideoCourse and 0 from moreCourse.
            intent.putExtra("courseType", 2);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_videocourse)
    public void openVideoCourse() {
        if (CommonUtil.isLogin(getActivity())) {
            Intent intent = new Intent(ctx, MyCourseStudyListActivity.class);
            intent.putExtra("courseType", 1);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_user)
    public void login() {
        if (CommonUtil.isLogin(getActivity())) {
            // A header tap opens the profile screen when logged in and otherwise starts login, the
            // same gate every handler below repeats.
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_service)
    public void service() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), ServiceActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_more_course)
    public void moreCourse() {
        if (CommonUtil.isLogin(getActivity())) {
            Intent intent = new Intent(ctx, MyCourseStudyListActivity.class);
            intent.putExtra("courseType", 0);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_my_coin)
    public void openMyCoin() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyCoinActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_cert)
    public void openCert() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyCertificateActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_study_trajectory)
    public void openStudy() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), LearningTrajectoryActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_my_exam)
    public void openExam() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyExamActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_my_exam_test)
    public void openExamTest() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyExamTestActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_my_order)
    public void openMyOrder() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_my_coupon)
    public void openMyCoupon() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyCouponActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_set)
    public void openSet() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(ctx, SettingActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.iv_msg)
    public void openMsg() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(ctx, MsgActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }


    /**
     * Resets the page to its logged-out look: default avatar, placeholder texts, hidden VIP marks,
     * zero counters and an empty course list. Used when no user is cached, when the user request
     * fails and when a logout event arrives.
     */
    private void init() {
        Glide.with(this).load(R.mipmap.head140).into(iv_head);
        tv_nickname.setText("请登录");
        tv_userno.setText("学号:");
        iv_vip.setVisibility(View.GONE);
        iv_vipIcon.setVisibility(View.GONE);
        tv_coin.setText("0");
        tv_livecourse.setText("0");
        tv_videocourse.setText("0");
        tv_cert.setText("0");
        courses.clear();
        mineCourseItemAdapter.notifyDataSetChanged();
    }

    private void bindData() {
        // Reads the cache written by getUserInfo; both the user and the counts are stored as JSON
        // strings in the Constants.SPName preferences.
        SharedPreferences sp = getActivity().getSharedPreferences(Constants.SPName, Activity.MODE_PRIVATE);
        // When nothing is cached, the lookup returns its default, Gson returns null, and the page
        // falls back to init.
        UserEntity user = new Gson().fromJson(sp.getString("user", ""), UserEntity.class);
        if (user != null) {
            tv_nickname.setText(user.getNickname());
            tv_userno.setText("学号:" + user.getUserNo());
            // VIP marks show only when userType is non-null and equals 2; any other value hides
            // both icons.
            if (user.getUserType() != null && user.getUserType().equals(2)) {
                iv_vip.setVisibility(View.VISIBLE);
                iv_vipIcon.setVisibility(View.VISIBLE);
            } else {
                iv_vip.setVisibility(View.GONE);
                iv_vipIcon.setVisibility(View.GONE);
            }
            // head140 shows while the avatar loads, and DiskCacheStrategy.ALL keeps both the
            // source and decoded images on disk for later visits.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.head140).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(user.getHeadImgUrl())
                    .apply(options)
                    .into(iv_head);
            // The counts live under their own key, which getUserInfo writes in the same commit as
            // the user.
            UserCountEntity userCountEntity = new Gson().fromJson(sp.getString("count", ""), UserCountEntity.class);
            tv_coin.setText(userCountEntity.getCoinCount());
            tv_videocourse.setText(userCountEntity.getVideoCourseCount());
            tv_livecourse.setText(userCountEntity.getLiveCourseCount());
            tv_cert.setText(userCountEntity.getCertCount());
        } else {
            init();
        }
    }

    /**
     * 设置banner
     */
    private void bindBanner() {
        // Cleared first so that calls from both initView and the event handler do not append
        // duplicate banners.
        img_list.clear();
        SharedPreferences sp = getActivity().getSharedPreferences(Constants.SPBanner, Activity.MODE_PRIVATE);
        List<AdvEntity> advEntiies = new Gson().fromJson(sp.getString("banner", ""), new TypeToken<List<AdvEntity>>() {
        }.getType());
        // Visibility depends on whether the stored list is non-empty before filtering, so the
        // container can be visible even when no entry passes the location check below.
        if (advEntiies != null && advEntiies.size() > 0) {
            ll_banner.setVisibility(View.VISIBLE);
            for (AdvEntity advEntity : advEntiies) {
                // Only advertisements whose location equals 4 are kept. Each one becomes a
                // BannerEntity built from its title, image and link.
                if (advEntity.getAdvLocation().equals(4)) {
                    img_list.add(new BannerEntity(advEntity.getAdvTitle(), advEntity.getAdvImg(), advEntity.getAdvUrl()));
                }
            }
            xbanner.setBannerData(img_list);
        } else {
            ll_banner.setVisibility(View.GONE);
        }


    }


    /**
     * The presenter's loading and error hooks are empty, so a failed request leaves the cached or
     * default content on screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no later event reaches views that are being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getUserInfo(UserResponse response) {

        // On success, the response is kept in fields and the user and counts are written as JSON
        // with a synchronous commit. bindData then redraws from that cache, so startup and refresh
        // share one rendering path. Any other code resets the page to logged-out defaults.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            user = response.getUser();
            count = response.getCounts();
            SharedPreferences sp = getActivity().getSharedPreferences(Constants.SPName, Activity.MODE_PRIVATE);
            android.content.SharedPreferences.Editor edit = sp.edit();
            edit.putString("user", new Gson().toJson(response.getUser()));
            edit.putString("count", new Gson().toJson(response.getCounts()));
            edit.commit();
            bindData();
        } else {
            init();
        }
    }

    @Override
    public void getMyNewCourseStudy(MyNewCourseStueyResponse response) {
        // Replaces the contents in place, keeping the list object the adapter was built with, then
        // redraws the whole list.
        courses.clear();
        courses.addAll(response.getData());
        mineCourseItemAdapter.notifyDataSetChanged();
    }
}
