/*
 * Plays a recorded lesson period in landscape on two players kept in step, a main view and a
 * second one without controls, and reports study progress through the presenter. Start-up asks for
 * a timer setting, the user and the period record, and the record's reply sets the starting
 * position and chooses how time is counted. An unfinished period counts seconds on a scheduled
 * executor and reports the position after each random interval. A failed report is kept in shared
 * preferences and resent on the next report. A finished period counts only on a main-thread
 * handler; seeks, pauses and resumes on the main view are mirrored to the second player, and the
 * position is saved per period when the screen is destroyed.
 */
package com.fs.edu.ui.course;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseChapterPeriodEntity;
import com.fs.edu.bean.CourseChapterPeriodLiveEntity;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.CourseStudyLogsEntity;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LecturerEntity;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.RedisPeriodParamEnity;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CoursePeriodListEvent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CourseLiveRecordActivity extends BaseMvpActivity<CoursePresenter> implements CourseContract.View {
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.minSuperVodPlayerView)
    SuperPlayerView minSuperVodPlayerView;

    @BindView(R.id.maxSuperVodPlayerView)
    SuperPlayerView maxSuperVodPlayerView;
    @BindView(R.id.iv_btn)
    ImageView iv_btn;

    @BindView(R.id.ll_no_screen)
    LinearLayout ll_no_screen;
    @BindView(R.id.ll_no_main)
    LinearLayout ll_no_main;

    private SharedPreferences mPref;

    Context ctx;
    /**
     * Period id from the launching intent, 0 when absent; used for the start, finish and record
     * requests and as the name of the per-period preferences file.
     */
    Long periodId;
    HashMap<String,Object>maps = new HashMap<>();

    /**
     * Set by getPeriodRecordList and null until that reply arrives; the player callbacks and
     * reporting methods read it, so they depend on the reply having come.
     */
    CourseChapterPeriodEntity period;

    List<CourseChapterPeriodLiveEntity> videos;

    CourseStudyLogsEntity studyLogsEntity;
    LecturerEntity lecturer;
    /**
     * Reused for every report; each send overwrites all of its fields before handing it to the
     * presenter.
     */
    RedisPeriodParamEnity periodParamEnity = new RedisPeriodParamEnity();
    UserEntity user;
    Long currentTimes = 0l;
    /**
     * Seconds left before the next report in the executor countdown; oldInt keeps the length of
     * the interval last drawn and is sent as ss.
     */
    private int currentInt = 0;
    private int oldInt = 0;
    /**
     * Playback position in seconds that is reported and saved; advanced once per second by
     * whichever counter runs, and overwritten by seeks, player progress and the study log.
     */
    private int times = 0;
    /**
     * Study time from the study log, sent unchanged as times; comparing it with the video length
     * decides whether the period counts as finished.
     */
    private  int studyTimes =  0;
    public ScheduledExecutorService mScheduledExecutorService;
    /**
     * Upper bound in seconds for the random report interval; 5 until the Details_timer dictionary
     * answers, then its value or 20.
     */
    private int currentRate = 5;
    /**
     * Tick length in milliseconds of the handler counter used for finished periods.
     */
    private int delay = 1000;
    private Handler handler = new Handler();
    private Runnable task;
    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_live_record;
    }

    @Override
    public void initView() {
        // The counters are reset before any request goes out, so the replies below start from
        // known values.
        ctx = this;
        currentTimes = 0l;
        currentRate = 5;
        times = 0;
        mPresenter.getDicts("Details_timer");
        mPresenter.getUserInfo();
        maxSuperVodPlayerView.initPlayer();
        minSuperVodPlayerView.initNoUIPlayer();

        maxSuperVodPlayerView.hideFullScreen();
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.black).init();

        // The start and finish requests go out back to back; only the finish reply continues the
        // chain, by asking for the period record.
        periodId = getIntent().getLongExtra("periodId", 0);
        mPresenter.doStartPeriod(periodId);
        mPresenter.finishPeriod(periodId);
        maxSuperVodPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
            }
            @Override
            public void onStopFullScreenPlay() {
            }
            @Override
            public void onClickFloatCloseBtn() {
            }
            @Override
            public void onClickSmallReturnBtn() {
                // Both players are reset before the screen finishes, the same sequence as
                // onBackPressed.
                maxSuperVodPlayerView.resetPlayer();
                minSuperVodPlayerView.resetPlayer();
                finish();
            }
            @Override
            public void onStartFloatWindowPlay() {

            }
            @Override
            public void onSeek(int position) {
                Log.i("Dev_Times", "onSeek: " + position);
                // A seek moves the reported position at once and reports it through getLiveData
                // right away instead of waiting for the next interval; the second player is then
                // moved to the same position.
                times = position;
                getLiveData(times);
                if (minSuperVodPlayerView != null) {
                    try {
                        minSuperVodPlayerView.mSuperPlayer.seek(position);
                    }catch (Exception e){
                        minSuperVodPlayerView.mSuperPlayer.destroy();
                    }
                }
                if (maxSuperVodPlayerView != null) {
                    try {
                        maxSuperVodPlayerView.mSuperPlayer.seek(position);
                    }catch (Exception e){
                        maxSuperVodPlayerView.mSuperPlayer.destroy();
                    }
                    maxSuperVodPlayerView.mSuperPlayer.seek(position);
                }
            }
            @Override
            public void onPlayerPause() {
                // Pausing the main view also pauses the second player, and the handler counter
                // stops so a finished period's position does not keep advancing.
                if (minSuperVodPlayerView != null) {
                    minSuperVodPlayerView.mSuperPlayer.pause();
                }
                if (maxSuperVodPlayerView != null) {
                    maxSuperVodPlayerView.mSuperPlayer.pause();
                }
                stopTask();
                // A paused replay is not studied, so the reporting ticker stops until resume.
                if (mScheduledExecutorService != null) {
                    mScheduledExecutorService.shutdown();
                    mScheduledExecutorService = null;
                }
            }
            @Override
            public void reStart() {
                Log.i("reStart", "reStart:");
            }
            @Override
            public void onPlayerResume() {
                if (minSuperVodPlayerView != null) {
                    minSuperVodPlayerView.mSuperPlayer.resume();
                }
                if (maxSuperVodPlayerView != null) {
                    maxSuperVodPlayerView.mSuperPlayer.resume();

                }
                // A completed period counts on the main thread; an unfinished one on the reporting
                // ticker that pause stopped.
                if (Integer.valueOf(period.getVideoLength()) <= studyLogsEntity.getTimes()) {
                    startTask();
                } else if (mScheduledExecutorService == null) {
                    setTimerShow();
                }
            }
            @Override
            public void resume() {
            }
            @Override
            public void onPlayerUpdateTitle(String title) {
                if(period!=null){
                    maxSuperVodPlayerView.setTitle(period.getPeriodName());
                }
            }
            @Override
            public void onPlayCurrentTime(long currentTime) {
                // Only finished periods take their position from the player: after the first
                // second, each progress update copies it into times and restarts the handler
                // counter. For example, a report of 42 sets times to 42 and the next tick makes it
                // 43. Unfinished periods keep counting on the executor, and this callback leaves
                // them alone.
                if (currentTime > 1 && Integer.valueOf(period.getVideoLength()) <= studyLogsEntity.getTimes()) {
                    times = (int) (currentTime);
                    startTask();
                }
            }
        });
    }
    /**
     * Counts times up by one every delay milliseconds on the main-thread handler, re-posting
     * itself after each tick. stopTask runs first, so calling this again restarts the count
     * instead of adding a second runnable that would double the rate.
     */
    private void startTask() {
        stopTask();
        task = new Runnable() {
            @Override
            public void run() {
                times++;
                handler.postDelayed(this, delay);
            }
        };
        handler.postDelayed(task, delay);
    }

    /**
     * Removes the pending tick and forgets it; does nothing when no task is pending.
     */
    private void stopTask() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }
    @Override
    public void getUserInfo(UserResponse response) {
        // Kept for the reports; sendRedisPeriod and SharedPrefAddData read the user number from
        // it.
        user = response.getUser();
    }
    /**
     * Starts the reporting ticker for an unfinished period. The first interval is drawn before
     * scheduling: Math.random() * currentRate + 1 is cut to an int, so the range is 1 to
     * currentRate. With currentRate 5, a draw of 0.73 gives 4.65 and an interval of 4. The task
     * then runs at once and every second on the executor's thread, advancing times and counting
     * the interval down; at zero it reports and draws a new interval.
     */
    private  void setTimerShow(){
        double tt =  Math.random()*currentRate+1;
        int  currentInts = (int)tt;
        Log.i("Dev_times","currentInts："+currentInts);
        currentInt = currentInts;
        oldInt= currentInt;

        mScheduledExecutorService =  new ScheduledThreadPoolExecutor(2);
        mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {@Override
        public void run() {
                // 立即开始、每隔1秒运行一次
            Log.i("Dev_times", times + "");
            // With an interval of 4 and times starting at 100, the ticks make times 101, 102, 103
            // and 104, and the report on the fourth tick sends 104.
            currentInt--;
            times ++;
            if (currentInt <= 0) {
                getLiveData(times);
                double tt =  Math.random()*currentRate+1;
                int  currentInts = (int)tt;
                Log.i("Dev_times","1-----currentInts："+currentInts);
                currentInt = currentInts;
                oldInt= currentInt;
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }
    /**
     * A report kept from an earlier failure takes precedence: while the pending file holds a user
     * number, the stored values are resent and the given position is not sent on this tick.
     * Otherwise the current position goes out.
     */
    public void getLiveData(int times) {
        Log.i("Dev_times","times："+times);
        if (!Utils.isEmpty(getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE).getString("userNo", ""))) {
            SharedPrefData();
        } else {
            sendRedisPeriod(times);
        }
    }
    /**
     * Writes the playback position into a preferences file named after the period id so a later
     * visit can resume there. A position at or past the video length is stored as 0, so a replay
     * that reached the end starts over. For a length of 600, times 600 saves 0 and times 320 saves
     * 320.
     */
    public void saveSharedPreferences(String periodIds){
        int currentTimes = this.times;
        if (currentTimes >= Integer.valueOf(period.getVideoLength())) {
            currentTimes = 0;
        }
        SharedPreferences.Editor editor = getSharedPreferences(periodIds, Context.MODE_PRIVATE).edit();
        editor.putString("periodId", String.valueOf(period.getPeriodId()));
        editor.putString("currentTimes", String.valueOf(currentTimes));
        editor.commit();
    }
    /**
     * Reads back the saved position for the given period id, or 0 when nothing is saved or the
     * stored id differs from the file name; playVideo uses it for finished periods only.
     */
    public  int  getSharedPreferences(String periodIds){
        int currentTimes = 0;
        SharedPreferences sharedPreferences = getSharedPreferences(periodIds, Context.MODE_PRIVATE);
        String periodId = sharedPreferences.getString("periodId", "");
        if(!Utils.isEmpty(periodId)){
            if(periodId.equals(periodIds)){
                currentTimes =  Integer.valueOf(sharedPreferences.getString("currentTimes", ""));
            }
        }
        return currentTimes;
    }
    /**
     * Builds a report from the current period, the given position, the study time, the last
     * interval length as ss and the user number; period and user must already be loaded.
     */
    public void sendRedisPeriod(int times) {
        periodParamEnity.setPeriodId(period.getPeriodId());
        periodParamEnity.setCompleteTimes(period.getVideoLength());
        periodParamEnity.setCurrentTimes(String.valueOf(times));
        periodParamEnity.setTimes(studyTimes);
        periodParamEnity.setSs(oldInt);
        periodParamEnity.setUserNo(user.getUserNo());
        mPresenter.sendRedisPeriod(periodParamEnity);
    }
    @Override
    public void sendRedisPeriod(BaseEntity response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            if (response.getMsg().equals("1") || Integer.valueOf(response.getMsg()) == 1) {
                if (mScheduledExecutorService != null) {
                    mScheduledExecutorService.shutdown();
                    mScheduledExecutorService = null;
                    Log.i("Dev_times", "shutdown");
                }
            }
            removePrefData();
        } else {
            SharedPrefAddData();
        }
    }
    /**
     * Empties the pending-report file; with no user number left, getLiveData goes back to sending
     * live values.
     */
    public void removePrefData(){
        SharedPreferences.Editor editor = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
    /**
     * Stores one failed report in the pending file, overwriting any earlier one. ss is written
     * from oldInt before the post-increment, so the stored value is the interval just used and
     * oldInt is one larger afterwards.
     */
    public void SharedPrefAddData(){
        SharedPreferences.Editor editor = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE).edit();
        editor.putString("userNo", user.getUserNo());
        editor.putString("periodId", String.valueOf(period.getPeriodId()));
        editor.putString("ss", String.valueOf(oldInt++));
        editor.putString("completeTimes", period.getVideoLength());
        editor.putString("currentTimes", String.valueOf(times));
        editor.putString("times", String.valueOf(studyTimes));
        editor.commit();
    }
    /**
     * Rebuilds a report from the pending file and sends it. SharedPrefAddData writes every key
     * together, and getLiveData calls this only when the user number is present, so the numeric
     * keys are expected to parse.
     */
    public void  SharedPrefData(){
        SharedPreferences sharedPreferences = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD,Context.MODE_PRIVATE);
        String userNo = sharedPreferences.getString("userNo", "");
        Long periodId = Long.valueOf(sharedPreferences.getString("periodId", ""));
        Integer ss = Integer.valueOf(sharedPreferences.getString("ss", ""));
        String completeTimes = sharedPreferences.getString("completeTimes", "");
        String currentTimes = sharedPreferences.getString("currentTimes", "");
        Integer times = Integer.valueOf(sharedPreferences.getString("times", ""));
        if(!Utils.isEmpty(userNo) && !Utils.isEmpty(periodId) && !Utils.isEmpty(ss)   && !Utils.isEmpty(completeTimes) && !Utils.isEmpty(currentTimes)  && !Utils.isEmpty(times)){
            periodParamEnity.setPeriodId(periodId);
            periodParamEnity.setCompleteTimes(completeTimes);
            periodParamEnity.setCurrentTimes(currentTimes);
            periodParamEnity.setTimes(times);
            periodParamEnity.setSs(ss);
            periodParamEnity.setUserNo(userNo);
            mPresenter.sendRedisPeriod(periodParamEnity);
        }

    }
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getCourseCategory(CourseCategoryResponse response) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse response) {

    }

    @Override
    public void getCourseList(CourseResponse response) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse response) {

    }
    /**
     * Caches the Details_timer dictionary as JSON in the shared config file and takes the report
     * bound from it. The loop sets currentRate for every entry, so the last entry wins; an entry
     * with an empty value, or a failed reply, gives 20.
     */
    @Override
    public void getDicts(DictResponse response) {
        if(response.getCode() == Constants.SUCCESS_CODE){
            SharedPreferences.Editor editor = getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE).edit();
            editor.putString("Details_timer", new Gson().toJson(response.getDicts()));
            editor.commit();
            for (DictEntity dict : response.getDicts()) {
                if (!Utils.isEmpty(dict.getDictValue())) {
                    currentRate = Integer.valueOf(dict.getDictValue());
                } else {
                    currentRate = 20;
                }
            }
        }else{
            currentRate = 20;
        }
    }

    @Override
    public void createOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void pingCourse(BaseEntity response) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse response) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity response) {

    }

    @Override
    public void doStartPeriod(BaseEntity response) {

    }
    @Override
    public void doFinishPeriod(BaseEntity response) {

    }

    /**
     * Each finish reply asks for the period record again.
     */
    @Override
    public void finishPeriod(BaseEntity response) {
        mPresenter.getPeriodRecordList(periodId);
    }

    @Override
    public void doStudyPeriod(BaseEntity response) {

    }
    /**
     * Decides the counting mode. For a length of 600 and a logged study time of 620, the period is
     * finished and the executor is stopped. With 300 logged, any old executor is shut down before
     * a new one starts from the logged current position, so two tickers never run together. Then
     * the videos are played, or the reply's message is shown when none came back.
     */
    @Override
    public void getPeriodRecordList(PeriodRecordResponse response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            period = response.getPeriod();
            studyLogsEntity = response.getStudyLog();
            studyTimes= studyLogsEntity.getTimes();
            if (Integer.valueOf(period.getVideoLength()) <= studyLogsEntity.getTimes()) {
                if (mScheduledExecutorService != null) {
                    mScheduledExecutorService.shutdown();
                    mScheduledExecutorService = null;
                }
            } else {
                if (mScheduledExecutorService != null) {
                    mScheduledExecutorService.shutdown();
                    mScheduledExecutorService = null;

                }
                times = studyLogsEntity.getCurrentTimes();
                setTimerShow();
            }
            if (response.getVideos() == null) {
                ToastUtil.toast(this, response.getMsg());
            } else {
                videos = response.getVideos();
                playVideo();
            }
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void updateStudyCurrentTime(BaseEntity response) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse response) {

    }

    /**
     * Routes each video to a player by the period's screen type. Type 1 sends live type 1 to the
     * main view and 3 to the second, type 2 sends live type 2 to the main view and 3 to the
     * second, and type 3 sends live type 3 to the main view only. Other combinations play nothing.
     */
    private void playVideo() {
        if (period.getScreenType() == 1) {
            for (CourseChapterPeriodLiveEntity video : videos) {
                if (video.getLiveType() != null && video.getLiveType() == 1) {
                    SuperPlayerModel superPlayerModel = new SuperPlayerModel();
                    superPlayerModel.appId = Constants.SUPER_VOD_APPID;
                    superPlayerModel.url = video.getVideoUrl();
                    maxSuperVodPlayerView.playWithModel(superPlayerModel);
                } else if (video.getLiveType() != null && video.getLiveType() == 3) {
                    SuperPlayerModel superPlayerModel = new SuperPlayerModel();
                    superPlayerModel.appId = Constants.SUPER_VOD_APPID;
                    superPlayerModel.url = video.getVideoUrl();
                    minSuperVodPlayerView.playWithModel(superPlayerModel);
                }
            }
        } else if (period.getScreenType() == 2) {
            for (CourseChapterPeriodLiveEntity video : videos) {
                if (video.getLiveType() != null && video.getLiveType() == 2) {
                    SuperPlayerModel superPlayerModel = new SuperPlayerModel();
                    superPlayerModel.appId = Constants.SUPER_VOD_APPID;
                    superPlayerModel.url = video.getVideoUrl();
                    maxSuperVodPlayerView.playWithModel(superPlayerModel);
                } else if (video.getLiveType() != null && video.getLiveType() == 3) {
                    SuperPlayerModel superPlayerModel = new SuperPlayerModel();
                    superPlayerModel.appId = Constants.SUPER_VOD_APPID;
                    superPlayerModel.url = video.getVideoUrl();
                    minSuperVodPlayerView.playWithModel(superPlayerModel);
                }
            }
        } else if (period.getScreenType() == 3) {
            for (CourseChapterPeriodLiveEntity video : videos) {
                if (video.getLiveType() != null && video.getLiveType() == 3) {
                    SuperPlayerModel superPlayerModel = new SuperPlayerModel();
                    superPlayerModel.appId = Constants.SUPER_VOD_APPID;
                    superPlayerModel.url = video.getVideoUrl();
                    maxSuperVodPlayerView.playWithModel(superPlayerModel);
                }
            }
        }
        // After one second, a finished period resumes only from a locally saved position above 0
        // and restarts the handler counter. An unfinished period seeks both players to times, the
        // logged position set in getPeriodRecordList.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                if (studyTimes >= Integer.valueOf(period.getVideoLength())) {
                    Integer localTime = 0;
                    localTime= getSharedPreferences(String.valueOf(periodId));
                    if(localTime>0){
                        times  = localTime;
                        startTask();
                        if (maxSuperVodPlayerView != null) {
                            if (maxSuperVodPlayerView.mSuperPlayer != null) {
                                maxSuperVodPlayerView.mSuperPlayer.seek(times);
                            }
                        }
                        if (minSuperVodPlayerView != null) {
                            if (minSuperVodPlayerView.mSuperPlayer != null) {
                                minSuperVodPlayerView.mSuperPlayer.seek(times);
                            }
                        }
                    }
                } else {
                    if (maxSuperVodPlayerView != null && maxSuperVodPlayerView.mSuperPlayer != null) {
                        maxSuperVodPlayerView.mSuperPlayer.seek(times);
                    }
                    if (minSuperVodPlayerView != null && minSuperVodPlayerView.mSuperPlayer != null) {
                        minSuperVodPlayerView.mSuperPlayer.seek(times);
                    }
                }
            }
        };
        handler.postDelayed(r, 1000);
    }

    @Override
    public void getLiveConfig(LiveConfigResponse response) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse response) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse response) {

    }

    @OnClick({R.id.iv_btn})
    public void closeRight() {
        // Toggles the side panel and swaps the arrow icon to match its new state.
        if (ll_right.getVisibility() == View.GONE) {
            ll_right.setVisibility(View.VISIBLE);
            Glide.with(ctx).load(R.mipmap.right).into(iv_btn);
        } else {
            ll_right.setVisibility(View.GONE);
            Glide.with(ctx).load(R.mipmap.left).into(iv_btn);
        }
    }
    @OnClick({R.id.btn_record})
    public void recordChange() {
    }
    @Override
    public void onBackPressed() {
        // Same reset as the return button; stopTask ends the handler counter, while the executor
        // and the saved position are handled in onDestroy.
        maxSuperVodPlayerView.resetPlayer();
        minSuperVodPlayerView.resetPlayer();
        finish();
        stopTask();
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        // Landscape is forced before super.onResume; each player is resumed only if it was playing
        // or paused, so one that never started is left as it is.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
        if (maxSuperVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || maxSuperVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            maxSuperVodPlayerView.onResume();
        }
        if (minSuperVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || minSuperVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            minSuperVodPlayerView.onResume();
        }
    }

    /**
     * Message 1 cancels the handler counter the same way stopTask does.
     */
    final Handler handlerStop = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (task != null) {
                        handler.removeCallbacks(task);
                        task = null;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Name of the preferences file that holds at most one pending report, since each failure
     * overwrites the same keys.
     */
    String KEY_SEARCH_HISTORY_KEYWORD = "key_y_keyword";
    @Override
    protected void onDestroy() {
        // The finish request goes out first; the players are then reset and released and the
        // handler counter stopped before the position is saved.
        mPresenter.finishPeriod(periodId);
        maxSuperVodPlayerView.resetPlayer();
        minSuperVodPlayerView.resetPlayer();
        maxSuperVodPlayerView.release();
        minSuperVodPlayerView.release();
        finish();
        stopTask();
        // Nothing is saved before the period record has arrived.
        if (period != null) {
            saveSharedPreferences(String.valueOf(periodId));
        }
        if(mScheduledExecutorService!=null){
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
        // Posted sticky, so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new CoursePeriodListEvent());
        super.onDestroy();
    }

    @Override
    public void courseGenGetUserExam(ExamResponse examResponse) {
    }

    @Override
    public void createExam(ExamResponse examResponse) {
    }

    @Override
    public void joinLivePeriod(BaseEntity baseEntity) {
    }

    @Override
    public void getVersion(VersionResponseEntity response) {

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
    public void getTlsSig(TrtcSigResponse response) {
    }
}
