/*
 * Shows the result of one finished exam. initView reads the exam number from the launching intent,
 * binds an adapter to the shared list and asks MyExamPresenter for the result. On a success code,
 * getExamResult fills the score, totals, pass/fail label, times and numbered item list, then
 * animates the circular progress toward the score. The two analysis buttons open
 * ExamErrorAnalysisActivity with the same exam number and differ only in the isError extra they
 * pass. Of the contract callbacks, only getExamResult does any work; the rest are empty.
 */
package com.fs.edu.ui.learn;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.ExamResultAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamEntity;
import com.fs.edu.bean.ExamItemEntity;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MyExamPresenter;
import com.fs.edu.widget.FlowLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.king.view.circleprogressview.CircleProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ExamResultActivity extends BaseMvpActivity<MyExamPresenter> implements MyExamContract.View {

    /**
     * Adapter built over list. Rows appear only when getExamResult appends to list and calls
     * notifyDataSetChanged.
     */
    ExamResultAdapter adapter;
    List<ExamItemEntity> list = new ArrayList<>();
    /**
     * Taken from the "examNo" intent extra; null if the launcher did not set it. It is sent to the
     * presenter and forwarded unchanged to both analysis screens.
     */
    String examNo;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.cpv)
    CircleProgressView cpv;

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_total_score)
    TextView tv_total_score;
    @BindView(R.id.tv_pass_score)
    TextView tv_pass_score;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_finishTime)
    TextView tv_finishTime;
    @BindView(R.id.rv_item)
    RecyclerView rv_item;
    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    public void initView() {


        // Makes the status bar transparent with light text. titleBar(rl_top) lets the top bar
        // absorb the status bar height so it is not drawn underneath it.
        ImmersionBar.with(this)
                .statusBarDarkFont(false,0.2f)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .titleBar(rl_top)
                .init();

        examNo = getIntent().getStringExtra("examNo");

        // The adapter keeps the same list instance, so later changes to list show after a notify
        // call.
        adapter = new ExamResultAdapter(R.layout.item_exam_result_item,list,ExamResultActivity.this);
        FlowLayoutManager layoutManager = new FlowLayoutManager(ExamResultActivity.this,true);

        rv_item.setLayoutManager(layoutManager);
        rv_item.setAdapter(adapter);

        // Must run after the adapter is attached, because the response handler writes into list
        // and notifies the adapter.
        mPresenter.getExamResult(examNo);
    }
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getMyExamList(ExamListResponse examListResponse) {

    }

    @Override
    public void getMyCourseStudyExamList(ExamListResponse examListResponse) {

    }

    @Override
    public void getUserInfo(UserResponse userResponse) {

    }

    @Override
    public void getExamList(ExamPagerResponse examPagerResponse) {

    }

    @Override
    public void getExamCate(ExamCategoryResponse examCategoryResponse) {

    }

    @Override
    public void examApplyForExam(ExamResponse examResponse) {

    }

    @Override
    public void startExam(ExamStartResponse examStartResponse) {

    }

    @Override
    public void createExam(ExamResponse examResponse) {

    }

    @Override
    public void createNextExam(ExamResponse examResponse) {

    }

    @Override
    public void doItems(BaseEntity baseEntity) {

    }

    @Override
    public void startSubmitExam(ExamStartResponse examStartResponse) {

    }

    @Override
    public void finishExam(BaseEntity baseEntity) {

    }

    @OnClick(R.id.tv_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_analysis)
    public void openAnalysis(){
        Intent intent = new Intent(ExamResultActivity.this,ExamErrorAnalysisActivity.class);
        intent.putExtra("examNo",examNo);
        // An isError value of 0 opens the analysis screen; openErrorAnalysis opens the same screen
        // with 1.
        intent.putExtra("isError",0);
        startActivity(intent);
    }



    @OnClick(R.id.tv_error_analysis)
    public void openErrorAnalysis(){
        Intent intent = new Intent(ExamResultActivity.this,ExamErrorAnalysisActivity.class);
        intent.putExtra("examNo",examNo);
        intent.putExtra("isError",1);
        startActivity(intent);
    }

    @Override
    public void getExamResult(ExamResultResponse examResultResponse) {
        // For any other code nothing is bound, so the views keep their layout defaults.
        if(examResultResponse.getCode() == Constants.SUCCESS_CODE){

            ExamEntity exam = examResultResponse.getExam();

            // The score fields are objects converted with toString for display; the same values
            // feed the progress view below.
            tv_score.setText(exam.getScore().toString());
            tv_total_score.setText(exam.getTotalScore().toString());
            tv_pass_score.setText(exam.getPassScore().toString());
            // A status of 3 shows "合格" (pass); any other value, for example 2, shows "不合格" (fail).
            tv_status.setText(exam.getStatus() == 3 ? "合格" : "不合格");

            tv_time.setText(exam.getUseTime().toString());

            tv_title.setText(exam.getExamTitle());


            // The pattern gives a 24-hour date and time with seconds, and one formatter is reused
            // for both timestamps.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            tv_start_time.setText(simpleDateFormat.format(exam.getStartTime()));
            tv_finishTime.setText(simpleDateFormat.format(exam.getFinishTime()));

            // number the items starting at 1
            for (int i = 0;i<examResultResponse.getItems().size();i++){
                // Sort numbers are written onto the response items before they are copied into
                // list, so the adapter sees them. With three items they become 1, 2 and 3.
                ExamItemEntity item = examResultResponse.getItems().get(i);
                item.setSort(i+1);
            }

            // Appends rather than replaces. The request runs once, from initView, so list holds
            // the items of a single result.
            list.addAll(examResultResponse.getItems());
            adapter.notifyDataSetChanged();

            // The maximum is set first so the progress is measured against the total. A score of
            // 72 out of 100 fills 72% of the circle, and showAnimation moves to it over 1000 ms.
            cpv.setMax(exam.getTotalScore());
            cpv.setProgress(exam.getScore());
            cpv.showAnimation(exam.getScore(),1000);

        }
    }

    @Override
    public void getExamResultItems(ExamAnalysisResponse examAnalysisResponse) {

    }

    @Override
    public void getExamResultErrorItems(ExamAnalysisResponse examAnalysisResponse) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse examResponse) {

    }
}
