/*
 * Drives the home screen. On setup it shows a one-time consent dialog, wires up three lists and
 * two image carousels, and asks the presenter for advert and index data. Those results come back
 * through getAdvList and getIndexData, which copy them into the lists the adapters display.
 * Pull-to-refresh repeats both requests. A version event from the event bus compares version
 * codes, records the outcome in shared preferences and can reveal an update panel whose button
 * downloads the package. Header shortcuts open other screens (two of them only after login) or
 * post a sticky event.
 */
package com.fs.edu.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fs.edu.R;
import com.fs.edu.adapter.IndexGoodsListItemAdapter;
import com.fs.edu.adapter.IndexLiveCourseItemAdapter;
import com.fs.edu.adapter.IndexTuiCourseItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.AdvEntity;
import com.fs.edu.bean.AdvResponse;
import com.fs.edu.bean.BannerEntity;
import com.fs.edu.bean.CourseEntity;
import com.fs.edu.bean.CoursePeriodEntity;
import com.fs.edu.bean.GoodsEntity;
import com.fs.edu.bean.IndexResponse;
import com.fs.edu.bean.VersionEntity;
import com.fs.edu.contract.HomeContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.MainEvent;
import com.fs.edu.event.VersionEvent;
import com.fs.edu.net.RetrofitClient;
import com.fs.edu.presenter.HomePresenter;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsListActivity;
import com.fs.edu.ui.home.lecturer.LecturerListActivity;
import com.fs.edu.ui.learn.ExamListActivity;
import com.fs.edu.ui.mine.CertificateSearchActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CaptureActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, OnRefreshListener {

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.centerbanner)
    XBanner centerbanner;
    @BindView(R.id.rc_live)
    RecyclerView rc_live;
    @BindView(R.id.rc_course)
    RecyclerView rc_course;
    @BindView(R.id.ll_head)
    RelativeLayout ll_head;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Displays lives horizontally; the other two adapters display courses and goods vertically,
     * all set up in initView.
     */
    IndexLiveCourseItemAdapter liveCourseItemAdapter;
    IndexTuiCourseItemAdapter tuiCourseItemAdapter;//推荐
    IndexGoodsListItemAdapter tuiGoodsItemAdapter;//推荐

    @BindView(R.id.rc_goods)
    RecyclerView rc_goods;

    @BindView(R.id.rl_update)
    RelativeLayout rl_update;
    @BindView(R.id.tv_update_conent)
    TextView tv_update_conent;
    @BindView(R.id.tv_update_title)
    TextView tv_update_title;

    /**
     * These three lists are the instances handed to the adapters in initView; getIndexData refills
     * them in place instead of replacing them.
     */
    List<CoursePeriodEntity> lives = new ArrayList<>();
    List<CourseEntity> courses = new ArrayList<>();
    List<GoodsEntity> goods = new ArrayList<>();
    /**
     * Top-carousel items, built from adverts whose location is 2 and read by position in the
     * carousel loader and click handler.
     */
    private List<BannerEntity> img_list = new ArrayList<>();
    /**
     * Centre-carousel items, built from adverts whose location is 3.
     */
    private List<BannerEntity> center_img_list = new ArrayList<>();


    /**
     * Set from getActivity() in initView; every click handler and the version handler use it.
     */
    Context ctx;
    /**
     * Set only when messageEventBus finds a newer version; update() reads its download URL.
     */
    VersionEntity versionEntity;

    private DownloadManager manager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Runs on the main thread for each posted VersionEvent while the fragment is registered
     * (between initView and onDestroyView). Both branches store the received code as a string
     * under "version", but only a newer code sets "isNew" to true and shows the panel. For
     * example, an installed code of 5 against an event code of 6 gives a compareTo result below 0,
     * which takes the update branch. A code string that is not a valid integer makes parseInt
     * throw.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(VersionEvent event) {
        //版本比较
        if (CommonUtil.getVersionCode(ctx).compareTo(Integer.parseInt(event.getVersion().getVersionCode().toString())) < 0) {
            // commit() writes synchronously, so the flag is on disk before the panel appears.
            SharedPreferences share = ctx.getSharedPreferences(Constants.VName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("isNew", true);
            editor.putString("version", event.getVersion().getVersionCode().toString());
            editor.commit();
            tv_update_conent.setText(event.getVersion().getNote());
            tv_update_title.setText("发现新版本 v" + event.getVersion().getVersionName());
            rl_update.setVisibility(View.VISIBLE);
            versionEntity = event.getVersion();
        } else {
            SharedPreferences share = ctx.getSharedPreferences(Constants.VName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("isNew", false);
            editor.putString("version", event.getVersion().getVersionCode().toString());
            editor.commit();
        }
    }

    @OnClick(R.id.btn_goto)
    public void update() {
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
     * Registration must stay paired with the unregister in onDestroyView; registering the same
     * instance twice makes EventBus throw. The consent check runs before the lists are built, and
     * the presenter requests are sent only after every adapter and carousel listener is in place,
     * so results always find them ready.
     */
    @Override
    protected void initView(View view) {
        //注册eventbus
        EventBus.getDefault().register(this);

        //阅读协议
        agreement();

        ctx = getActivity();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(ll_head)
                .init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));

        liveCourseItemAdapter = new IndexLiveCourseItemAdapter(R.layout.item_live, lives, ctx);
        // A local layout manager, separate from the download-manager field of the same name.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rc_live.setLayoutManager(manager);
        rc_live.setAdapter(liveCourseItemAdapter);
        liveCourseItemAdapter.setOnItemClickListener(new IndexLiveCourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CoursePeriodEntity entity) {
                Intent intent = new Intent(ctx, CourseDetailsActivity.class);
                intent.putExtra("courseNo", entity.getCourseNo());
                startActivity(intent);
            }
        });

        tuiCourseItemAdapter = new IndexTuiCourseItemAdapter(R.layout.item_course, courses, ctx);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rc_course.setLayoutManager(manager1);
        rc_course.setAdapter(tuiCourseItemAdapter);
        tuiCourseItemAdapter.setOnItemClickListener(new IndexTuiCourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseEntity entity) {
                Intent intent = new Intent(ctx, CourseDetailsActivity.class);
                intent.putExtra("courseNo", entity.getCourseNo());
                startActivity(intent);
            }
        });

        tuiGoodsItemAdapter = new IndexGoodsListItemAdapter(R.layout.item_tui_goods_list, goods, ctx);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rc_goods.setLayoutManager(manager2);
        rc_goods.setAdapter(tuiGoodsItemAdapter);
        tuiGoodsItemAdapter.setOnItemClickListener(new IndexGoodsListItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(GoodsEntity entity) {
                Intent intent = new Intent(ctx, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", entity.getGoodsId());
                startActivity(intent);
            }
        });

        // The loader indexes img_list by position, so that list must be the same one passed to
        // setBannerData. RoundedCorners takes its radius in pixels.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView mImageView = (ImageView) view;
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                //通过Glide加载图片
                Glide.with(ctx).load(img_list.get(position).getUrl()).apply(options).into(mImageView);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A link opens in the web screen only when it is non-empty and longer than five
                // characters. For example, a five-character value such as "abcde" is ignored.
                if (!Utils.isEmpty(img_list.get(position).getLinkUrl())){
                    if (img_list.get(position).getLinkUrl().length() > 5){

                        Intent intent = new Intent(ctx, H5Activity.class);
                        intent.putExtra("url", img_list.get(position).getLinkUrl());
                        intent.putExtra("title", img_list.get(position).getTitle());
                        startActivity(intent);
                    }
                }
            }
        });
        centerbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView mImageView = (ImageView) view;
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                //通过Glide加载图片
                Glide.with(ctx).load(center_img_list.get(position).getUrl()).apply(options).into(mImageView);
            }
        });
        centerbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (!Utils.isEmpty(center_img_list.get(position).getLinkUrl())){
                    if (center_img_list.get(position).getLinkUrl().length() > 5){

                        Intent intent = new Intent(ctx, H5Activity.class);
                        intent.putExtra("url", center_img_list.get(position).getLinkUrl());
                        intent.putExtra("title", center_img_list.get(position).getTitle());
                        startActivity(intent);
                    }
                }
            }
        });

        // Each request is answered asynchronously through getAdvList or getIndexData.
        mPresenter.getAdvList();
        mPresenter.getIndexData();

        // Setting even a null listener makes the panel clickable, so taps on it are consumed
        // rather than reaching the content underneath.
        rl_update.setOnClickListener(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes at once instead of waiting for the reloaded data.
        refreshLayout.finishRefresh();
        mPresenter.getAdvList();
        mPresenter.getIndexData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the top carousel is started and stopped with the fragment's visibility.
        xbanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter errors leave the screen as it was; each section keeps its last content.
     */
    @Override
    public void onError(Throwable e) {

    }


    @OnClick(R.id.ll_scan)
    public void openScan() {

        // requestEach emits one Permission result for the camera request. The scanner is started
        // with request code 1 only when the permission is granted. Both denied cases, with or
        // without a rationale, show the same toast.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            startActivityForResult(intent, 1);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(getActivity(), "拒绝权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "拒绝权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //去课程页面
    @OnClick(R.id.ll_search)
    public void openCourse() {
        // Posted as sticky so a subscriber that registers later still receives it; openMoreCourse
        // posts the same event.
        EventBus.getDefault().postSticky(new MainEvent(1));
    }

    @OnClick(R.id.ll_cer)
    public void openCert() {
        Intent intent = new Intent(getActivity(), CertificateSearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_ger)
    public void openLecturer() {
        // Without a login the user is sent to the login flow and the list screen is not opened;
        // openExam follows the same gate.
        if (CommonUtil.isLogin(ctx)) {
            Intent intent = new Intent(getActivity(), LecturerListActivity.class);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_live)
    public void openExam() {
        if (CommonUtil.isLogin(ctx)) {
            Intent intent = new Intent(getActivity(), ExamListActivity.class);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick({R.id.ll_qnzs, R.id.tv_goods_more})
    public void openGoods() {
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        startActivity(intent);
    }


    @OnClick({R.id.ll_message, R.id.tv_more_course})
    public void openMoreCourse() {
        EventBus.getDefault().postSticky(new MainEvent(1));
    }


    @Override
    public void getAdvList(AdvResponse response) {

        SharedPreferences share = getActivity().getSharedPreferences(Constants.SPBanner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("banner", new Gson().toJson(response.getData()));
        editor.commit();
        if (response.getData() != null) {
            if (response.getData().size() > 0) {
                center_img_list.clear();
                img_list.clear();
                for (AdvEntity s : response.getData()) {
                    // equals(2) compares boxed integers; a null location would throw here.
                    if (s.getAdvLocation().equals(2)) {
                        img_list.add(new BannerEntity(s.getAdvTitle(), s.getAdvImg(), s.getAdvUrl()));
                    } else if (s.getAdvLocation().equals(3)){
                        center_img_list.add(new BannerEntity(s.getAdvTitle(), s.getAdvImg(), s.getAdvUrl()));
                    }
                }
                xbanner.setBannerData(img_list);
                centerbanner.setBannerData(center_img_list);
            }
        }
    }

    @Override
    public void getIndexData(IndexResponse response) {
        // Each section is replaced only when its list is present, so a null section keeps what was
        // shown before.
        if (response.getLiveCourse() != null) {
            lives.clear();
            lives.addAll(response.getLiveCourse());
            liveCourseItemAdapter.notifyDataSetChanged();
        }
        if (response.getTuiCourse() != null) {
            courses.clear();
            courses.addAll(response.getTuiCourse());
            tuiCourseItemAdapter.notifyDataSetChanged();
        }
        if (response.getTuiGoods() != null) {
            goods.clear();
            goods.addAll(response.getTuiGoods());
            tuiGoodsItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the consent dialog until "isAgreement" has been saved as true. Agreeing saves the flag
     * and closes the dialog. Declining ends the process without saving, so the dialog appears
     * again on the next start.
     */
    private void agreement() {

        SharedPreferences sp = getActivity().getSharedPreferences(Constants.AGREEMENT, Context.MODE_PRIVATE);
        if (!Boolean.valueOf(sp.getBoolean("isAgreement", false))) {

            //创建对话框
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_agreement, null);
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
            // Touches outside the dialog do not close it, so one of the two buttons has to be
            // used.
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            dialog.getWindow().setAttributes(layoutParams);
            // A transparent window background leaves only the inflated layout's own styling
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            TextView tv_agreement = view.findViewById(R.id.tv_agreement);
            tv_agreement.setText(Html.fromHtml("欢迎使用EHS培训！在您使用前，请您认真阅读《用户协议》和《隐私政策》，以了解我们的服务内容和我们在收集和使用您的相关个人信息时的处理规则。"));
            String title = "欢迎使用EHS培训！在您使用前，请您认真阅读《用户协议》和《隐私政策》，以了解我们的服务内容和我们在收集和使用您的相关个人信息时的处理规则。";

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(title);
            //样式，《用户协议》
            ClickableSpan privacy = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", RetrofitClient.baseUrl + "h5/userAgreement");
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            // Offsets 22 to 28 (end exclusive) cover the six characters of the first bracketed
            // title. Counting the text gives the opening bracket at index 22 and the closing one
            // at 27. This span opens the user-agreement page.
            builder.setSpan(privacy, 22, 28, 0);

            //样式，《隐私政策》
            ClickableSpan agreement = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", RetrofitClient.baseUrl + "h5/privacyPolicy");
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            // Offsets 29 to 35 cover the second bracketed title, from its opening bracket at index
            // 29 to its closing one at 34. This span opens the privacy-policy page.
            builder.setSpan(agreement, 29, 35, 0);

            // Without LinkMovementMethod the text view would not pass taps to the clickable spans.
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
            // Replaces the text set from Html.fromHtml above with the spannable version, which
            // carries the clickable spans.
            tv_agreement.setText(builder, TextView.BufferType.SPANNABLE);

            //同意
            Button btn_areement = (Button) view.findViewById(R.id.btn_areement);
            btn_areement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保存到本地
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isAgreement", true);
                    editor.commit();
                    //dialog消失
                    dialog.dismiss();
                }
            });

            //不同意
            Button btn_no_areement = (Button) view.findViewById(R.id.btn_no_areement);
            btn_no_areement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //退出应用
                    System.exit(0);
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is destroyed stops version events from reaching views that
        // no longer exist, and it allows initView to register again later.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
