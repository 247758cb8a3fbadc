/*
 * Plays one course's video periods in a SuperPlayerView and reports watch time while a period is
 * unfinished. initView sets up the player and asks the presenter for the timer dictionary, the
 * user and the period list, and the presenter answers through the View callbacks. The list reply
 * picks the period named by the intent, plays it and starts the timer through countFromStudyTimes.
 * The scheduled executor then ticks once a second and, after a random number of seconds, sends the
 * counted time through sendRedisPeriod; a failed send is stored in preferences and resent on a
 * later tick. Selecting another row restarts playback and the timer, and destroying the screen
 * stops the timer and reports the period finished.
 */
package com.fs.edu.ui.course;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.edu.R;
import com.fs.edu.adapter.CourseVideoPeriodItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CourseChapterPeriodEntity;
import com.fs.edu.bean.CourseVideoPeriodResponse;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.RedisPeriodParamEnity;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.CourseVideoContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CoursePeriodListEvent;
import com.fs.edu.presenter.CourseVideoPresenter;
import com.fs.edu.util.Utils;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CourseVieoActivity extends BaseMvpActivity<CourseVideoPresenter> implements CourseVideoContract.View, SuperPlayerView.OnSuperPlayerViewCallback {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Built over the same list object that the period list reply fills, so rows added later appear
     * after notifyDataSetChanged.
     */
    CourseVideoPeriodItemAdapter adapter;
    /**
     * Id of the period being played. It starts from the intent extra, follows every row selection
     * and is the id sent with each report.
     */
    Long periodId;
    /**
     * Period now playing; it stays null until the list reply or a click picks one, and play, the
     * timer and every send read it.
     */
    CourseChapterPeriodEntity currentItem;
    String courseNo;
    UserEntity user;
    // 倒计时
    public ScheduledExecutorService mScheduledExecutorService;
    /**
     * Seconds left until the next report; the timer counts it down by one per tick.
     */
    private int currentInt = 0;
    /**
     * Length of the interval last drawn, sent as ss with each report.
     */
    private int oldInt = 0;
    /**
     * Upper bound in seconds for the random report interval.
     */
    private int currentRate = 5;
    /**
     * A single parameter object reused for every send, filled either from the current period or
     * from the stored report.
     */
    RedisPeriodParamEnity periodParamEnity = new RedisPeriodParamEnity();
    /**
     * Name of the preferences file that holds one unsent report; a non-empty userNo in it means a
     * report is waiting.
     */
    String KEY_SEARCH_HISTORY_KEYWORD = "key_y_keyword";
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superVodPlayerView;
    List<CourseChapterPeriodEntity> list = new ArrayList<>();
    @BindView(R.id.sl_list)
    NestedScrollView sl_list;
    /**
     * Seconds credited to the current period: it is seeded from the study time and then raised by
     * one on each tick.
     */
    private int times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_video;
    }

    @Override
    public void initView() {
        // This default applies until the dictionary reply replaces it.
        currentRate = 5;
        mPresenter.getDicts("Details_timer");
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        // The player is ready before the presenter requests below, whose replies can call play().
        superVodPlayerView.initPlayer();
        // Without the extra the id is 0; the list reply plays only a period whose id equals it.
        periodId = getIntent().getLongExtra("periodId", 0);
        mPresenter.doStartPeriod(periodId);
        mPresenter.finishPeriod(periodId);
        mPresenter.getUserInfo();
        courseNo = getIntent().getStringExtra("courseNo");
        adapter = new CourseVideoPeriodItemAdapter(R.layout.item_course_period, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        superVodPlayerView.setPlayerViewCallback(this);
        // Selecting a period unchecks all rows, checks only the clicked one and plays it. The
        // timer and its times count restart from the new period's study time.
        adapter.setOnItemClickListener(new CourseVideoPeriodItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseChapterPeriodEntity item) {
                for (CourseChapterPeriodEntity tl : list) {
                    tl.setChecked(false);
                }
                currentItem = item;
                periodId = currentItem.getPeriodId();
                item.setChecked(true);
                adapter.notifyDataSetChanged();
                mPresenter.finishPeriod(item.getPeriodId());
                play();
                countFromStudyTimes();
            }
        });
        // Its reply, getCourseVideoPeriodList, selects and plays the opening period.
        mPresenter.getCourseVideoPeriodList(courseNo);
    }

    @Override
    public void getDicts(DictResponse dictResponse) {
        // Each dict entry overwrites currentRate, so the last one wins: values "10" then "30" give
        // 30. An empty value or a failed response gives 20, and the raw list is cached as JSON
        // under Details_timer.
        if (dictResponse.getCode() == Constants.SUCCESS_CODE) {
            SharedPreferences sp = getSharedPreferences(Constants.SPCONFIG, MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("Details_timer", new Gson().toJson(dictResponse.getDicts()));
            editor.commit();
            for (DictEntity dictEntity : dictResponse.getDicts()) {
                if (!Utils.isEmpty(dictEntity.getDictValue())) {
                    currentRate = Integer.valueOf(dictEntity.getDictValue());
                } else {
                    currentRate = 20;
                }
            }
        } else {
            currentRate = 20;
        }
    }

    @Override
    public void getUserInfo(UserResponse userResponse) {
        // No new report can be sent or stored until the user is known; getLiveData and
        // SharedPrefAddData skip it while user is null.
        user = userResponse.getUser();
    }


    @Override
    public void getCourseVideoPeriodList(CourseVideoPeriodResponse response) {
        // Rows are appended to the shown list, not put in place of it.
        if (response.getList() != null) {
            list.addAll(response.getList());
            for (CourseChapterPeriodEntity item : response.getList()) {
                // Every row whose id matches is played and checked; if more than one matches, the
                // last stays current.
                if (item.getPeriodId().equals(periodId)) {
                    currentItem = item;
                    play();
                    item.setChecked(true);
                }
            }
            // No match: the rows are shown, but no timer starts.
            if (currentItem == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            Log.i("Alex_times", "getCurrentTimes:" + currentItem.getCurrentTimes() + "getVideoLength:" + currentItem.getVideoLength());
            countFromStudyTimes();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts the current period on from the study time the server has credited. A period already
     * studied to its length gets no timer.
     */
    private void countFromStudyTimes() {
        // Example: a length of 600 with study time 120 starts counting at 120; a length of 600
        // with study time 600 stops any timer and starts none.
        times = Integer.valueOf(currentItem.getStudyTimes());
        if (Integer.valueOf(currentItem.getVideoLength()) <= Integer.valueOf(currentItem.getStudyTimes())) {
//                当前课程加载的时候，已经学习完毕了，就关闭服务，当前页面显示时候不再需要再计数时间了
            if (mScheduledExecutorService != null) {
                mScheduledExecutorService.shutdown();
                mScheduledExecutorService = null;
            }
        } else {//当前课程未学习完毕，需要进行计数
            //            先关闭服务，然后重新计时
            if (mScheduledExecutorService != null) {
                mScheduledExecutorService.shutdown();
                mScheduledExecutorService = null;
            }
            // Because the old executor is shut down first, at most one timer adds to times, even
            // when the user switches periods.
            setTimerShow();
        }
    }

    /**
     * Plays the current period's URL under the app's VOD AppId in place of whatever is playing.
     * The timer is left to the callers.
     */
    private void play() {
        periodId = currentItem.getPeriodId();
        // 点播视频
        Integer.parseInt(currentItem.getCurrentTimes().toString());
        // Resetting first stops the previous period's stream before the new model loads.
        superVodPlayerView.resetPlayer();
        final SuperPlayerModel model = new SuperPlayerModel();
        model.appId = Constants.SUPER_VOD_APPID; // 配置 AppId
        model.url = currentItem.getVideoUrl();
        superVodPlayerView.playWithModel(model);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (superVodPlayerView != null) {
                    SuperPlayer mSuperPlayer = superVodPlayerView.mSuperPlayer;
                }
            }
        }, 200);
    }

    /**
     * Draws a report interval from 1 to currentRate and starts the per-second timer. With
     * currentRate 5, Math.random() in [0,1) gives 1 plus 0 to 4.99, which the cast makes 1 to 5; a
     * rate of 20 gives 1 to 20.
     */
    private void setTimerShow() {
//        currentRate 随机时间上限
        int currentInts = (int) (1 + Math.random() * currentRate);
        Log.i("Alex_times", "currentInts：" + currentInts);
        currentInt = currentInts;
        oldInt = currentInts;
        mScheduledExecutorService = new ScheduledThreadPoolExecutor(2);
        //每隔1秒执行一次
        mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Log.i("Alex_times", times + "");
                currentInt--;
                times++;
                // Example: with an interval of 3 and times at 120, ticks raise times to 121, 122
                // and 123. The third tick reports 123 and draws a new interval.
                if (currentInt <= 0) {
                    getLiveData(times);
                    // 发送完成之后，重新变成初始状态
                    int result = (int) (1 + Math.random() * currentRate);
                    Log.i("Alex_times", "1-----currentInts：" + result);
                    currentInt = result;
                    oldInt = result;
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * A stored unsent report goes first: if one exists it is resent, and this tick's count is not
     * sent. Otherwise the current count is sent once the user has loaded. The times argument is
     * used only in that second case.
     */
    public void getLiveData(int times) {
        Log.i("Alex_times", "times：" + times);
        SharedPreferences sp = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, MODE_PRIVATE);
        String userNo = sp.getString("userNo", "");
        if (!Utils.isEmpty(userNo)) {//先判断本地存储中是否还有数据
            SharedPrefData();
        } else if (user != null) {
            sendRedisPeriod(times);
        }
    }


    /**
     * Presenter reply to a send. On success the stored report is cleared, and a msg of 1 also
     * stops the timer, which ends reporting for this period. On failure the current period's
     * values overwrite the stored report, and the next report tick resends them through
     * getLiveData.
     */
    @Override
    public void sendRedisPeriod(BaseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {//如果redis返回ok，就清除之前所有的数据
//            当前课程学习完毕的时候
            if (entity.getMsg().equals(1) || Integer.valueOf(entity.getMsg()) == 1) {
                if (mScheduledExecutorService != null) {
                    mScheduledExecutorService.shutdown();
                    mScheduledExecutorService = null;
                    Log.i("Alex_times", "shutdown");
                }
            }
//            发送成功之后，删除本地存储
            removePrefData();
        } else {//如果不成功，就将数据存入本地
            SharedPrefAddData();
        }
    }

    /**
     * Clears the whole pending-report file, not just one key.
     */
    public void removePrefData() {
        SharedPreferences psp = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, MODE_PRIVATE);
        SharedPreferences.Editor editor = psp.edit();
        editor.clear();
        editor.commit();
        Log.i("Alex_times", "removePrefData：清除");
    }

    /**
     * Saves the current period's report under the keys SharedPrefData reads. userNo is written
     * with the rest, and it is the key getLiveData checks. Nothing is stored while the user is
     * unknown.
     */
    public void SharedPrefAddData() {
        if (user == null) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userNo", user.getUserNo());
        editor.putString("periodId", String.valueOf(periodId));
        editor.putString("ss", String.valueOf(oldInt));
        editor.putString("completeTimes", currentItem.getVideoLength());
        editor.putString("currentTimes", String.valueOf(currentItem.getStudyTimes()));
        editor.putString("times", String.valueOf(times));
        editor.commit();
    }

    /**
     * Rebuilds the stored report and resends it. Each number is parsed from its stored string, and
     * SharedPrefAddData writes all these keys together with userNo.
     */
    public void SharedPrefData() {
        SharedPreferences sp = getSharedPreferences(KEY_SEARCH_HISTORY_KEYWORD, MODE_PRIVATE);
        String userNo = sp.getString("userNo", "");
        Long periodId = Long.valueOf(sp.getString("periodId", ""));
        Integer ss = Integer.valueOf(sp.getString("ss", ""));
        String completeTimes = sp.getString("completeTimes", "");
        String currentTimes = sp.getString("currentTimes", "");
        Integer times = Integer.valueOf(sp.getString("times", ""));
        if (!Utils.isEmpty(userNo) && !Utils.isEmpty(periodId) && !Utils.isEmpty(ss) &&!Utils.isEmpty(times)) {
            periodParamEnity.setPeriodId(periodId);
            periodParamEnity.setCompleteTimes(completeTimes);
            periodParamEnity.setCurrentTimes(currentTimes);
            periodParamEnity.setTimes(times);
            periodParamEnity.setSs(ss);
            periodParamEnity.setUserNo(userNo);
            mPresenter.sendRedisPeriod(periodParamEnity);
        }
    }

    /**
     * Fills the shared parameter object from the current period: the running count as times, the
     * drawn interval as ss, the video length as completeTimes and the credited study time as
     * currentTimes. getLiveData calls it only once user is set.
     */
    public void sendRedisPeriod(int times) {
        periodParamEnity.setPeriodId(periodId);
        periodParamEnity.setCompleteTimes(currentItem.getVideoLength());
        periodParamEnity.setCurrentTimes(String.valueOf(currentItem.getStudyTimes()));
        periodParamEnity.setTimes(times);
        periodParamEnity.setSs(oldInt);
        periodParamEnity.setUserNo(user.getUserNo());
        mPresenter.sendRedisPeriod(periodParamEnity);
    }

    @Override
    public void updateStudyCurrentTime(BaseEntity baseEntity) {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void finishPeriod(BaseEntity response) {

    }


    @Override
    public void doStudyPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void LiveSendMQ(BaseEntity entity) {

    }

    @Override
    public void doStartPeriod(BaseEntity response) {
    }

    @Override
    public void doFinishPeriod(BaseEntity response) {
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Closing from the float close button or the small return button resets the player before the
     * activity finishes.
     */
    @Override
    public void onClickFloatCloseBtn() {
        superVodPlayerView.resetPlayer();
        finish();
    }

    @Override
    public void onClickSmallReturnBtn() {
        superVodPlayerView.resetPlayer();
        finish();
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {
    }

    /**
     * Float play sends the user to the home screen in a new task, and the floating player stays
     * over it.
     */
    @Override
    public void onStartFloatWindowPlay() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Seeks are passed straight to the underlying SuperPlayer.
     */
    @Override
    public void onSeek(int position) {
        superVodPlayerView.mSuperPlayer.seek(position);
    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPlayerResume() {

    }

    /**
     * The title shown is the current period's name, whatever title the player passes in.
     */
    @Override
    public void onPlayerUpdateTitle(String title) {
        if (currentItem != null) {
            superVodPlayerView.setTitle(currentItem.getPeriodName());
        }
    }

    /**
     * The playback position is copied onto the current period and onto every list row with the
     * same id; a time of 0 is ignored.
     */
    @Override
    public void onPlayCurrentTime(long time) {
        if (time > 0) {
            currentItem.setCurrentTimes(time);
            for (CourseChapterPeriodEntity entity : list) {
                if (currentItem.getPeriodId().equals(entity.getPeriodId())) {
                    entity.setCurrentTimes(time);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finishPeriod is reported here and again in onDestroy, which finish() leads to.
        mPresenter.finishPeriod(periodId);
        finish();
        super.onBackPressed();
    }

    /**
     * A playing or paused player resumes, and a float window returns into the page. In fullscreen
     * the system bars are hidden again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (superVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING || superVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            superVodPlayerView.onResume();
            if (superVodPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                superVodPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        if (superVodPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = this.getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            // API 12 to 18 pass View.GONE; API 19 and later hide the navigation and status bars in
            // sticky immersive mode.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    /**
     * In float mode the player keeps playing while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            superVodPlayerView.onPause();
        }
    }

    /**
     * Releases the player and stops the timer so that no tick runs after the activity is gone. It
     * then reports the period finished and posts a sticky CoursePeriodListEvent, which EventBus
     * also delivers to subscribers that register later.
     */
    @Override
    protected void onDestroy() {
        if (superVodPlayerView != null) {
            superVodPlayerView.release();
            if (superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                superVodPlayerView.resetPlayer();
            }
        }
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
        mPresenter.finishPeriod(periodId);
        EventBus.getDefault().postSticky(new CoursePeriodListEvent());
        super.onDestroy();
    }

    /**
     * A playing video moves to a floating window; otherwise playback stops and the page closes.
     */
    private void showFloatWindow() {
        if (superVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            superVodPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
        } else {
            superVodPlayerView.resetPlayer();
            finish();
        }
    }
}
