/*
 * Lists the lessons (periods) of the course named by the "courseNo" intent extra and routes taps
 * on them to video, live, exam and rating screens. List loads go through CoursePresenter on
 * startup, on pull-to-refresh and on each CoursePeriodListEvent. They return through
 * getMyCoursePeriodList, which refills the shared list and stores the study and course entities
 * that checkCourseLive later consults. Item taps that need a server answer first save the tapped
 * item in a field and start a request. The matching callback reads that field to build its intent,
 * so each callback relies on the tap that came before it.
 */
package com.fs.edu.ui.course;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.MyCoursePeriodItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseEntity;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.CourseStudyEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodEntity;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.CoursePeriodListEvent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.ui.learn.ExamActivity;
import com.fs.edu.ui.mine.MyExamActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseChapterPeriodActivity extends BaseMvpActivity<CoursePresenter>implements CourseContract.View,OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_exam)
    TextView tv_exam;

    /**
     * initView shuts down and clears any executor already stored here before the page is set up.
     */
    public  ScheduledExecutorService mScheduledExecutorService;

    Context ctx;


    MyCoursePeriodItemAdapter adapter;



    /**
     * Item whose rating was requested in onPingClick; checkPeriodPing reads its period id when the
     * answer arrives.
     */
    MyCoursePeriodEntity periodEntity;


    /**
     * The same list instance backs the adapter and is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show new data.
     */
    List<MyCoursePeriodEntity> list=new ArrayList<>();

     /**
      * Starts empty and is replaced by each list response; checkCourseLive reads its study end
      * time.
      */
     CourseStudyEntity study=new CourseStudyEntity();

    /**
     * Until the first list response replaces it, this entity has no playback flag, so
     * checkCourseLive does nothing.
     */
    CourseEntity course=new CourseEntity();

    /**
     * Item whose live join was requested; joinLivePeriod reads its period id, because the response
     * carries no item.
     */
    MyCoursePeriodEntity selectItem;

    /**
     * Read once in initView and reused by every later list reload.
     */
    String courseNo;
    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);

     }

    @Override
    public void initView()
    {
        if(mScheduledExecutorService!=null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService=null;
        }

        //开启EventBus
        EventBus.getDefault().register(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));


        setTitleBar();
        ctx=this;
        tv_title.setText("课时列表");
        courseNo=getIntent().getStringExtra("courseNo");



        // The adapter is built over the shared list and this activity, and its item listener is
        // attached further down.
        adapter=new MyCoursePeriodItemAdapter(R.layout.item_my_course_period,list,CourseChapterPeriodActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        refreshLayout.autoRefresh();
        adapter.notifyDataSetChanged();

        // The reply arrives in getMyCoursePeriodList, which fills the list the adapter shows.
        mPresenter.getMyCoursePeriodList(courseNo);


        adapter.setOnItemClickListener(new MyCoursePeriodItemAdapter.OnItemClickListener() {
            @Override
            public void onVideoRecordClick(MyCoursePeriodEntity periodEntity) throws ParseException {
                // The second argument selects the target in checkCourseLive: 1 opens the live
                // recording and 2 opens the course video.
                checkCourseLive( periodEntity,1);

            }

            @Override
            public void onVideoStudyClick(MyCoursePeriodEntity periodEntity) throws ParseException {
                checkCourseLive( periodEntity,2);
            }


            @Override
            public void onLiveStudyClick(MyCoursePeriodEntity periodEntity) {


                selectItem=periodEntity;
                // The item is saved before the request because the joinLivePeriod callback gets
                // only a BaseEntity.
                mPresenter.joinLivePeriod(periodEntity.getPeriodId());

            }

            @Override
            public void onExamClick(final MyCoursePeriodEntity periodEntity) {

                DialogShow(periodEntity);
            }

            @Override
            public void onPingClick(MyCoursePeriodEntity periodEntity) {
                CourseChapterPeriodActivity.this.periodEntity = periodEntity;
                // Rating goes through a server check first; checkPeriodPing decides whether to
                // open the rating page.
                mPresenter.checkPeriodPing(periodEntity.getPeriodId());
            }
        });


    }

    //showDialog
    public  void DialogShow( final MyCoursePeriodEntity item)
    {

        // A logged-out user is sent to login instead of getting the confirmation dialog.
        if (CommonUtil.isLogin(this)) {
            SelectDialog.show(ctx, "提示", "确定开始答题吗", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Creates an exam from the item's exam pager id; the result comes back in
                    // createExam.
                    mPresenter.createExam(item.getExamPagerId());
                }
            },
                "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        }
        else
        {
            CommonUtil.doUserLogin(this);
        }


    }

    //判断课程是否下架
    public void checkCourseLive(MyCoursePeriodEntity item,int isRecord) throws ParseException {

        // If the playback flag counts as empty, for example before any list response, the tap has
        // no effect and no login prompt is shown.
        if(!Utils.isEmpty(course.getIsPlayback())) {

            if (!CommonUtil.isLogin(this)) {
                CommonUtil.doUserLogin(this);
                return;
            }
            // A playback flag of 1 opens the chosen video directly, whatever the study end time.
            if (course.getIsPlayback() == 1) {
                // 回看
                if (isRecord == 1) {
                    Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                    intent.putExtra("periodId", item.getPeriodId());
                    startActivity(intent);
                } else if (isRecord == 2) {
                    Intent intent = new Intent(ctx, CourseVieoActivity.class);
                    intent.putExtra("courseNo", item.getCourseNo());
                    intent.putExtra("periodId", item.getPeriodId());
                    startActivity(intent);

                }
            }
            else {
                // Otherwise the study end time decides: with no end time the video opens, and with
                // one it must still lie in the future.
                if(!Utils.isEmpty(study.getStudyEndTime())) {
                    // 下课时间戳
                    long studyEndTime = dateToStamp(study.getStudyEndTime());

                    // 当前时间戳
                    long current = System.currentTimeMillis();


                    Log.i("str1", "studyEndTime: " + studyEndTime + "current: " + current);

                    // Example: if the parsed end time is 5000 ms after now, the video opens; once
                    // now has passed it, the offline dialog is shown instead.
                    if (studyEndTime > current) {

                        if (isRecord == 1) {
                            Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                            intent.putExtra("periodId", item.getPeriodId());
                            startActivity(intent);
                        } else if (isRecord == 2) {
                            Intent intent = new Intent(ctx, CourseVieoActivity.class);
                            intent.putExtra("courseNo", item.getCourseNo());
                            intent.putExtra("periodId", item.getPeriodId());
                            startActivity(intent);

                        }


                    } else {
                        // Both buttons only dismiss the dialog.
                        SelectDialog.show(ctx, "温馨提示", "本课程已经下架", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                },
                                "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                    }
                }
                else {
                    //处理没有下课时间
                    if (isRecord == 1) {
                        Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                        intent.putExtra("periodId", item.getPeriodId());
                        startActivity(intent);
                    } else if (isRecord == 2) {
                        Intent intent = new Intent(ctx, CourseVieoActivity.class);
                        intent.putExtra("courseNo", item.getCourseNo());
                        intent.putExtra("periodId", item.getPeriodId());
                        startActivity(intent);

                    }


                }

            }
        }


    }






    /**
     * Runs on the main thread for each CoursePeriodListEvent posted while this activity is
     * registered; it is not sticky, so events posted earlier are missed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)

    public void messageEventBus(CoursePeriodListEvent config)
    {
        // Reloads the periods so that changes made on other screens show up here.
        mPresenter.getMyCoursePeriodList(courseNo);
        refreshLayout.autoRefresh();
        adapter.notifyDataSetChanged();

    }

    //字符串转时间戳

    public static long dateToStamp(String strTime) throws ParseException {
        // Parses text shaped like yyyy-MM-dd'T'HH:mm:ss.SSS followed by a numeric zone such as
        // +0800. Any other shape throws ParseException, which propagates out through
        // checkCourseLive.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date date = format.parse(strTime);
        Long ts = date.getTime();
        return ts;

    }




    @OnClick(R.id.tv_exam)
    public void openMyExam(){
        // Opens the user's exam list when logged in and starts the login flow otherwise.
        if(CommonUtil.isLogin(this)) {
            Intent intent = new Intent(this, MyExamActivity.class);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(this);
        }
    }



    /**
     * Callbacks of CourseContract.View that this page does not use are left empty.
     */
    @Override
    public void GetOnlineUserNumber(BaseEntity entity) {

    }

    @Override
    public void LiveSendMQ(BaseEntity entity) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity entity) {

    }

    @Override
    public void getCourseCategory(CourseCategoryResponse response) {

    }

    @Override
    public void getCourseList(CourseResponse response) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse response) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse response) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse livePeriod) {
     }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse record) {

    }

    /**
     * Replaces all shown periods with the response list and hides the exam entry on every
     * response. It then stores the study and course entities that gate video access in
     * checkCourseLive.
     */
    @Override
    public void getMyCoursePeriodList( MyCoursePeriodResponse response) {
        list.clear();
        list.addAll(response.getList());
        adapter.notifyDataSetChanged();

        tv_exam.setVisibility(View.GONE);
        study=response.getStudy();
        course=response.getCourse();
     }

    @Override
    public void getCourseDetails(CourseDetailsResponse details) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse isBuy) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse order) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse order) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse liveConfig) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse response) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse response) {

    }

    @Override
    public void createExam(ExamResponse response)
    {
        // On success the exam from the response is passed to ExamActivity; any other code shows
        // the server message as a toast.
        if(response.getCode() == Constants.SUCCESS_CODE) {
            Intent intent = new Intent(ctx, ExamActivity.class);
            intent.putExtra("exam",response.getExam());
            startActivity(intent);


        }
        else {
            ToastUtil.toast(ctx, response.getMsg());

        }

    }

    @Override
    public void getDicts(DictResponse response) {

    }

    @Override
    public void doStartPeriod(BaseEntity entity) {

    }

    @Override
    public void doFinishPeriod(BaseEntity entity) {

    }

    @Override
    public void doStudyPeriod(BaseEntity entity) {

    }

    @Override
    public void getVersion(VersionResponseEntity version) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_chapter_period;
    }


    @Override
    public void checkPeriodPing(CheckPeriodPingResponse response) {
        // An isPing value of 1 means this period was already rated. Any other value opens the
        // rating page for the period saved in onPingClick.
        if (response.getIsPing().equals(1)) {
            ToastUtil.toast(this, "您已评价过此课时，不能重复评价。");
        } else {
            Intent intent = new Intent(ctx, CoursePeriodPingActivity.class);
            intent.putExtra("periodId", periodEntity.getPeriodId());
            startActivity(intent);
        }
    }

    @Override
    public void sendRedisPeriod(BaseEntity entity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }



    /**
     * The header is closed at once instead of waiting for the data, and the list updates later
     * when getMyCoursePeriodList runs.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //业务写这里，意味着你会每次下拉都刷新数据
        refreshLayout.finishRefresh();
        mPresenter.getMyCoursePeriodList(courseNo);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity time)
    {

    }

    @Override
    public void joinLivePeriod(BaseEntity response) {
        // On success the live screen opens for the saved item. FLAG_ACTIVITY_SINGLE_TOP reuses a
        // CourseLiveActivity already on top of the task instead of stacking a second one.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            Intent intent=new Intent(ctx,CourseLiveActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("periodId",selectItem.getPeriodId());
            startActivity(intent);


        } else {
            ToastUtil.toast(CourseChapterPeriodActivity.this, response.getMsg());

        }


    }

    @Override
    public void pingCourse(BaseEntity entity) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity entity) {

    }

    @Override
    public void finishPeriod(BaseEntity entity) {

    }

    @Override
    public void getUserInfo(UserResponse userResponse) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the EventBus registration in initView, so events stop
        // reaching a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



}
