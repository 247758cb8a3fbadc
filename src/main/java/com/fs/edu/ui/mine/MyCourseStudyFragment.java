/*
 * A pull-to-refresh, paginated list of the user's studied courses, filtered by status and
 * courseType and fetched through MyCourseListPresenter. initView requests the user info and page
 * 1. The getMyCourseStudyList callback replaces the rows for page 1 and appends them otherwise.
 * currentPage holds the requested page and loadedPage the last page that loaded, so onError can
 * roll back. Rows open the chapter list, start an exam after a confirm dialog using the user's
 * mobile from getUserInfo, or open MyExamActivity. A MyExamEvent with the matching tag reloads
 * page 1.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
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
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyCourseListContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.MyExamEvent;
import com.fs.edu.presenter.MyCourseListPresenter;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.learn.ExamActivity;
import com.fs.edu.util.ToastUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseStudyFragment extends BaseMvpFragment<MyCourseListPresenter> implements MyCourseListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.rv)
    RecyclerView rv;
    MyCourseItemAdapter adapter;

    /**
     * Null until the getUserInfo callback arrives; the exam dialog checks it before use.
     */
    UserEntity userEntity;
    List<CourseStudyEntity> list = new ArrayList<>();
    /**
     * The page last requested; it is raised by load-more and reset to 1 by refresh, retry and
     * events.
     */
    int currentPage = 1;
    /**
     * The last page that loaded; onError restores currentPage from it. For example, currentPage 3
     * fails while loadedPage is 2, so currentPage returns to 2.
     */
    int loadedPage = 1;

    public Integer status = 0;
    /**
     * Starts at 0 and is sent with every list request next to status.
     */
    public Integer courseType = 0;
    Context ctx;

    /**
     * ctx given here is used until initView replaces it with the hosting activity.
     */
    public MyCourseStudyFragment(Context ctx, Integer status) {
        this.ctx = ctx;
        this.status = status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course;
    }


    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // Fetched early so that the mobile number is usually ready when an exam is started.
        mPresenter.getUserInfo();
        // Registration is guarded because it lasts until onDestroy, while initView may run again
        // for a new view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ctx = getActivity();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        adapter = new MyCourseItemAdapter(R.layout.item_my_course, list, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseStudyEntity item) {
                Intent intent = new Intent(ctx, CourseChapterPeriodActivity.class);
                intent.putExtra("courseNo", item.getCourseNo());
                startActivity(intent);
            }

            @Override
            public void onExamClick(CourseStudyEntity item) {
                SelectDialog.show(ctx, "提示", "确定开始答题吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the user info has not loaded yet, the code shows a toast and asks for
                        // it again, and the user must confirm a second time.
                        if (userEntity == null) {
                            ToastUtil.toast(ctx, "用户信息加载中，请稍后再试");
                            mPresenter.getUserInfo();
                            return;
                        }
                        // The exam is looked up by course number and the user's mobile; the reply
                        // comes back through courseGenGetUserExam.
                        mPresenter.courseGenGetUserExam(item.getCourseNo(), userEntity.getMobile());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

            @Override
            public void lookExam(CourseStudyEntity item) {
                Intent intent = new Intent(ctx, MyExamActivity.class);
                startActivity(intent);
            }
        });
        // autoRefresh plays the header animation and calls onRefresh, which also asks for page 1
        // next to the explicit request below.
        refreshLayout.autoRefresh();
        adapter.notifyDataSetChanged();
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE, status, courseType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MyExamEvent event) {
        // reload the first page when an exam event arrives
        if (event.getTAG() == 10086) {
            currentPage = 1;
            mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE, status, courseType);
        }
    }

    /**
     * Public reload: it resets to page 1, so the response replaces the list.
     */
    public void getData() {
        refreshLayout.autoRefresh();
        currentPage = 1;
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE, status, courseType);
        Log.i("Orin", "getData: " + status);
    }
    @Override
    public void getUserInfo(UserResponse response) {
        userEntity = response.getUser();
    }

    @Override
    public void courseGenGetUserExam(ExamResponse response) {
        Log.i("courseGen", "courseGenGetUserExam: "+response.getCode());
        // On the success code, ExamActivity opens with the returned exam in the "exam" extra.
        // Otherwise the server's message is shown.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            Intent intent=new Intent(ctx,ExamActivity.class);
            intent.putExtra("exam",response.getExam());
            startActivity(intent);
        } else {
            ToastUtil.toast(ctx, response.getMsg());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // The counter is raised before the response. The callback then sets loadedPage to it, or
        // onError rolls it back.
        currentPage++;
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE, status, courseType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The header closes at once, before the page-1 response returns.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE, status, courseType);
    }

    @OnClick(R.id.btn_load_again)
    public void load() {
        // Clearing first makes the retry show an empty list right away.
        list.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        mPresenter.getMyCourseStudyList(currentPage, Constants.PAGE_SIZE, status, courseType);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        currentPage = loadedPage;
        ToastUtil.toast(ctx, "请求失败，请稍后重试");
    }

    @Override
    public void getMyCourseStudyList(CourseStudyResponse courseStudyResponse) {
        // Records the page as loaded before it is used to choose between replacing and appending.
        loadedPage = currentPage;
        if (currentPage == 1) {
            list.clear();
        }
        // Null data leaves the no-more-data flag unchanged and is treated as an empty page below.
        if (courseStudyResponse.getData() != null) {
            refreshLayout.setNoMoreData(courseStudyResponse.getData().isLastPage());
        }
        if (courseStudyResponse.getData() != null && courseStudyResponse.getData().getList() != null && courseStudyResponse.getData().getList().size() > 0) {
            list.addAll(courseStudyResponse.getData().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            // The empty view shows only for an empty first page; an empty later page keeps the
            // rows already shown.
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
