/*
 * Runs the student side of a live lesson in landscape: the lecturer's camera and screen-share
 * video, a shared whiteboard, a group chat, a link-mic request and a lesson rating panel. initView
 * asks the presenter for the report-interval dictionary and the live period. getLivePeriod stores
 * the user, lecturer and period and requests a signature; getTlsSig then enters the TRTC room as
 * audience and logs into IM. After IM login the activity joins the chat group named by the period
 * id, where custom command messages switch layouts and turn chat and rating on or off. Separately,
 * the finishPeriod callback fetches the study record, which seeds a per-second counter that
 * reports watch progress at random intervals and keeps a failed report in SharedPreferences for
 * the next attempt.
 */
package com.fs.edu.ui.course;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.adapter.IMMsgAdapter;
import com.fs.edu.adapter.PingStarItemAdapter;
import com.fs.edu.adapter.PingTagsItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseChapterPeriodEntity;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePeriodPingParam;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.CourseStudyLogsEntity;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.IMMsgEntity;
import com.fs.edu.bean.LecturerEntity;
import com.fs.edu.bean.LiveConfigEntity;
import com.fs.edu.bean.LiveConfigParam;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.PingStarEntity;
import com.fs.edu.bean.PingTagEntity;
import com.fs.edu.bean.RedisPeriodParamEnity;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CoursePeriodListEvent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.TXLiteAVCode;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the CourseContract view, so the presenter delivers every network result to one of the
 * callbacks below; callbacks this screen has no use for are left empty.
 */
public class CourseLiveActivity extends BaseMvpActivity<CoursePresenter> implements CourseContract.View {

    /**
     * Set to the activity itself in initView; Glide and toasts inside the listeners use it.
     */
    Context ctx;

    private static final int REQ_PERMISSION_CODE = 0x1000;
    /**
     * TRTC engine handle, created by enterRoom and cleared by exitRoom; remote-video callbacks and
     * the camera commands use it, so they depend on enterRoom having run.
     */
    private TRTCCloud mTRTCCloud;
    /**
     * Index 0 holds the lecturer camera view and index 1 the screen view; the code switches the
     * camera between them according to videoPosition.
     */
    private List<TXCloudVideoView> mRemoteViewList;
    V2TIMManager v2TIMManager;
    V2TIMCallback v2TIMCallback;
    /**
     * Signature returned by getTlsSig; the TRTC room, the IM login and the whiteboard all
     * authenticate with it.
     */
    String userIdSig;

    @BindView(R.id.board_view_container)
    FrameLayout board_view_container;
    /**
     * Whiteboard controller, null until a board command or sync data arrives, and set back to null
     * by releaseBoard.
     */
    TEduBoardController mBoard;

