/*
 * Paged list of the user's course study records. initView wires the pull-to-refresh layout and
 * adapter, then requests page 1. Refresh resets to page 1 and load-more advances currentPage.
 * getMyCourseStudyList clears the list on page 1 and appends on later pages, then updates the
 * empty view and the no-more-data state. onError steps currentPage back, so a failed load-more is
 * retried at the same page. Tapping an item opens CourseChapterPeriodActivity with the item's
 * courseNo.
 */
package com.fs.edu.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.MyCourseItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.CourseStudyEntity;
import com.fs.edu.bean.CourseStudyResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyCourseListContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.MyCourseListPresenter;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends BaseMvpFragment<MyCourseListPresenter> implements MyCourseListContract.View,
        OnRefreshListener, OnLoadMoreListener {

    MyCourseItemAdapter adapter;
    /**
     * Backing list shared with the adapter and changed only on the main callbacks, each followed
     * by notifyDataSetChanged.
     */
    List<CourseStudyEntity> list = new ArrayList<>();
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    Context ctx;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * One-based number of the last requested page.
     */
    int currentPage = 1;
    public static MyCourseFragment newInstance() {
        return new MyCourseFragment();
    }

    @Override
    protected void initView(View view) {
        ctx = getActivity();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        adapter = new MyCourseItemAdapter(R.layout.item_my_course,list,getActivity());

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyCourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseStudyEntity courseStudyEntity) {
                Intent intent = new Intent(ctx, CourseChapterPeriodActivity.class);
                intent.putExtra("courseNo", courseStudyEntity.getCourseNo());
                startActivity(intent);
            }

            @Override
            public void onExamClick(CourseStudyEntity courseStudyEntity) {
                Log.i("onExamClick2","onClick: ");
            }

            @Override
            public void lookExam(CourseStudyEntity courseStudyEntity) {
                Log.i("lookExam","lookExam: ");
            }
        });

        // Every request in this class passes 0 and null as the last two arguments.
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE,0,null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The loading footer is closed at once, before the response arrives.
        refreshLayout.finishLoadMore();
        // After page 1, the next load-more requests page 2. If that fails, onError sets
        // currentPage back to 1.
        currentPage = currentPage + 1;
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE,0,null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE,0,null);
    }

    @Override
    public void onError(Throwable throwable) {
        // Never drops below 1, so a failed first-page load leaves currentPage at 1.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getMyCourseStudyList(CourseStudyResponse courseStudyResponse) {
        // Page 1 replaces the contents. A refresh after three loaded pages drops the old rows
        // before adding the new ones.
        if(currentPage == 1) {
            list.clear();
        }
        // When the response marks the last page, the layout stops offering load-more.
        refreshLayout.setNoMoreData(courseStudyResponse.getData().isLastPage());
        if(courseStudyResponse.getData().getList() != null && courseStudyResponse.getData().getList().size()>0){
            list.addAll(courseStudyResponse.getData().getList());

            rl_empty.setVisibility(View.GONE);
        }else{
            // The empty view shows only for an empty first page. An empty later page leaves the
            // existing rows and the empty view as they were.
            if(currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void courseGenGetUserExam(ExamResponse examResponse) {

    }

    @Override
    public void getUserInfo(UserResponse userResponse) {

    }

    @OnClick(R.id.load)
    public void load(){
        // Rows are cleared and the adapter notified before the request, so stale rows vanish while
        // page 1 reloads.
        list.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE,0,null);
    }
}
