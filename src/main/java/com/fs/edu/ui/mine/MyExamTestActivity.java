/*
 * Shows the user's practice records as a paged, pull-to-refresh list using fixed status 2 and
 * examType 1. getData sends the query through the presenter, and getMyExamList replaces the rows
 * on page 1 and appends later pages. onError steps pageNum back so a failed page is asked for
 * again. Only viewing a result is wired up; the other item actions and most contract callbacks do
 * nothing.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.MyExamItemAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamEntity;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MyExamPresenter;
import com.fs.edu.ui.learn.ExamResultActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyExamTestActivity extends BaseMvpActivity<MyExamPresenter> implements MyExamContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    MyExamItemAdapter adapter;
    List<ExamEntity> list = new ArrayList<>();
    /**
     * Fixed query values: status 2 and examType 1 are sent with every request.
     */
    public Integer examType = 1;
    public Integer status = 2;
    public Integer pageNum = 1;
    public Integer pageSize = 10;
    /**
     * Always filled with the same four keys, so each request overwrites the values of the previous
     * one.
     */
    HashMap<String, Object> maps = new HashMap<>();
    Context ctx;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_exam_test;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        // The click handler uses ctx to build intents.
        ctx = this;
        setTitleBar();
        tv_title.setText("我的练习");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        adapter = new MyExamItemAdapter(R.layout.item_my_exam, list,this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        // Only onShowClick acts, opening the result screen by exam number; the exam and retake
        // actions are left empty.
        adapter.setOnItemClickListener(new MyExamItemAdapter.OnItemClickListener() {
            @Override
            public void onShowClick(ExamEntity entity) {
                Intent intent = new Intent(ctx, ExamResultActivity.class);
                intent.putExtra("examNo", entity.getExamNo());
                startActivity(intent);

            }

            @Override
            public void onDoExamClick(ExamEntity entity) {
            }

            @Override
            public void onDoNextExamClick(ExamEntity entity) {
            }
        });

        getData();
    }

    /**
     * Unlike the fragment, this does not call autoRefresh and always sends the examType key.
     */
    private void getData() {
        maps.put("status", status);
        maps.put("examType", examType);
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);
        mPresenter.getMyExamList(maps);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        pageNum++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        pageNum = 1;
        getData();
    }

    @Override
    public void getMyExamList(ExamListResponse data) {
        if (pageNum == 1) {
            list.clear();
        }
        refreshLayout.setNoMoreData(data.getData().isLastPage());
        if (data.getData().getList() != null && data.getData().getList().size() > 0) {
            list.addAll(data.getData().getList());
            rl_empty.setVisibility(View.GONE);
        } else if (pageNum == 1) {
            rl_empty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMyCourseStudyExamList(ExamListResponse data) {

    }

    @Override
    public void createExam(ExamResponse data) {

    }

    @Override
    public void getExamList(ExamPagerResponse data) {

    }

    @Override
    public void startExam(ExamStartResponse data) {

    }

    @Override
    public void startSubmitExam(ExamStartResponse data) {

    }

    @Override
    public void finishExam(BaseEntity data) {

    }

    @Override
    public void getExamResult(ExamResultResponse data) {

    }

    /**
     * 考试结果的错误解析项
     *
     * @param data
     */
    @Override
    public void getExamResultErrorItems(ExamAnalysisResponse data) {

    }

    @Override
    public void getExamResultItems(ExamAnalysisResponse data) {

    }

    @Override
    public void createNextExam(ExamResponse data) {
    }

    @Override
    public void getExamCate(ExamCategoryResponse data) {

    }

    /**
     * 判断作答
     *
     * @param data
     */
    @Override
    public void doItems(BaseEntity data) {

    }

    @Override
    public void getUserInfo(UserResponse response) {

    }

    /**
     * 开始考试
     * @param data
     */
    @Override
    public void courseGenGetUserExam(ExamResponse data) {
    }

    /**
     * 申请补考结果
     *
     * @param data
     */
    @Override
    public void examApplyForExam(ExamResponse data) {

    }

    @Override
    public void onError(Throwable t) {
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