    @BindView(R.id.ll_send)
    LinearLayout ll_send;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_member_count)
    TextView tv_member_count;

    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    IMMsgAdapter adapter;
    /**
     * Chat history shown by adapter; updateMsgList keeps it at 50 entries or fewer.
     */
    List<IMMsgEntity> msgs = new ArrayList<>();

    /**
     * Executor driving the progress counter; each stop path shuts it down and nulls it, so the
     * null check tells whether reporting is still running.
     */
    public ScheduledExecutorService mScheduledExecutorService;
    @BindView(R.id.iv_btn)
    ImageView iv_btn;

    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    @BindView(R.id.rl_close)
    RelativeLayout rl_close;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.iv_net)
    ImageView iv_net;

    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Live switches (chat, rating, link mic) from getLiveConfig; the openIm, closeIm, openPing and
     * closePing commands update it later so send() and lianmai() see the current state.
     */
    LiveConfigEntity liveConfig;

    @BindView(R.id.ll_lianmai)
    LinearLayout ll_lianmai;

    @BindView(R.id.tv_link_mic)
    TextView tv_link_mic;

    @BindView(R.id.tv_period_name)
    TextView tv_period_name;

    @BindView(R.id.ll_no_screen)
    LinearLayout ll_no_screen;

    @BindView(R.id.ll_no_main)
    LinearLayout ll_no_main;

    LecturerEntity lecturer;

    UserEntity user;

    /**
     * Period id from the launching intent; 0 when the extra is absent.
     */
    Long periodId;

    /**
     * Filled by getLivePeriod and replaced by getPeriodRecordList; its id doubles as the TRTC room
     * id, the IM group id and the whiteboard class id.
     */
    CourseChapterPeriodEntity period;

    /**
     * Countdown of the remaining live time; onDestroy cancels it.
     */
    CountDownTimer timer;

    private static final String STATES_KEY = "1";

    @BindView(R.id.ckb_is_anonymous)
    CheckBox ckb_is_anonymous;

    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;

    PingTagsItemAdapter pingTagsItemAdapter;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_ping)
    LinearLayout ll_ping;

    /**
     * Study record from getPeriodRecordList; its current times seed the progress counter.
     */
    CourseStudyLogsEntity studyLogsEntity;

    @BindView(R.id.et_ping_content)
    EditText et_ping_content;
    @BindView(R.id.fl_ping)
    FrameLayout fl_ping;
    @BindView(R.id.rv_star)
    RecyclerView rv_star;
    PingStarItemAdapter pingStarItemAdapter;

    V2TIMSimpleMsgListener v2TIMSimpleMsgListener;

    /**
     * Which remote view shows the lecturer camera: 1 is mRemoteViewList index 0, 2 is index 1.
     * onUserVideoAvailable reads it when the camera stream comes and goes.
     */
    Integer videoPosition = 1;

    @Override
    protected void initInject(ActivityComponent component) {
        // Dependency injection fills mPresenter; this must happen before initView uses the
        // presenter.
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The screen stays on for the whole lesson, since viewers may not touch the device for
        // long periods.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_live;
    }

    /**
     * Seconds left until the next progress report; the executor counts it down once per second.
     */
    private int currentInt = 0;

    /**
     * Length of the interval last drawn; it goes into each report as ss.
     */
    private int oldInt = 0;

    /**
     * Seconds of the period watched so far, seeded from the study record and raised once per tick.
     */
    private int times = 0;

    /**
     * Sent as the report's times field; nothing in this class assigns it after its declaration.
     */
    private int redisTime = 0;

    /**
     * Upper bound in seconds for the random report interval; getDicts replaces it with the
     * configured value, or with 20 when none is usable.
     */
    private int currentRate = 5;

    /**
     * 1 once checkPeriodPing reports that this period is already rated; getLiveConfig then keeps
     * the rating entry hidden.
     */
    int isPing = 0;

    Boolean isLinkMic = false;


    List<PingStarEntity> pingStars = new ArrayList<>();


    /**
     * Selected rating from 1 to 5; 0 means nothing chosen, and submitPing rejects that.
     */
    Integer star = 0;

    /**
     * Tag choices from the edu_lecturer_ping_tag dictionary; the tag adapter shows this same list,
     * so getDicts refills it in place.
     */
    List<PingTagEntity> pingTags = new ArrayList<>();

    /**
     * Titles of the checked tags, rebuilt on each tag click and joined with commas when the rating
     * is submitted.
     */
    List<String> tags = new ArrayList<>();

    @Override
    public void initView() {
        ctx = this;
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        // Reset before the dictionary reply arrives, so the first draw is never left without a
        // bound.
        currentRate = 5;
        times = 0;
        // The reply reaches getDicts, which sets currentRate.
        mPresenter.getDicts("Details_timer");
        checkPermission();
        // The live period, the online count and the IM group below all depend on this id.
        periodId = getIntent().getLongExtra("periodId", 0);

        // The order of these two views defines the index convention used by videoPosition.
        mRemoteViewList = new ArrayList<>();
        mRemoteViewList.add((TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_1));
        mRemoteViewList.add((TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_screen));
        // The adapter holds the same msgs list, so updateMsgList only has to notify it after
        // changing the list.
        adapter = new IMMsgAdapter(R.layout.item_im_msg, msgs, this);
        rv_msg.setFocusableInTouchMode(false);
        final LinearLayoutManager manager = new LinearLayoutManager(CourseLiveActivity.this, RecyclerView.VERTICAL, false);
        rv_msg.setLayoutManager(manager);
        rv_msg.setAdapter(adapter);

        // Starts the chain getLivePeriod, then getTlsSig, then room entry and IM.
        mPresenter.getLivePeriod(periodId);
        mPresenter.GetOnlineUserNumber(periodId);
    }

    /**
     * Name of the SharedPreferences file that holds one unsent progress report between attempts.
     */
    String KEY_SEARCH_HISTORY_KEYWORD = "key_y_keyword";

    @Override
    public void getDicts(DictResponse response) {
        // Tag dictionary: rebuilds pingTags from the labels with nothing checked, so reopening the
        // panel clears earlier picks.
        if ("edu_lecturer_ping_tag".equals(response.getDictType()) && response.getDicts() != null) {
            pingTags.clear();
            for (DictEntity entity : response.getDicts()) {
                PingTagEntity pingTagEntity = new PingTagEntity();
                pingTagEntity.setChecked(false);
                pingTagEntity.setTitle(entity.getDictLabel());
                pingTags.add(pingTagEntity);
            }
        }
        // the tag adapter only exists once the rating panel has been opened
        if (pingTagsItemAdapter != null) {
            pingTagsItemAdapter.notifyDataSetChanged();
        }
        // Only the Details_timer dictionary goes on past this point; other dictionary types stop
        // here.
        if (!"Details_timer".equals(response.getDictType())) {
            return;
        }
        // On success the raw list is cached as JSON under Details_timer in the app's config
        // preferences.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            SharedPreferences sp = getSharedPreferences(Constants.SPCONFIG, MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            Gson gson = new Gson();
            edit.putString("Details_timer", gson.toJson(response.getDicts()));
            edit.commit();
            // Each entry overwrites currentRate, so the last entry wins; for example values "8"
            // then "" leave 20. An empty list keeps the current value.
            for (DictEntity dict : response.getDicts()) {
                if (!Utils.isEmpty(dict.getDictValue())) {
                    currentRate = Integer.valueOf(dict.getDictValue());
                } else {
                    currentRate = 20;
                }
            }

        } else {
            // A failed lookup falls back to a 20-second upper bound.
            currentRate = 20;
        }
    }

    @Override
    public void getLivePeriod(LivePeriodResponse response) {
        // Any non-success code shows the server message and closes the screen, since nothing else
        // can work without the period.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            LiveConfigParam liveConfigParam = new LiveConfigParam();
            liveConfigParam.setPeriodId(periodId);
            mPresenter.getLiveConfig(liveConfigParam);
            // The start call and the finish call are both sent as soon as the period loads; the
            // finishPeriod callback is what fetches the study record and starts the progress
            // counter.
            mPresenter.doStartPeriod(response.getPeriod().getPeriodId());
            mPresenter.finishPeriod(response.getPeriod().getPeriodId());

            lecturer = response.getLecturer();
            user = response.getUser();
            period = response.getPeriod();
            tv_period_name.setText(period.getPeriodName());

            // Student ids carry a "U" prefix; the same id is used for the TRTC room, IM login and
            // the whiteboard, while the lecturer appears as "T" (camera) or "S" (screen).
            mPresenter.getTlsSig("U" + user.getUserNo(), "android", CommonUtil.getVersionCode(ctx).toString());
            // Counts down the server's remaining time in one-second ticks and closes the screen
            // when it runs out.
            timer = new CountDownTimer(response.getRemainTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Days are computed only to take them out of the hours; the label shows hours,
                    // minutes and seconds. For example 3,725,000 ms gives 0 days, 1 hour, 2
                    // minutes, 5 seconds.
                    long day = millisUntilFinished / (3600000 * 24);
                    long hours = (millisUntilFinished - day * (3600000 * 24)) / 3600000;
                    long minutes = (millisUntilFinished - day * (3600000 * 24) - hours * 3600000) / 60000;
                    long seconds = (millisUntilFinished - day * (3600000 * 24) - hours * 3600000 - minutes * 60000) / 1000;
                    // A width-2 format padded with spaces and then turned to zeros gives two
                    // digits, so the example reads 01:02:05.
                    String strHour = String.format("%2d", hours).replace(" ", "0");
                    String strMin = String.format("%2d", minutes).replace(" ", "0");
                    String strSec = String.format("%2d", seconds).replace(" ", "0");
                    tv_time.setText(strHour + ":" + strMin + ":" + strSec);
                }

                @Override
                public void onFinish() {
                    // The live time has ended, so the screen closes; onDestroy then does the
                    // cleanup.
                    finish();
                }
            }.start();
        } else {
            ToastUtil.toast(this, response.getMsg());
            finish();
        }
    }

    @Override
    public void getTlsSig(TrtcSigResponse response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            // The signature must be stored before enterRoom and initIM, because both read
            // userIdSig.
            userIdSig = response.getData();
            enterRoom();
            initIM();
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void GetOnlineUserNumber(BaseEntity response) {
        Log.i("Alax", "GetOnlineUserNumber: " + response.getCode());
    }

    @Override
    public void finishPeriod(BaseEntity response) {
        // The result of the finish call is not checked; any reply moves on to loading the study
        // record.
        mPresenter.getPeriodRecordList(periodId);
    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            period = response.getPeriod();
            studyLogsEntity = response.getStudyLog();
            // Counting resumes from the server's watched seconds instead of 0, so reports keep
            // adding up across visits.
            times = studyLogsEntity.getCurrentTimes().intValue();

            // Only here does progress reporting start, so it waits for the study record.
            setTimerShow();
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void getLiveConfig(LiveConfigResponse response) {
        liveConfig = response.getData();
        // Chat input works only when the config explicitly allows IM; a missing config counts as
        // muted, with the button reading 禁言 instead of 发送.
        if (liveConfig != null && liveConfig.getIsIm() == 1) {
            tv_send.setText("发送");
            et_content.setEnabled(true);
        } else {
            tv_send.setText("禁言");
            et_content.setEnabled(false);
        }
        // The rating entry shows only when rating is enabled and this user has not yet rated.
        if (liveConfig != null && liveConfig.getIsPing() == 1 && isPing == 0) {
            ll_ping.setVisibility(View.VISIBLE);
        } else {
            ll_ping.setVisibility(View.GONE);
        }
    }

    @Override
    public void pingCoursePeriod(BaseEntity response) {
        // Closes the wait dialog opened by submitPing whatever the outcome, then shows the server
        // message.
        WaitDialog.dismiss();
        ToastUtil.toast(this, response.getMsg());
        if (response.getCode() == Constants.SUCCESS_CODE) {
            // The sticky event lets the period list refresh when it next subscribes; the panel
            // closes only on success.
            EventBus.getDefault().postSticky(new CoursePeriodListEvent());
            fl_ping.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse response) {
        // Stored so that a later getLiveConfig keeps the rating entry hidden after a rating
        // exists.
        isPing = response.getIsPing();
        if (response.getIsPing().equals(1)) {
            ToastUtil.toast(this, "您已评价过此课时，不能重复评价。");
        } else {
            fl_ping.setVisibility(View.VISIBLE);

            // Five fresh stars valued 1 to 5, all unchecked, each time the panel opens.
            pingStars.clear();
            for (int i = 0; i < 5; i++) {
                PingStarEntity pingStarEntity = new PingStarEntity();
                pingStarEntity.setStar(i + 1);
                pingStarEntity.setChecked(false);
                pingStars.add(pingStarEntity);
            }
            pingStarItemAdapter = new PingStarItemAdapter(R.layout.item_ping_star, pingStars, CourseLiveActivity.this);
            final LinearLayoutManager manager = new LinearLayoutManager(CourseLiveActivity.this, RecyclerView.HORIZONTAL, false);
            rv_star.setLayoutManager(manager);
            rv_star.setAdapter(pingStarItemAdapter);
            // Clicking star N checks every star up to N and clears the rest; clicking 3 checks 1,
            // 2 and 3 and sets star to 3.
            pingStarItemAdapter.setOnItemClickListener(new PingStarItemAdapter.OnItemClickListener() {
                @Override
                public void onClick(PingStarEntity star) {
                    star.setChecked(true);
                    CourseLiveActivity.this.star = star.getStar();
                    // Clicking the same star again keeps it checked, so this control never returns
                    // to 0.
                    for (int i = 0; i < 5; i++) {
                        if (pingStars.get(i).getStar() <= star.getStar()) {
                            pingStars.get(i).setChecked(true);
                        } else {
                            pingStars.get(i).setChecked(false);
                        }
                    }
                    pingStarItemAdapter.notifyDataSetChanged();
                }
            });

            // Tag labels arrive asynchronously in getDicts, which fills pingTags and notifies the
            // adapter built just below.
            mPresenter.getDicts("edu_lecturer_ping_tag");

            // Built on the shared pingTags list, so the in-place refill in getDicts appears
            // without replacing the adapter.
            pingTagsItemAdapter = new PingTagsItemAdapter(R.layout.item_ping_tag, pingTags, CourseLiveActivity.this);

            rv_tag.setLayoutManager(new FlexboxLayoutManager(CourseLiveActivity.this, FlexDirection.ROW, FlexWrap.WRAP));
            rv_tag.setAdapter(pingTagsItemAdapter);
            // A click flips that tag's state, and tags is then rebuilt from every checked entry,
            // so it follows list order and not click order.
            pingTagsItemAdapter.setOnItemClickListener(new PingTagsItemAdapter.OnItemClickListener() {
                @Override
                public void onClick(PingTagEntity itemData) {
                    itemData.setChecked(!itemData.getChecked());
                    tags.clear();
                    // Rebuilding instead of adding or removing one title keeps tags free of
                    // duplicates.
                    for (PingTagEntity ele : pingTags) {
                        if (ele.getChecked()) {
                            tags.add(ele.getTitle());
                        }
                    }
                    pingTagsItemAdapter.notifyDataSetChanged();
                }
            });

            // The old watcher is removed before a new one is added, so reopening the panel does
            // not stack counters.
            et_ping_content.removeTextChangedListener(pingWatcher);
            pingWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Shows the typed length against 200, for example 37/200.
                    tv_count.setText(et_ping_content.getText().length()+"/200");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            et_ping_content.addTextChangedListener(pingWatcher);
        }

    }

    TextWatcher pingWatcher;

    @BindView(R.id.tv_count)
    TextView tv_count;

    private void setTimerShow() {
        // Draws a whole number from 1 to currentRate; with a rate of 5 the next report comes after
        // 1 to 5 seconds.
        currentInt = (int) (Math.random() * currentRate + 1);
        oldInt = currentInt;
        // A new executor is created on each call; the stop paths shut down whichever one the field
        // holds.
        mScheduledExecutorService = new ScheduledThreadPoolExecutor(2);
        //设置要被安排执行的task，第二个参数：多久后开始第一次执行Task，第三个参数：每次执行的间隔，第四个参数：执行的时间单位
        mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Runs on an executor thread once a second: each tick adds one watched second and
                // brings the next report one second closer.
                currentInt--;
                times++;
                Log.i("Alex_currentInt", currentInt + "");
                // When the interval ends, the report uses oldInt from the previous draw, so ss is
                // the length that just passed; a new interval is drawn afterwards.
                if (currentInt <= 0) {
                    getLiveData(times);
                    currentInt = (int) (Math.random() * currentRate + 1);
                    oldInt = currentInt;
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * A stored earlier report takes priority: while one exists it is resent and the current count
     * waits for a later tick.
     */
    public void getLiveData(int times) {
        SharedPreferences mSharedPreferences = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE);
        String userNo = mSharedPreferences.getString("userNo", "");
        // userNo is written only by SharedPrefAddData, so a non-empty value means an earlier
        // report failed.
        if (!Utils.isEmpty(userNo)) {
            SharedPrefData();
        } else {
            sendRedisPeriod(times);
        }
    }

    @Override
    public void sendRedisPeriod(BaseEntity response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            // A reply whose message parses to 1 stops the executor, which ends reporting for this
            // visit.
            if (response.getMsg().equals(1) || Integer.valueOf(response.getMsg()) == 1) {
                if (mScheduledExecutorService != null) {
                    mScheduledExecutorService.shutdown();
                    mScheduledExecutorService = null;
                    Log.i("Alex_times", "shutdown");
                }
            }
            // A successful send clears the pending-report file, so the next interval reports live
            // values again.
            removePrefData();
        } else {
            // A failure keeps the current values so the next interval resends them through
            // SharedPrefData.
            SharedPrefAddData();
        }
    }

    public void removePrefData() {
        SharedPreferences preferences = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
        Log.i("Alex_times", "removePrefData：清除");
    }

    public void SharedPrefAddData() {
        SharedPreferences preferences = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Every value is stored as a string; SharedPrefData parses the numeric ones back.
        edit.putString("userNo", user.getUserNo());
        edit.putString("periodId", String.valueOf(periodId));
        // Stores the current oldInt and then increments the field; with oldInt at 4 it stores "4"
        // and leaves 5.
        edit.putString("ss", String.valueOf(oldInt++));
        edit.putString("completeTimes", period.getVideoLength());
        edit.putString("currentTimes", String.valueOf(times));
        edit.putString("times", String.valueOf(redisTime));
        edit.commit();
    }

    /**
     * One parameter object shared by both send paths; each send sets all six fields before use.
     */
    RedisPeriodParamEnity periodParamEnity = new RedisPeriodParamEnity();

    public void SharedPrefData() {
        SharedPreferences preferences = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE);
        String userNo = preferences.getString("userNo", "");
        // Reads back the fields written by SharedPrefAddData; the userNo check in getLiveData
        // means they were written together.
        Long periodId = Long.valueOf(preferences.getString("periodId", ""));
        Integer ss = Integer.valueOf(preferences.getString("ss", ""));
        String completeTimes = preferences.getString("completeTimes", "");
        String currentTimes = preferences.getString("currentTimes", "");
        Integer times = Integer.valueOf(preferences.getString("times", ""));

        // The request goes out only when user, period, ss and times are all present.
        if (!Utils.isEmpty(userNo) && !Utils.isEmpty(periodId) && !Utils.isEmpty(ss) && !Utils.isEmpty(times)) {
            periodParamEnity.setPeriodId(periodId);
            periodParamEnity.setCompleteTimes(completeTimes);
            periodParamEnity.setCurrentTimes(currentTimes);
            periodParamEnity.setTimes(times);
            periodParamEnity.setSs(ss);
            periodParamEnity.setUserNo(userNo);
            mPresenter.sendRedisPeriod(periodParamEnity);

        }
    }

    public void sendRedisPeriod(int times) {

        // Live values: completeTimes is the period's video length and currentTimes is the watched
        // second count passed in.
        periodParamEnity.setPeriodId(periodId);
        periodParamEnity.setCompleteTimes(period.getVideoLength());
        periodParamEnity.setCurrentTimes(String.valueOf(times));
        periodParamEnity.setTimes(redisTime);
        // ss is the random interval that just ended, which sets how many seconds this report
        // covers.
        periodParamEnity.setSs(oldInt);
        periodParamEnity.setUserNo(user.getUserNo());

        mPresenter.sendRedisPeriod(periodParamEnity);
    }

    /**
     * Forces landscape each time the screen comes to the front, before the base class resumes.
     */
    @Override
    protected void onResume() {
        //设置横屏
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    @OnClick(R.id.tv_back)
    public void back() {
        closeLive();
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

    @Override
    public void getCourseList(CourseResponse response) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse response) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse response) {

    }

    @Override
    public void getCourseCategory(CourseCategoryResponse response) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse response) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse response) {

    }

    @Override
    public void getUserInfo(UserResponse response) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity response) {

    }

    @Override
    public void doFinishPeriod(BaseEntity response) {

    }

    @Override
    public void doStartPeriod(BaseEntity response) {

    }

    @Override
    public void doStudyPeriod(BaseEntity response) {

    }

    @Override
    public void joinLivePeriod(BaseEntity response) {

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
    public void LiveSendLiveMQ(BaseEntity response) {

    }

    @Override
    public void getVersion(VersionResponseEntity response) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void pingCourse(BaseEntity response) {

    }

    private void closeLive() {
        // The close paths all ask first: confirming finishes the screen, posts the list-refresh
        // event and stops reporting, while cancel does nothing.
        SelectDialog.show(CourseLiveActivity.this, "提示", "确定退出直播吗", "确定", (dialog, which) -> {
            CourseLiveActivity.this.finish();
            EventBus.getDefault().postSticky(new CoursePeriodListEvent());
            // Reporting stops here at once, because onDestroy runs only later.
            if (mScheduledExecutorService != null) {
                mScheduledExecutorService.shutdown();
                mScheduledExecutorService = null;
            }
        }, "取消", (dialog, which) -> {

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is taken over; key repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            closeLive();
            return true;
        }
        // Other keys keep their normal behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ll_right)
    public void closeRight() {
        // Toggles the side panel and swaps the arrow icon so it points the way the panel will move
        // next.
        if (ll_right.getVisibility() == View.GONE) {
            ll_right.setVisibility(View.VISIBLE);
            Glide.with(ctx).load(R.mipmap.right).into(iv_btn);
        } else {
            ll_right.setVisibility(View.GONE);
            Glide.with(ctx).load(R.mipmap.left).into(iv_btn);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the room and the IM listener, then removes the board, before the views go away.
        exitRoom();
        releaseBoard();
        if (timer != null) timer.cancel();

        // Counters are reset to zero together with the executor shutdown below.
        times = 0;
        currentInt = 0;

        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }

        // Posted again here so the period list refreshes however the screen was closed.
        EventBus.getDefault().postSticky(new CoursePeriodListEvent());
        super.onDestroy();
    }

    private void exitRoom() {
        // Stops local capture and detaches the listener so no callback reaches this activity after
        // it leaves.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
        }
        // The shared engine is destroyed, so the next enterRoom gets a fresh instance.
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();

        // Removes the message listener so later group messages no longer reach this activity's
        // views.
        if (v2TIMManager != null) {
            v2TIMManager.removeSimpleMsgListener(v2TIMSimpleMsgListener);
        }
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    /**
     * Non-static inner class: most callbacks reach the activity's fields directly, and only
     * onError goes through the weak reference.
     */
    private class TRTCCloudImplListener extends TRTCCloudListener {

        /**
         * Weak link to the activity, used by onError to show its toast and leave the room.
         */
        private WeakReference<CourseLiveActivity> mContext;

        public TRTCCloudImplListener(CourseLiveActivity activity) {
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            super.onNetworkQuality(localQuality, remoteQuality);
            // Each quality level from the SDK maps to one network icon; values outside 0 to 6
            // leave the current icon.
            if (localQuality.quality == 0) {
                Glide.with(ctx).load(R.mipmap.net_1).into(iv_net);
            } else if (localQuality.quality == 1) {
                Glide.with(ctx).load(R.mipmap.net_2).into(iv_net);
            } else if (localQuality.quality == 2) {
                Glide.with(ctx).load(R.mipmap.net_5).into(iv_net);
            } else if (localQuality.quality == 3) {
                Glide.with(ctx).load(R.mipmap.net_7).into(iv_net);
            } else if (localQuality.quality == 4) {
                Glide.with(ctx).load(R.mipmap.net_3).into(iv_net);
            } else if (localQuality.quality == 5) {
                Glide.with(ctx).load(R.mipmap.net_4).into(iv_net);
            } else if (localQuality.quality == 6) {
                Glide.with(ctx).load(R.mipmap.net_6).into(iv_net);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            Log.i("订阅audio" + userId, "");
            // Streams from ids starting with "U" (other students) are muted, so only the
            // lecturer's audio plays.
            if (userId.substring(0, 1).equals("U")) {
                mTRTCCloud.muteRemoteAudio(userId, true);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            Log.i("订阅" + userId, "");
            // When a stream arrives its view is shown and its placeholder hidden; when it goes
            // away the reverse happens.
            if (available) {
                // The lecturer camera goes to whichever view videoPosition selects.
                if (userId.equals("T" + lecturer.getLecturerNo())) {
                    if (videoPosition == 1) {
                        mRemoteViewList.get(0).setVisibility(View.VISIBLE);
                        mTRTCCloud.startRemoteView(userId, mRemoteViewList.get(0));
                        ll_no_main.setVisibility(View.GONE);
                    } else if (videoPosition == 2) {
                        mRemoteViewList.get(1).setVisibility(View.VISIBLE);
                        mTRTCCloud.startRemoteView(userId, mRemoteViewList.get(1));
                        ll_no_screen.setVisibility(View.GONE);
                    }

                } else if (userId.equals("S" + lecturer.getLecturerNo())) {
                    // The lecturer screen-share stream always uses the screen view at index 1.
                    mTRTCCloud.startRemoteView(userId, mRemoteViewList.get(1));
                    ll_no_screen.setVisibility(View.GONE);
                }
            } else {
                // Rendering stops for any user whose video goes away, before the layout is
                // updated.
                mTRTCCloud.stopRemoteView(userId);
                if (userId.equals("T" + lecturer.getLecturerNo())) {
                    if (videoPosition == 1) {
                        mRemoteViewList.get(0).setVisibility(View.GONE);
                        ll_no_main.setVisibility(View.VISIBLE);
                    } else if (videoPosition == 2) {
                        mRemoteViewList.get(1).setVisibility(View.GONE);
                        ll_no_screen.setVisibility(View.VISIBLE);
                    }
                } else if (userId.equals("S" + lecturer.getLecturerNo())) {
                    ll_no_screen.setVisibility(View.VISIBLE);
                }
            }
        }


        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // If the activity is already gone the error is dropped.
            CourseLiveActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();

                // When entering the room fails, all sessions are torn down through exitRoom; other
                // errors only show a toast.
                if (errCode == TXLiteAVCode.ERR_ROOM_ENTER_FAIL) {
                    activity.exitRoom();
                }
            }
        }
    }


    /**
     * Collects every missing permission and requests them all in one dialog; returns false when a
     * request was made and true when everything is already granted or the device is below API 23.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // An empty list means nothing is missing, so no dialog appears.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    //互动课堂
    private void initTEduBoard() {
        // 生成外部鉴权参数
        TEduBoardController.TEduBoardAuthParam authParam = new TEduBoardController.TEduBoardAuthParam(Constants.TRTC_SDK_APPID, "U" + user.getUserNo(), userIdSig);

        // 配置白板参数
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        // 禁止涂鸦
        initParam.drawEnable = false;

        // An existing board is released first, so repeated board commands never stack two render
        // views in the container.
        releaseBoard();
        mBoard = new TEduBoardController(this);
        // The period id, parsed to an int, is the class id, the same number used as the TRTC room
        // id. Drawing is disabled above, so the student can only watch.
        mBoard.init(authParam, Integer.parseInt(period.getPeriodId().toString()), initParam);

        // The board's render view fills the container, which the board commands show or hide.
        View renderView = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams v = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 添加到父 容器中
        board_view_container.addView(renderView, v);
    }

    private void releaseBoard() {
        if (mBoard != null) {
            // The render view is removed before uninit while the controller is still valid.
            board_view_container.removeView(mBoard.getBoardRenderView());
            mBoard.uninit();
            mBoard = null;
        }
    }

    private void initIM() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        // The SDK logs at info level.
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
        v2TIMManager = V2TIMManager.getInstance();
        // Connection events are not handled; the login below decides whether chat works.
        v2TIMManager.initSDK(CourseLiveActivity.this, Constants.TRTC_SDK_APPID, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnectSuccess() {
            }

            @Override
            public void onConnectFailed(int code, String desc) {
            }
        });
        // Login starts right after SDK init without waiting for a connection event.
        loginIM();
    }

    /**
     * Logs in with the same "U" id and signature as the room; on success it sets the profile, adds
     * the message listener and joins the group, in that order.
     */
    private void loginIM() {
        v2TIMCallback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Nickname and avatar are published so other members can see who sent a message; a
                // failure here is ignored.
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                v2TIMUserFullInfo.setNickname(user.getNickname());
                v2TIMUserFullInfo.setFaceUrl(user.getHeadImgUrl());
                v2TIMManager.setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
                // The listener is added before joining, so no command sent to the group after
                // joining is missed.
                addImListener();
                joinGroup();
            }

            @Override
            public void onError(int code, String desc) {

            }
        };
        // Uses the signature stored by getTlsSig.
        v2TIMManager.login("U" + user.getUserNo(), userIdSig, v2TIMCallback);
    }

    //加入群聊
    private void joinGroup() {
        // The group id is the period id as text, the same number as the room id.
        String groupID = period.getPeriodId().toString();
        v2TIMManager.joinGroup(groupID, "login", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // After joining, an online command tells the group this user arrived; receivers
                // show it as a notice.
                IMMsgEntity msg = new IMMsgEntity("U" + user.getUserNo(), "", user.getNickname(), user.getHeadImgUrl(), "online");
                sendCommondMsg(msg, "online");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    /**
     * Keeps at most 50 messages: with 50 already present the oldest is dropped before adding, so
     * the count stays at 50.
     */
    private void updateMsgList(IMMsgEntity imMsgEntity) {
        if (imMsgEntity != null) {
            if (msgs.size() >= 50) {
                msgs.remove(0);
            }
            msgs.add(imMsgEntity);
            adapter.notifyDataSetChanged();
            // Scrolls to the newest message after each addition.
            rv_msg.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Asks IM for the group's online member count and shows it in the discussion label, for
     * example 讨论区(12).
     */
    public void getOnlineNumber() {
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(period.getPeriodId().toString(), new V2TIMValueCallback() {
            @Override
            public void onSuccess(Object o) {
                tv_member_count.setText("讨论区(" + Integer.parseInt(o.toString()) + ")");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Messages use two forms: plain text messages carry chat as JSON, and custom messages carry
     * commands or whiteboard sync data.
     */
    private void addImListener() {
        v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
            //接收群普通消息
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                // Chat text is JSON with msg, userName and headImgUrl, the shape sendMsg produces.
                JSONObject object = JSONObject.parseObject(text);
                IMMsgEntity msg = new IMMsgEntity(object.getString("msg"), object.getString("userName"), object.getString("headImgUrl"));
                updateMsgList(msg);
            }

            //接收群自定义消息
            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                try {
                    // Each custom message first refreshes the online count, since online notices
                    // and other commands arrive this way.
                    V2TIMManager.getGroupManager().getGroupOnlineMemberCount(period.getPeriodId().toString(), new V2TIMValueCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            tv_member_count.setText("讨论区(" + Integer.parseInt(o.toString()) + ")");
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });

                    // Custom data is decoded as UTF-8 JSON with userId, msg, userName, headImgUrl
                    // and cmd.
                    String string = new String(customData, "UTF-8");
                    JSONObject object = JSONObject.parseObject(string);
                    IMMsgEntity msg = new IMMsgEntity(object.getString("userId"), object.getString("msg"), object.getString("userName"), object.getString("headImgUrl"), object.getString("cmd"));
                    // Commands starting with init apply only when userId is this student's "U" id;
                    // open and close commands apply to everyone in the group.
                    if (msg.getCmd() != null && msg.getCmd().equals("initScreen")) {
                        if (msg.getUserId().equals("U" + user.getUserNo())) {
                            ll_no_screen.setVisibility(View.GONE);
                            board_view_container.setVisibility(View.GONE);
                            videoPosition = 1;
                        }
                    } else if (msg.getCmd() != null && msg.getCmd().equals("closeLive")) {
                        // The lecturer ended the live: reporting stops, the list-refresh event is
                        // posted, and the screen closes one second later.
                        ToastUtil.toast(ctx, "直播已结束");
                        if (mScheduledExecutorService != null) {
                            mScheduledExecutorService.shutdown();
                            mScheduledExecutorService = null;
                        }
                        EventBus.getDefault().postSticky(new CoursePeriodListEvent());
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                CourseLiveActivity.this.finish();
                            }

                        }, 1000);


                    } else if (msg.getCmd() != null && msg.getCmd().equals("initBoard")) {
                        // Shows the whiteboard for this student, hides the screen placeholder and
                        // creates a new board.
                        if (msg.getUserId().equals("U" + user.getUserNo())) {
                            board_view_container.setVisibility(View.VISIBLE);
                            ll_no_screen.setVisibility(View.GONE);
                            videoPosition = 1;
                            initTEduBoard();
                        }
                    } else if (msg.getCmd() != null && msg.getCmd().equals("initMinCamera")) {
                        // Small-camera layout: the camera plays in view 0, view 1 is hidden, and
                        // the screen placeholder shows.
                        if (msg.getUserId().equals("U" + user.getUserNo())) {
                            board_view_container.setVisibility(View.GONE);
                            ll_no_main.setVisibility(View.GONE);
                            ll_no_screen.setVisibility(View.VISIBLE);
                            // 切换为小屏
                            videoPosition = 1;
                            // videoPosition 1 and view 0 go together, matching
                            // onUserVideoAvailable.
                            mRemoteViewList.get(0).setVisibility(View.VISIBLE);
                            mRemoteViewList.get(1).setVisibility(View.GONE);
                            mTRTCCloud.startRemoteView("T" + lecturer.getLecturerNo(), mRemoteViewList.get(0));
                        }
                    } else if (msg.getCmd() != null && msg.getCmd().equals("initMaxCamera")) {
                        // Large-camera layout: the camera plays in view 1 with videoPosition 2,
                        // and the main placeholder shows in place of view 0.
                        if (msg.getUserId().equals("U" + user.getUserNo())) {
                            board_view_container.setVisibility(View.GONE);
                            ll_no_screen.setVisibility(View.GONE);
                            ll_no_main.setVisibility(View.VISIBLE);
                            videoPosition = 2;
                            mRemoteViewList.get(0).setVisibility(View.GONE);
                            mRemoteViewList.get(1).setVisibility(View.VISIBLE);
                            mTRTCCloud.startRemoteView("T" + lecturer.getLecturerNo(), mRemoteViewList.get(1));
                        }
                    } else if (msg.getCmd() != null && msg.getCmd().equals("initLinkMicro")) {
                    } else if (msg.getCmd() != null && msg.getCmd().equals("openScreen")) {
                        // Screen sharing started: the board and screen placeholder are hidden so
                        // the share shows in view 1.
                        ll_no_screen.setVisibility(View.GONE);
                        board_view_container.setVisibility(View.GONE);
                        videoPosition = 1;
                    } else if (msg.getCmd() != null && msg.getCmd().equals("closeScreen")) {
                        // Screen sharing stopped: only the placeholder appears; the stream itself
                        // stops through onUserVideoAvailable.
                        ll_no_screen.setVisibility(View.VISIBLE);
                    } else if (msg.getCmd() != null && msg.getCmd().equals("closeBoard")) {
                        // The container ends hidden, since the second call wins.
                        board_view_container.setVisibility(View.VISIBLE);
                        board_view_container.setVisibility(View.GONE);
                    } else if (msg.getCmd() != null && msg.getCmd().equals("openBoard")) {
                        board_view_container.setVisibility(View.VISIBLE);
                        ll_no_screen.setVisibility(View.GONE);
                        videoPosition = 1;
                        initTEduBoard();
                    } else if (msg.getCmd() != null && msg.getCmd().equals("openMinCamera")) {
                        ll_no_main.setVisibility(View.GONE);
                        videoPosition = 1;
                        mRemoteViewList.get(0).setVisibility(View.VISIBLE);
                        mTRTCCloud.startRemoteView("T" + lecturer.getLecturerNo(), mRemoteViewList.get(0));
                    } else if (msg.getCmd() != null && msg.getCmd().equals("openMaxCamera")) {
                        ll_no_screen.setVisibility(View.GONE);
                        board_view_container.setVisibility(View.GONE);
                        videoPosition = 2;
                        mRemoteViewList.get(1).setVisibility(View.VISIBLE);
                        mTRTCCloud.startRemoteView("T" + lecturer.getLecturerNo(), mRemoteViewList.get(1));
                    } else if (msg.getCmd() != null && msg.getCmd().equals("closeLinkMicro")) {
                    } else if (msg.getCmd() != null && msg.getCmd().equals("linkMicro")) {
                        //连麦
                    } else if (msg.getCmd() != null && msg.getCmd().equals("online")) {
                        msg.setMsg("上线通知");
                        updateMsgList(msg);
                    } else if (msg.getCmd() != null && msg.getCmd().equals("openIm")) {
                        // Chat is switched on in both the stored config and the input, so send()
                        // accepts messages again.
                        if (liveConfig != null) liveConfig.setIsIm(1);
                        tv_send.setText("发送");
                        et_content.setEnabled(true);
                    } else if (msg.getCmd() != null && msg.getCmd().equals("closeIm")) {
                        if (liveConfig != null) liveConfig.setIsIm(0);
                        tv_send.setText("禁言");
                        et_content.setEnabled(false);
                    } else if (msg.getCmd() != null && msg.getCmd().equals("openPing")) {
                        // Shows the rating entry whatever isPing holds.
                        if (liveConfig != null) liveConfig.setIsPing(1);
                        ll_ping.setVisibility(View.VISIBLE);
                    } else if (msg.getCmd() != null && msg.getCmd().equals("closePing")) {
                        if (liveConfig != null) liveConfig.setIsPing(0);
                        ll_ping.setVisibility(View.GONE);
                    } else if (msg.getCmd() == null && msg.getUserId() == null) {
                        // 白板同步数据
                        if (mBoard != null) {
                            mBoard.addSyncData(new String(customData, "UTF-8"));
                        } else {
                            // When no board exists yet this payload is not added; the board is
                            // created and shown instead, and later sync data goes to it.
                            board_view_container.setVisibility(View.VISIBLE);
                            ll_no_screen.setVisibility(View.GONE);
                            initTEduBoard();
                        }
                    }

                } catch (UnsupportedEncodingException e) {
                }
            }

        };
        // Registered once per login; exitRoom removes it.
        v2TIMManager.addSimpleMsgListener(v2TIMSimpleMsgListener);
    }

    @OnClick(R.id.ll_lianmai)
    public void lianmai() {
        // Link mic must be enabled in the config, and a request already linked is ignored.
        if (liveConfig != null && liveConfig.getIsLinkMic() != 0) {
            if (isLinkMic) {
                return;
            }
            // The request is a custom command in the group; the lecturer's side decides whether to
            // accept.
            IMMsgEntity msg = new IMMsgEntity("U" + user.getUserNo(), "", user.getNickname(), user.getHeadImgUrl(), "applyLinkMicro");
            sendCommondMsg(msg, "applyLinkMicro");
            ToastUtil.toast(this, "连麦请求已发起，等待老师确认");
        }
    }

    @OnClick(R.id.tv_ping)
    public void ping() {
        // The reply reaches checkPeriodPing, which either reports an existing rating or opens the
        // panel.
        mPresenter.checkPeriodPing(periodId);
    }


    @OnClick(R.id.iv_ping_close)
    public void closePing() {
        fl_ping.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_ping_submit)
    public void submitPing() {
        // Users who are not logged in go to login and nothing is sent.
        if (CommonUtil.isLogin(CourseLiveActivity.this)) {
            if (Utils.isEmpty(et_ping_content.getText())) {
                ToastUtil.toast(this, "请输入文本内容");
                return;
            }
            if (star == 0) {
                ToastUtil.toast(this, "请选择评分");
                return;
            }
            if (tags.size() == 0) {
                ToastUtil.toast(this, "请选择标签");
                return;
            }

            CoursePeriodPingParam coursePingParam = new CoursePeriodPingParam();
            coursePingParam.setPingStar(star);
            coursePingParam.setPingContent(et_ping_content.getText().toString());
            // Checked tags become one comma-separated string, for example A and B give "A,B".
            coursePingParam.setPingTags(join(",", tags));
            coursePingParam.setPeriodId(periodId);
            // The anonymous box maps to 1 when checked and 0 otherwise.
            coursePingParam.setIsAnonymous(ckb_is_anonymous.isChecked() ? 1 : 0);
            mPresenter.pingCoursePeriod(coursePingParam);
            // The wait dialog stays open until pingCoursePeriod dismisses it.
            WaitDialog.show(CourseLiveActivity.this, "正在处理中...");
        } else {
            CommonUtil.doUserLogin(this);
        }
    }

    /**
     * Joins the items' string forms with the delimiter; an empty iterable gives "" and x, y, z
     * with "," give "x,y,z".
     */
    public static String join(CharSequence delimiter, Iterable tokens) {
        final Iterator<?> it = tokens.iterator();
        if (!it.hasNext()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(it.next());
        while (it.hasNext()) {
            sb.append(delimiter);
            sb.append(it.next());
        }
        return sb.toString();
    }


    @OnClick(R.id.tv_send)
    public void send() {
        // Sending does nothing unless chat is currently enabled.
        if (liveConfig == null || liveConfig.getIsIm() != 1) {
            return;
        }
        String content = et_content.getText().toString();
        sendMsg(content);
        // The input is cleared as soon as the text is handed off, before the send result is known.
        et_content.setText("");
    }


    private void sendCommondMsg(IMMsgEntity msg, String cmd) {
        if (Utils.isEmpty(msg)) return;
        // The whole entity travels as JSON bytes in the custom data, and cmd also goes in the
        // extension field.
        byte[] customData = JSONObject.toJSONString(msg).getBytes();
        String desc = "";
        // The description is left empty.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(customData, desc, cmd.getBytes());
        String groupID = period.getPeriodId().toString();
        // Sent to the period group with default priority; success and failure are both ignored.
        V2TIMManager.getMessageManager().sendMessage(message, null, groupID, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void sendMsg(String content) {
        if (Utils.isEmpty(content)) return;
        // Empty input was rejected above, so only real text becomes a message.
        IMMsgEntity msg = new IMMsgEntity(content, user.getNickname(), user.getHeadImgUrl());
        String desc = JSONObject.toJSONString(msg);
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(desc);
        String groupID = period.getPeriodId().toString();
        V2TIMManager.getMessageManager().sendMessage(message, null, groupID, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Your own message is added to the list only after the server confirms delivery.
                updateMsgList(msg);
            }


            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    private void enterRoom() {
        // Takes the shared engine that exitRoom later destroys, and attaches the listener before
        // entering.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudImplListener(CourseLiveActivity.this));
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = Constants.TRTC_SDK_APPID;
        params.userId = "U" + user.getUserNo();
        // The room id is the period id parsed to an int, the same number as the IM group and the
        // board.
        params.roomId = Integer.parseInt(period.getPeriodId().toString());
        params.userSig = userIdSig;
        // Joins in audience role with the live scene, so the student watches and does not publish.
        params.role = TRTCCloudDef.TRTCRoleAudience;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }


}
