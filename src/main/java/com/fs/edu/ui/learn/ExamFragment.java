/*
 * Lists the exam papers of one category in a pull-to-refresh list with paging, and starts a new
 * exam when the user confirms a tap on a paper. The owning screen sets cateId before the fragment
 * is shown; initView wires the refresh layout and adapter and then requests page 1. Refresh,
 * load-more and the reload button all call getExamList with currentPage, and responses come back
 * through the contract callbacks. A successful createExam response opens the exam screen, and a
 * failed load-more rolls the page counter back.
 */
package com.fs.edu.ui.learn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.ExamPagerAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerEntity;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.MyExamPresenter;
import com.fs.edu.util.ToastUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExamFragment extends BaseMvpFragment<MyExamPresenter> implements MyExamContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Category whose papers are listed. It is public so the parent can set it after construction,
     * and it is sent with every request exactly as set, so it is null when nothing set it.
     */
    public Long cateId;
    Context ctx;
    /**
     * The same list object is handed to the adapter, so a clear or addAll here needs only a notify
     * to show.
     */
    List<ExamPagerEntity> list = new ArrayList<>();
    ExamPagerAdapter adapter;
    /**
     * 1-based page number of the latest request.
     */
    int currentPage = 1;
    /**
     * True while a load-more request is waiting for its response.
     */
    boolean loadingMore = false;
    /**
     * 刷新控件
     */
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 试卷列表
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;


    public static ExamFragment newInstance() {
        ExamFragment fragment = new ExamFragment();
        return fragment;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        ctx = getActivity();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        adapter = new ExamPagerAdapter(R.layout.item_exam_item, list, getActivity());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager1);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new ExamPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(ExamPagerEntity item) {

                // Only the confirm button acts. It asks the presenter to create an exam for the
                // tapped paper, and the result arrives in createExam.
                SelectDialog.show(ctx, "提示", "确定开始答题吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.createExam(item.getPagerId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });


            }
        });

        mPresenter.getExamList(cateId,currentPage, Constants.PAGE_SIZE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_exam;
    }

    @Override
    public void showLoading() {
        WaitDialog.show(getContext(),Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void getExamCate(ExamCategoryResponse rep) {
    }

    /**
     * Handles every page response. Page 1 replaces the rows and later pages append. The empty view
     * is shown only when page 1 is empty; an empty later page leaves the existing rows in place.
     * getData() is dereferenced without a check.
     */
    @Override
    public void getExamList(ExamPagerResponse resp) {
        loadingMore = false;
        if (currentPage==1){
            list.clear();
        }
        // Follows the server's last-page flag. A refresh whose page 1 is not the last page sets
        // this back to false, so load-more works again.
        refreshLayout.setNoMoreData(resp.getData().isLastPage());
        if (resp.getData().getList()!=null&&resp.getData().getList().size()>0){
            list.addAll(resp.getData().getList());
            rl_empty.setVisibility(View.GONE);
        }else if (currentPage==1){
            rl_empty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void createExam(ExamResponse rep) {
        // On any code other than the success code, the server's message is shown and no screen
        // opens.
        if (rep.getCode() == Constants.SUCCESS_CODE) {
            Intent intent = new Intent(ctx, ExamActivity.class);
            intent.putExtra("exam", rep.getExam());
            startActivity(intent);
        } else {
            ToastUtil.toast(ctx, rep.getMsg());
        }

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
        // Undoes the page step taken by onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed request for page 3 sets currentPage back to 2. A failed
        // refresh leaves it at 1.
        if (loadingMore && currentPage > 1) {
            currentPage--;
        }
        loadingMore = false;
        ToastUtil.toast(ctx, "加载失败");
    }

    @Override
    public void getExamResult(ExamResultResponse resp) {

    }
    /**
     * 加载更多
     *
     * @param layout
     */
    @Override
    public void onLoadMore(RefreshLayout layout) {
        // The footer closes at once instead of waiting for the response; loadingMore tracks the
        // pending request instead.
        layout.finishLoadMore();
        // The page is advanced before the request. The response or onError then settles it.
        currentPage++;
        loadingMore = true;
        mPresenter.getExamList(cateId,currentPage, Constants.PAGE_SIZE);
    }

    /**
     * 下拉刷新
     *
     * @param layout
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        // The refresh indicator closes at once. Old rows stay visible until the page-1 response
        // clears them in getExamList.
        layout.finishRefresh();
        currentPage = 1;
        mPresenter.getExamList(cateId,currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void getUserInfo(UserResponse resp) {

    }


    @OnClick(R.id.cl_load)
    public void load(){
        // Unlike pull-to-refresh, this clears the rows immediately, before the new page-1 request
        // is sent.
        list.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        mPresenter.getExamList(cateId,currentPage, Constants.PAGE_SIZE);
    }



}
