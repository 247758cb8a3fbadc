/*
 * Shows the questions of one finished exam as swipeable pages. Each page holds the question title
 * with its type tag, an HTML analysis, the knowledge points, the right key and a list of answers.
 * initView reads the "examNo" and "isError" extras and asks the presenter for either all result
 * items (isError 0) or only the wrong ones (isError 1). Both responses land in bindData, which
 * inflates one view per item into pageview and then attaches the pager adapter. A page listener
 * keeps the "current/total" counter in step as the user swipes.
 */
package com.fs.edu.ui.learn;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.ExamAnswerAnalysisAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamEntity;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultItemEntity;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MyExamPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExamErrorAnalysisActivity extends BaseMvpActivity<MyExamPresenter> implements MyExamContract.View {

    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Page views in item order. The adapter below reads this list directly, so it must be filled
     * before the adapter is set, and bindData does it in that order.
     */
    private ArrayList<View> pageview;
    /**
     * Serves prebuilt views. instantiateItem adds the view at that position to the pager and
     * returns that same view as the page key, so isViewFromObject is an identity check.
     * destroyItem removes the same view, which stays in pageview and is added again when the page
     * returns.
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
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageview.get(arg1));
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pageview.get(arg1));
            return pageview.get(arg1);
        }
    };
    /**
     * Items from the last response; the page listener also reads this to form the total in the
     * counter.
     */
    List<ExamResultItemEntity> items = new ArrayList<>();
    String examNo = "";
    /**
     * Mode flag from the intent, 0 when absent. A value other than 0 or 1 sets no title and sends
     * no request, so the pager gets no adapter.
     */
    Integer isError = 0;
    @BindView(R.id.tv_exam_pager)
    TextView tv_exam_pager;
    @BindView(R.id.tv_count)
    TextView tv_count;

    ExamEntity examEntity;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        isError = getIntent().getIntExtra("isError",0);
        setTitleBar();
        // getStringExtra gives null when the extra is absent, and that value is passed to the
        // presenter as is.
        examNo = getIntent().getStringExtra("examNo");
        // Created here before any request is sent, so bindData appends to an existing list.
        pageview = new ArrayList<>();

        if(isError==0){
            tv_title.setText("查看试卷");
            mPresenter.getExamResultItems(examNo);

        }else if(isError==1){
            tv_title.setText("错题解析");
            mPresenter.getExamResultErrorItems(examNo);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_error_analysis;
    }

    /**
     * Takes the items and the exam from the response and builds every page in one pass. The item
     * list and exam are dereferenced directly, so both must be present in the response.
     */
    private void bindData(ExamAnalysisResponse resp) {
        items = resp.getItems();

        examEntity = resp.getExam();
        tv_exam_pager.setText(examEntity.getExamTitle());
        // The counter starts on the first page; with 5 items it reads "1/5".
        tv_count.setText("1/" + items.size());

        //创建视图集合
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < items.size(); i++) {
            View lay = inflater.inflate(R.layout.item_exam_analysis, null);

            TextView tv_item_title = lay.findViewById(R.id.tv_item_title);

            // Type codes 1, 2 and 3 append a single-choice, multiple-choice or true/false tag. Any
            // other code leaves the title view without text.
            if (items.get(i).getQuestionsType() == 1) {
                tv_item_title.setText(items.get(i).getTitle() + " 【单选题】");
            } else if (items.get(i).getQuestionsType() == 2) {
                tv_item_title.setText(items.get(i).getTitle() + " 【多选题】");
            } else if (items.get(i).getQuestionsType() == 3) {
                tv_item_title.setText(items.get(i).getTitle() + "【判断题】");
            }


            // Each page gets its own WebView. A plain WebViewClient keeps link navigation inside
            // the view instead of handing it to another app.
            WebView wv_analysi = lay.findViewById(R.id.wv_analysi);
            wv_analysi.getSettings().setJavaScriptEnabled(true);
            wv_analysi.setWebViewClient(new WebViewClient());

            // The analysis is loaded as text/html exactly as received.
            String analysi = items.get(i).getAnalysis();

            // The base URL and history URL are null, and the string is read as UTF-8 HTML.
            wv_analysi.loadDataWithBaseURL(null, analysi, "text/html", "UTF-8", null);

            TextView tv_knowledge_points = lay.findViewById(R.id.tv_knowledge_points);
            tv_knowledge_points.setText(items.get(i).getKnowledgePoints());

            TextView tv_rightkey = lay.findViewById(R.id.tv_rightkey);
            tv_rightkey.setText(items.get(i).getRightKey());


            RecyclerView rv_answer = lay.findViewById(R.id.rv_answer);
            // Each page has its own answer adapter over that item's answers list.
            ExamAnswerAnalysisAdapter adapter = new ExamAnswerAnalysisAdapter(R.layout.item_exam_answer_item, items.get(i).getAnswers(), this);

            rv_answer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv_answer.setAdapter(adapter);


            // Page position equals item index, which the counter in the page listener relies on.
            pageview.add(lay);

        }
        //设置适配器
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getExamCate(ExamCategoryResponse resp) {

    }

    @Override
    public void getExamList(ExamPagerResponse resp) {

    }

    @Override
    public void createExam(ExamResponse rep) {

    }

    @Override
    public void startExam(ExamStartResponse resp) {

    }

    @Override
    public void finishExam(BaseEntity resp) {

    }

    @Override
    public void getMyExamList(ExamListResponse resp) {

    }

    @Override
    public void getExamResultItems(ExamAnalysisResponse resp) {
        // Both modes render the same way; they differ only in which items the server returns.
        bindData(resp);
    }

    @Override
    public void getExamResultErrorItems(ExamAnalysisResponse resp) {
        bindData(resp);

    }

    @Override
    public void getMyCourseStudyExamList(ExamListResponse rep) {

    }

    @Override
    public void examApplyForExam(ExamResponse rep) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse rep) {

    }

    @Override
    public void createNextExam(ExamResponse rep) {

    }

    @Override
    public void doItems(BaseEntity resp) {

    }

    @Override
    public void startSubmitExam(ExamStartResponse resp) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getExamResult(ExamResultResponse resp) {

    }

    @Override
    public void getUserInfo(UserResponse resp) {

    }

    /**
     * 滑动到哪页就同步更新页码
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // The position is zero-based, so the second page of 5 shows "2/5".
            tv_count.setText((position + 1) + "/" + items.size());

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

    }
}
