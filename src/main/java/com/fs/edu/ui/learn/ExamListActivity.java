/*
 * Hosts one exam-list page per top-level category in a tab bar over a view pager, and links to the
 * user's own exams. initView asks the presenter for all categories. getExamCate keeps those whose
 * parent id is 0, builds an ExamFragment for each with its cateId set, and hands fragments and
 * titles to the pager adapter in the same order, so tab i shows fragment i. The my-exam button
 * opens that screen only for a logged-in user and otherwise starts the login flow.
 */
package com.fs.edu.ui.learn;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryEntity;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MyExamPresenter;
import com.fs.edu.ui.mine.MyExamTestActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamListActivity extends BaseMvpActivity<MyExamPresenter> implements MyExamContract.View {
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    @BindView(R.id.page)
    ViewPager pager;


    Context ctx;
    /**
     * Same index as titles and cates; each position refers to one category.
     */
    private List<Fragment> fragmentList;
    List<String> titles = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    List<ExamCategoryEntity> cates = new ArrayList<>();


    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("练习题");
        ctx = this;

        mPresenter.getExamCate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @OnClick(R.id.tv_my_exam)
    public void openMyExam() {
        // Without a login, the user is sent to the login flow instead of the exam screen.
        if (CommonUtil.isLogin(this)) {
            startActivity(new Intent(this, MyExamTestActivity.class));
        } else {
            CommonUtil.doUserLogin(this);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Keeps only root categories. For example, categories with parent ids 0, 3 and 0 give two
     * tabs. cateId is set on each fragment before the pager adds it, because the fragment sends it
     * with its first request in initView.
     */
    @Override
    public void getExamCate(ExamCategoryResponse resp) {
        fragmentList = new ArrayList<>();
        for (ExamCategoryEntity cate : resp.getData()) {
            if (cate.getParentId() == 0) {
                cates.add(cate);
                titles.add(cate.getCategoryName());
                ExamFragment e = new ExamFragment();
                e.cateId = cate.getCategoryId();
                fragmentList.add(e);
            }
        }

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);
        // Opens on the first tab.
        xTabLayout.getTabAt(0).select();
        // On each tab selection the pager moves to the same index, keeping tab and page in step.
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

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

    }

    @Override
    public void getExamResultErrorItems(ExamAnalysisResponse resp) {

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
}
