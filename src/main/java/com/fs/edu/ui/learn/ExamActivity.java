/*
 * Runs a timed exam screen: it reads the exam passed in the launching intent, asks the presenter
 * to start it, and when the start response arrives builds one page view per question into a
 * ViewPager whose adapter serves those prebuilt views. Each answer tap changes the shared items
 * list in place and sends the whole list back through doItems. Submitting, from the confirmation
 * dialog in doFinish or when the countdown ends, sets IsSubmit to 1 and repeats the start/submit
 * request. Its 200 response then calls finishExam, whose success cancels the timer, closes this
 * screen and opens the result screen.
 */
package com.fs.edu.ui.learn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.ExamAnswerAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamAnswerEntity;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamDoItemParamEntity;
import com.fs.edu.bean.ExamEntity;
import com.fs.edu.bean.ExamFinishParamEntity;
import com.fs.edu.bean.ExamItemEntity;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.ExamStartSubmitParamEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MyExamEvent;
import com.fs.edu.presenter.MyExamPresenter;
import com.fs.edu.util.ToastUtil;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamActivity extends BaseMvpActivity<MyExamPresenter> implements MyExamContract.View{

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // initView calls mPresenter directly, so it relies on this injection having already run.
        activityComponent.inject(this);
    }

    /**
     * Both the result text and the large submit button lead to the same confirmation as back
     * navigation rather than submitting at once.
     */
    @OnClick({R.id.tv_result, R.id.tv_submit_big})
    public void openResult(){
        doFinish();
    }


    @OnClick(R.id.ll_do_back)
    public void doBack(){
        doFinish();
    }

    @BindView(R.id.tv_exam_pager)
    TextView tv_exam_pager;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.tv_times)
    TextView tv_times;

    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.ll_submit_big)
    LinearLayout ll_submit_big;

    @BindView(R.id.tv_previous)
    TextView tv_previous;

    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Exam passed as the "exam" intent extra; its number goes into every request and its time sets
     * the countdown length.
     */
    ExamEntity examEntity;

    /**
     * Page views built once per question, in question order; the pager adapter and toNext take
     * their count and positions from this list.
     */
    private ArrayList<View> pageview;

    /**
     * Created in initView and cancelled in onDestroy and on a successful finishExam.
     */
    CountDownTimer timer;

    @Override
    public void initView() {
        setTitleBar();
        // The launching intent must carry an ExamEntity under "exam", since the next line
        // dereferences it.
        examEntity = (ExamEntity)getIntent().getSerializableExtra("exam");
        tv_exam_pager.setText(examEntity.getExamTitle());

        // startSubmitParamEntity is a field set up at construction, so it already exists here
        // though declared further down. isSubmit 0 asks to start the exam, and because IsSubmit is
        // still 0 the response builds the pages.
        startSubmitParamEntity.setExamNo(examEntity.getExamNo());
        startSubmitParamEntity.setIsSubmit(0);

        mPresenter.startSubmitExam(startSubmitParamEntity);

        // Pages are only added once the response callback arrives, after this list exists.
        pageview = new ArrayList<View>();

        // Exam time is in minutes; the 60L makes the product a long, e.g. 90 minutes gives
        // 5,400,000 ms, ticking once per second.
        timer = new CountDownTimer(examEntity.getExamTime()*60L*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into units, e.g. 3,725,000 ms gives day 0, hour 1,
                // minute 2, second 5.
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                // "%2d" pads a single digit with a space, which the replacements below turn into a
                // leading zero, so the example shows 01:02:05.
                String hourStr = String.format("%2d", hour);
                String minuteStr = String.format("%2d", minute);
                String secondStr = String.format("%2d", second);
                hourStr = hourStr.replace(" ", "0");
                minuteStr = minuteStr.replace(" ", "0");
                secondStr = secondStr.replace(" ", "0");
                tv_times.setText(hourStr+":"+minuteStr+":"+secondStr);
            }
            @Override
            public void onFinish() {
                // Running out of time submits without the confirmation dialog, setting the same
                // state as confirming in doFinish.
                IsSubmit = 1;
                startSubmitParamEntity.setExamNo(examEntity.getExamNo());
                startSubmitParamEntity.setIsSubmit(1);
                mPresenter.startSubmitExam(startSubmitParamEntity);
            }
        };
        timer.start();
    }

    HashMap<String, Object> maps = new HashMap<>();

    /**
     * Questions of the current exam. Taps change the answer entities inside it, and doFinish, the
     * page listener and doItems all read it; it starts empty so doFinish still works before any
     * response arrives.
     */
    List<ExamItemEntity> items = new ArrayList<>();

    /**
     * Builds the same question pages as the IsSubmit 0 branch of startSubmitExam, driven by the
     * presenter's startExam callback instead.
     */
    @Override
    public void startExam(ExamStartResponse examStartResponse) {
        items = examStartResponse.getItems();
        // The counter starts on the first page, e.g. "1/10" for ten questions.
        tv_count.setText("1/"+items.size());

        LayoutInflater mInflater = getLayoutInflater();
        for (int i = 0; i < items.size();i++){
            // Inflated without a parent; the pager adapter attaches the view when its page is
            // instantiated.
            View mView = mInflater.inflate(R.layout.item_exam,null);
            TextView tv_item_title = mView.findViewById(R.id.tv_item_title);
            TextView tv_item_type = mView.findViewById(R.id.tv_item_type);

            tv_item_title.setText(items.get(i).getTitle());
           // Types 1, 2 and 3 get a label; any other type leaves the label as the layout defines
           // it.
           if( items.get(i).getQuestionsType().intValue()==1){
               tv_item_type.setText("【单选题】");
           }else if( items.get(i).getQuestionsType().intValue()==2){
               tv_item_type.setText("【多选题】");
           }else if( items.get(i).getQuestionsType().intValue()==3){
               tv_item_type.setText("【判断题】");
           }

            RecyclerView rv_answer = mView.findViewById(R.id.rv_answer);

            ExamAnswerAdapter mAdapter = new ExamAnswerAdapter(R.layout.item_exam_answer_item, items.get(i).getAnswers(), this);
            rv_answer.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            rv_answer.setAdapter(mAdapter);
            // Copy of the loop index for the listener to capture, since i keeps changing.
            int index = i;
            mAdapter.setOnItemClickListener(new ExamAnswerAdapter.OnItemClickListener() {
                @Override
                public void onClick(ExamAnswerEntity answerEntity) {

                    // Types 1 and 3 clear every answer of this question before marking the tapped
                    // one, so only one stays selected; type 2 flips the tapped answer alone, so
                    // several may be selected.
                    if( items.get(index).getQuestionsType().equals(1)){
                        for (ExamAnswerEntity entity: items.get(index).getAnswers()) {
                            entity.setAnswer(false);
                        }
                        answerEntity.setAnswer(true);
                    }
                    if( items.get(index).getQuestionsType().equals(2)){
                        boolean answerTrue = answerEntity.getAnswer();
                        answerEntity.setAnswer(!answerTrue);
                    }
                    if( items.get(index).getQuestionsType().equals(3)){
                        for (ExamAnswerEntity entity: items.get(index).getAnswers()) {
                            entity.setAnswer(false);
                        }
                        answerEntity.setAnswer(true);
                    }
                    // The whole items list is sent on every tap, so each request carries the
                    // current selection of all questions, not only this one.
                    doItemParamEntity.setExamNo(examEntity.getExamNo());
                    doItemParamEntity.setItems(items);
                    mPresenter.doItems(doItemParamEntity);
                    // Redraws this question's answers after their selection flags changed.
                    mAdapter.notifyDataSetChanged();
                }
            });

            pageview.add(mView);
        }
        // Set after all pages exist, so getCount sees the full list.
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Request objects reused across calls; each send overwrites the exam number before use.
     */
    ExamFinishParamEntity finishParamEntity = new ExamFinishParamEntity();
    ExamDoItemParamEntity  doItemParamEntity = new ExamDoItemParamEntity();

    // 0: the start/submit response loads the questions, 1: it finishes the exam
    private long IsSubmit=0;

    /**
     * Shared by initView, the timer and the confirm dialog; only isSubmit differs between starting
     * and submitting.
     */
    ExamStartSubmitParamEntity  startSubmitParamEntity = new ExamStartSubmitParamEntity();

    @Override
    public void startSubmitExam(ExamStartResponse examStartResponse) {
        Log.i("startSubmitExam", "startSubmitExam: "+examStartResponse.getCode());
        if (examStartResponse.getCode()==200){
            if (IsSubmit==0){
               // Replaces the items list; the answer listeners look up items.get(index) at tap
               // time, so they read whichever list is current.
               items = examStartResponse.getItems();
                tv_count.setText("1/"+items.size());

                LayoutInflater mInflater = getLayoutInflater();
                for (int i = 0; i < items.size();i++){
                    View mView = mInflater.inflate(R.layout.item_exam,null);
                    TextView tv_item_title = mView.findViewById(R.id.tv_item_title);
                    TextView tv_item_type = mView.findViewById(R.id.tv_item_type);

                    tv_item_title.setText(items.get(i).getTitle());
                    if( items.get(i).getQuestionsType().intValue()==1){
                        tv_item_type.setText("【单选题】");
                    }else if( items.get(i).getQuestionsType().intValue()==2){
                        tv_item_type.setText("【多选题】");
                    }else if( items.get(i).getQuestionsType().intValue()==3){
                        tv_item_type.setText("【判断题】");
                    }

                    RecyclerView rv_answer = mView.findViewById(R.id.rv_answer);

                    ExamAnswerAdapter mAdapter = new ExamAnswerAdapter(R.layout.item_exam_answer_item, items.get(i).getAnswers(), this);
                    rv_answer.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
                    rv_answer.setAdapter(mAdapter);
                    int index = i;
                    mAdapter.setOnItemClickListener(new ExamAnswerAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(ExamAnswerEntity answerEntity) {

                            if( items.get(index).getQuestionsType().equals(1)){
                                for (ExamAnswerEntity entity: items.get(index).getAnswers()) {
                                    entity.setAnswer(false);
                                }
                                answerEntity.setAnswer(true);
                            }
                            if( items.get(index).getQuestionsType().equals(2)){
                                boolean answerTrue = answerEntity.getAnswer();
                                answerEntity.setAnswer(!answerTrue);
                            }
                            if( items.get(index).getQuestionsType().equals(3)){
                                for (ExamAnswerEntity entity: items.get(index).getAnswers()) {
                                    entity.setAnswer(false);
                                }
                                answerEntity.setAnswer(true);
                            }
                            doItemParamEntity.setExamNo(examEntity.getExamNo());
                            doItemParamEntity.setItems(items);
                            mPresenter.doItems(doItemParamEntity);
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    pageview.add(mView);
                }
                viewPager.setAdapter(mPagerAdapter);
                viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            }else if(IsSubmit==1){
                // The submit response does not end the exam by itself: a separate finishExam
                // request follows, and its callback does the closing.
                finishParamEntity.setExamNo(examEntity.getExamNo());
                mPresenter.finishExam(finishParamEntity);
            }
        }

    }

    /**
     * Serves the prebuilt views directly: instantiateItem attaches the view at that position and
     * returns it as the page key, isViewFromObject matches by identity, and destroyItem detaches
     * it while pageview keeps it for reuse.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        @Override
        public int getCount() {
            return pageview.size();
        }
        @Override
        public void destroyItem(View container, int position,
                                Object object) {
            ((ViewPager) container).removeView(pageview.get(position));
        }
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageview.get(position));
            return pageview.get(position);
        }
    };

    /**
     * Restyles the previous and next buttons and updates the counter whenever the shown page
     * changes.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {//当页面状态发生变化时调用
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {//当页面被选中时调用
            // The last-page check runs first, so with a single question page 0 gets the last-page
            // styling.
            if( position==items.size()-1){
                tv_previous.setBackgroundResource(R.drawable.shape_exam_result_btn);
                tv_next.setBackgroundResource(R.drawable.shape_exam_result_disable_btn);
            }else if(position==0){
                tv_previous.setBackgroundResource(R.drawable.shape_exam_result_disable_btn);
                tv_next.setBackgroundResource(R.drawable.shape_exam_result_btn);
            }else{
                tv_previous.setBackgroundResource(R.drawable.shape_exam_result_btn);
                tv_next.setBackgroundResource(R.drawable.shape_exam_result_btn);
            }
            // Position is zero-based, so index 2 of 10 questions shows "3/10".
            tv_count.setText(position+1+"/"+items.size());
        }
    }

    @OnClick(R.id.tv_previous)
    public void toPrevious(){
        // Stays on the first page when already there.
        int current = viewPager.getCurrentItem()-1;
        if(current<=0){
            current=0;
        }
        viewPager.setCurrentItem(current);
    }

    @OnClick(R.id.tv_next)
    public void toNext(){
        // Clamps to the last page, e.g. with 10 pages a tap on index 9 stays on 9.
        int current = viewPager.getCurrentItem()+1;
        if(current>=0+pageview.size()){
            current=pageview.size()-1;
        }
        viewPager.setCurrentItem(current);
    }

    @Override
    public void getExamCate(ExamCategoryResponse examCategoryResponse) {

    }

    @Override
    public void onError(Throwable e) {
        // A failed request only shows its message; the exam and timer go on.
        ToastUtil.toast(this, e.getMessage());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getExamList(ExamPagerResponse examPagerResponse) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse examResponse) {

    }

    @Override
    public void examApplyForExam(ExamResponse examResponse) {

    }

    @Override
    public void getMyExamList(ExamListResponse examListResponse) {

    }

    @Override
    public void getMyCourseStudyExamList(ExamListResponse examListResponse) {

    }

    @Override
    public void createExam(ExamResponse examResponse) {

    }

    @Override
    public void createNextExam(ExamResponse examResponse) {

    }

    @Override
    public void finishExam(BaseEntity baseEntity) {
        // The event is posted before the code is checked, so listeners receive it whatever the
        // outcome.
        EventBus.getDefault().post(new MyExamEvent(10086));
        // On success the timer is stopped before closing so its onFinish cannot submit again; the
        // result screen receives the exam number as "examNo".
        if(baseEntity.getCode()== Constants.SUCCESS_CODE){
            timer.cancel();
            finish();
            Intent mIntent = new Intent(this,ExamResultActivity.class);
            mIntent.putExtra("examNo",examEntity.getExamNo());
            startActivity(mIntent);
        }else {
            // On failure the exam stays open and the server message is shown.
            ToastUtil.toast(this,baseEntity.getMsg());
        }

    }

    @Override
    public void getExamResult(ExamResultResponse examResultResponse) {

    }

    @Override
    public void getExamResultItems(ExamAnalysisResponse examResultResponse) {
        
    }

    @Override
    public void getExamResultErrorItems(ExamAnalysisResponse examResultResponse) {
    }

    @Override
    public void getUserInfo(UserResponse userResponse) {

    }

    @Override
    public void doItems(BaseEntity baseEntity) {

    }

    /**
     * Numbers questions from 1 and collects those with no selected answer, e.g. with three
     * questions and the second unanswered the list is ["2"]. The dialog then asks for
     * confirmation; confirming sends the submit request, cancelling does nothing.
     */
    private void doFinish(){
        List<String> list = new ArrayList<>();
        Integer itemNo = 0;
        for (ExamItemEntity entity:items){
            itemNo = itemNo+1;
            Integer answerNum = 0;
            for (ExamAnswerEntity answerEntity:entity.getAnswers()){
                if(answerEntity.getAnswer()){
                    answerNum = answerNum+1;
                }
            }
            if(answerNum==0){
                list.add(itemNo.toString());
            }
        }

        String mContent = "确定交卷吗";
        if(list.size()>0){
            // Unanswered numbers are joined with commas, e.g. "2,5".
            mContent = "您有序号"+String.join(",",list)+"未做,确定交卷吗";
        }
        SelectDialog.show(ExamActivity.this, "提示",mContent, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Must be set before the request so the response is routed to finishExam instead
                // of rebuilding the pages.
                IsSubmit = 1;
                startSubmitParamEntity.setExamNo(examEntity.getExamNo());
                startSubmitParamEntity.setIsSubmit(1);
                mPresenter.startSubmitExam(startSubmitParamEntity);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the submit confirmation instead of closing the screen directly.
        doFinish();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from updating views or submitting after the activity is gone; relies on
        // initView having created the timer.
        timer.cancel();
        super.onDestroy();
    }
}
