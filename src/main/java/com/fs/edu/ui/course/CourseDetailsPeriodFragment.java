/*
 * Lists a course's periods in a RecyclerView on one page of the owner's AutoHeightViewPager and
 * routes taps on them. The owner sets pager, pageIndex and isBuy, then supplies data through
 * setCourseDetailsEntity; that call must come after initView, because setList notifies the
 * adapter. Every tap first requires a logged-in user and then isBuy. A live tap stores the item in
 * selectItem and asks the presenter to join, and joinLivePeriod opens the live screen on success.
 * Video and replay taps go through checkCourseLive, which checks the course's playback flag and
 * end time before opening a player or showing a notice dialog.
 */
package com.fs.edu.ui.course;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.CourseDetailsPeriodItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseChapterPeriodEntity;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsEntity;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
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
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.fs.edu.widget.AutoHeightViewPager;
import com.kongzue.dialog.v2.SelectDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseDetailsPeriodFragment extends BaseMvpFragment<CoursePresenter> implements CourseContract.View {

    /**
     * Position of this page in pager, set by the owner before initView.
     */
    public Integer pageIndex;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    AutoHeightViewPager pager;
    CourseDetailsPeriodItemAdapter adapter;
    Context ctx;
    /**
     * Purchase flag set by the owner; while it is false, every item tap from a logged-in user only
     * shows a prompt toast.
     */
    public boolean isBuy = false;
    /**
     * Shared with the adapter by reference: setList refills this same list so the adapter sees the
     * change. Assigning a new list here would leave the adapter on the old one.
     */
    List<CourseChapterPeriodEntity> list = new ArrayList<>();
    /**
     * Starts as an empty entity and is replaced by setCourseDetailsEntity; checkCourseLive reads
     * its playback flag and end time.
     */
    CourseDetailsEntity courseDetailsEntity = new CourseDetailsEntity();

    public static CourseDetailsPeriodFragment newInstance() {

        return new CourseDetailsPeriodFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_details_period;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // 绑定
        pager.setViewForPosition(view, pageIndex);
        ctx = getActivity();


        // The adapter is created only here, so setList and setCourseDetailsEntity throw if they
        // are called before the view is built.
        adapter = new CourseDetailsPeriodItemAdapter(R.layout.item_course_period, list, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Each handler checks login before purchase, so a logged-out user is sent to login without
        // any purchase message.
        adapter.setOnItemClickListener(new CourseDetailsPeriodItemAdapter.OnItemClickListener() {
            @Override
            public void onLiveClick(CourseChapterPeriodEntity courseChapterPeriodEntity) {
                if (CommonUtil.isLogin(ctx)) {


                    if(!isBuy){
                        ToastUtil.toast(ctx,"请先购买课程");
                        return;
                    }

                    // Saved before the request because the joinLivePeriod callback receives only
                    // the response and reads the period id from selectItem. If a second live tap
                    // happens before the reply arrives, the later item wins.
                    selectItem=courseChapterPeriodEntity;
                    mPresenter.joinLivePeriod(courseChapterPeriodEntity.getPeriodId());


                } else {
                    CommonUtil.doUserLogin(getActivity());
                }


            }

            @Override
            public void onVideoClick(CourseChapterPeriodEntity courseChapterPeriodEntity) throws ParseException {


                if (CommonUtil.isLogin(ctx)) {


                    if(!isBuy){

                        ToastUtil.toast(ctx,"请先购买课程");
                        return;

                    }


                    // Type 2 routes to CourseVieoActivity with the course number and period id.
                    checkCourseLive(courseChapterPeriodEntity,2);


                } else {
                    CommonUtil.doUserLogin(getActivity());
                }


            }

            @Override
            public void onRecordClick(CourseChapterPeriodEntity courseChapterPeriodEntity) throws ParseException {

                if (CommonUtil.isLogin(ctx)) {

                   if(!isBuy){
                       ToastUtil.toast(ctx,"请先购买课程");
                       return;
                   }

                   // Type 1 routes to CourseLiveRecordActivity with only the period id.
                   checkCourseLive(courseChapterPeriodEntity,1);


                } else {
                    CommonUtil.doUserLogin(getActivity());
                }

            }
        });

    }



    /**
     * Clears the list, then refills it in place. A null listInfo throws after the list is already
     * empty. Passing this fragment's own list yields an empty list, because it was cleared before
     * being copied.
     */
    public void setList(List<CourseChapterPeriodEntity> listInfo) {
        list.clear();
        list.addAll(listInfo);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the entity for checkCourseLive and shows its period list; a null period list fails
     * inside setList.
     */
    public void setCourseDetailsEntity(CourseDetailsEntity courseDetailsEntityInfo) {

        courseDetailsEntity = courseDetailsEntityInfo;
        setList(courseDetailsEntityInfo.getPeriodList());
    }


    /**
     * Item of the last live tap, read by joinLivePeriod; it stays null until a live tap passes
     * both the login and purchase checks.
     */
    CourseChapterPeriodEntity selectItem;




    /**
     * A playback flag of 1 opens the period at once. Any other non-empty flag opens it only if no
     * end time is set or the end time is still in the future; otherwise a notice dialog appears
     * whose buttons both do nothing. An empty flag does nothing at all. A type other than 1 or 2
     * opens nothing, even where opening is allowed.
     */
    public  void checkCourseLive(CourseChapterPeriodEntity courseChapterPeriodEntity,int type) throws ParseException {
        if (!com.fs.edu.util.Utils.isEmpty(courseDetailsEntity.getIsPlayback())) {

            if (courseDetailsEntity.getIsPlayback() == 1) {
                //可以回看
                if(type==1){
                    Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                    intent.putExtra("periodId", courseChapterPeriodEntity.getPeriodId());
                    startActivity(intent);
                }else  if(type==2){
                    Intent intent = new Intent(ctx, CourseVieoActivity.class);
                    intent.putExtra("courseNo", courseChapterPeriodEntity.getCourseNo());
                    intent.putExtra("periodId", courseChapterPeriodEntity.getPeriodId());
                    startActivity(intent);
                }
            } else {
                //不可以回看

                if (com.fs.edu.util.Utils.isEmpty(courseDetailsEntity.getCourseEndTime())) {
                    //没时间

                    if(type==1){
                        Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                        intent.putExtra("periodId", courseChapterPeriodEntity.getPeriodId());
                        startActivity(intent);
                    }else  if(type==2){
                        Intent intent = new Intent(ctx, CourseVieoActivity.class);
                        intent.putExtra("courseNo", courseChapterPeriodEntity.getCourseNo());
                        intent.putExtra("periodId", courseChapterPeriodEntity.getPeriodId());
                        startActivity(intent);
                    }

                } else {
                    // A parse failure propagates as ParseException to whoever invoked the click
                    // handler. For example, an end time of 5,000 ms since the epoch against a
                    // current time of 4,000 ms opens the player. At a current time of 5,000 ms or
                    // later the dialog shows, because the comparison is strict.
                    long studyEndTime = dateToStamp(courseDetailsEntity.getCourseEndTime());
                    long current = System.currentTimeMillis();
                    Log.i("str1", "studyEndTime: " + studyEndTime + "current: " + current);

                    if (studyEndTime > current) {
                        //有时间

                        if(type==1){
                            Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                            intent.putExtra("periodId", courseChapterPeriodEntity.getPeriodId());
                            startActivity(intent);
                        }else  if(type==2){
                            Intent intent = new Intent(ctx, CourseVieoActivity.class);
                            intent.putExtra("courseNo", courseChapterPeriodEntity.getCourseNo());
                            intent.putExtra("periodId", courseChapterPeriodEntity.getPeriodId());
                            startActivity(intent);
                        }

                    } else {
                        //没时间

                        SelectDialog.show(ctx, "温馨提示", "本课程已经下架", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        },"取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });



                    }
                }

            }


        }
    }

    /**
     * Parses a timestamp that carries milliseconds and a numeric offset such as +0800 into epoch
     * milliseconds, building a fresh formatter on each call. Text whose start does not match the
     * pattern throws ParseException.
     */
    public static long dateToStamp(String s) throws ParseException {
        long res;
        //设置时间模版
        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date date = simpleDateFormat.parse(s);
        //Date类型转成long类型
        res = date.getTime();
        return res;
    }







    /**
     * Reply to the join request from a live tap. Only SUCCESS_CODE opens CourseLiveActivity for
     * selectItem's period; any other code shows the server's message as a toast.
     */
    @Override
    public void joinLivePeriod(BaseEntity entity) {

        if(entity.getCode()==Constants.SUCCESS_CODE){
            Intent intent=new Intent(ctx, CourseLiveActivity.class);
            intent.putExtra("periodId",selectItem.getPeriodId());
            startActivity(intent);
        }else {
            ToastUtil.toast(getActivity(), entity.getMsg());
        }


    }

    /**
     * Apart from joinLivePeriod above, every contract callback in this class has an empty body.
     */
    @Override
    public void getCourseCategory(CourseCategoryResponse response) {

    }

    @Override
    public void getCourseList(CourseResponse response) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse response) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse entity) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse entity) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse entity) {

    }

    @Override
    public void LiveSendMQ(BaseEntity entity) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity entity) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse entity) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse entity) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity entity) {

    }



    @Override
    public void courseGenGetUserExam(ExamResponse entity) {

    }

    @Override
    public void doStartPeriod(BaseEntity entity) {

    }

    @Override
    public void finishPeriod(BaseEntity entity) {

    }

    @Override
    public void doFinishPeriod(BaseEntity entity) {

    }

    @Override
    public void getDicts(DictResponse entity) {

    }

    @Override
    public void getUserInfo(UserResponse response) {

    }

    @Override
    public void getVersion(VersionResponseEntity entity) {

    }

    @Override
    public void createExam(ExamResponse entity) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse entity) {

    }





    @Override
    public void createOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity response) {

    }

    @Override
    public void doStudyPeriod(BaseEntity response) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity response) {

    }






    @Override
    public void createVipOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse response) {

    }

    @Override
    public void pingCourse(BaseEntity response) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity response) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse response) {

    }




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Empty, so an error reported to this view gives the user no feedback, including after a live
     * tap.
     */
    @Override
    public void onError(Throwable e) {

    }
}
