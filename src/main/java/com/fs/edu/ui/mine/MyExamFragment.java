/*
 * Shows one status tab of the user's exams as a paged, pull-to-refresh list and handles the item
 * actions. getData builds a shared query map and asks the presenter for either the course study
 * list (status 0) or the exam list. The matching callback clears the rows on page 1, appends later
 * pages and toggles the empty view. pageNum is the one paging cursor: refresh, resume, the reload
 * button and event tag 10010 reset it to 1, and load-more increments it. Starting a course exam
 * needs the user fetched by getUserInfo, and applying for a retake posts an event that makes
 * subscribers reload.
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
import com.fs.edu.adapter.MyExamItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamEntity;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.MyExamEvent;
import com.fs.edu.presenter.MyExamPresenter;
import com.fs.edu.ui.learn.ExamActivity;
import com.fs.edu.ui.learn.ExamResultActivity;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyExamFragment extends BaseMvpFragment<MyExamPresenter> implements MyExamContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    MyExamItemAdapter adapter;
    /**
     * Rows shown by the adapter; they are cleared when page 1 arrives and extended by each later
     * page.
     */
    List<ExamEntity> list = new ArrayList<>();
    /**
     * Sent under courseType when status is 0 and under examType otherwise; it is fixed at 2 here.
     */
    public Integer examType = 2;
    public Integer status = 0;
    /**
     * 1-based page cursor shared by requests and response callbacks. The callbacks compare it with
     * 1 to choose between replacing and appending rows, so it must be set before getData runs.
     */
    public Integer pageNum = 1;
    public Integer pageSize = 10;
    /**
     * Reused for every request, so keys put by earlier calls stay in it: after a status 0 call and
     * then a status 1 call it holds both courseType and examType.
     */
    HashMap<String, Object> maps = new HashMap<>();
    Context ctx;
    UserEntity userEntity;

    /**
     * Stores the caller's context and status tab; initView replaces ctx with the host activity.
     */
    public MyExamFragment(Context ctx, Integer status) {
        this.ctx = ctx;
        this.status = status;
        Log.i("ALax", "this.status: " + status);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_exam;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // Fetches the user early because starting a course exam needs the user's mobile number;
        // the reply lands in getUserInfo.
        mPresenter.getUserInfo();
        // EventBus throws on a second register of the same subscriber, and the view can be rebuilt
        // while this fragment object lives on; onDestroyView does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ctx = getActivity();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        adapter = new MyExamItemAdapter(R.layout.item_my_exam, list, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new MyExamItemAdapter.OnItemClickListener() {

            @Override
            public void onShowClick(ExamEntity entity) {
                Intent intent = new Intent(ctx, ExamResultActivity.class);
                intent.putExtra("examNo", entity.getExamNo());
                startActivity(intent);

            }

            @Override
            public void onDoExamClick(ExamEntity item) {
                SelectDialog.show(ctx, "提示", "确定开始答题吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        if (!Utils.isEmpty(item.getIsExam())) {
                            if (item.getIsExam() == 0
                                    && item.getPeriodTotal() == item.getPeriodCount()
                                    && item.getPeriodTotal() > 0) {
                                Log.i("ALax", "onClick: " + item.getIsExam());
                                // userEntity stays null until the getUserInfo reply arrives; the
                                // request is sent again and the user has to tap again.
                                if (userEntity == null) {
                                    ToastUtil.toast(ctx, "用户信息加载中，请稍后再试");
                                    mPresenter.getUserInfo();
                                    return;
                                }
                                mPresenter.courseGenGetUserExam(item.getCourseNo(), userEntity.getMobile());
                            }
                        }else {
                            Log.i("ALax", "No_onClick: " + item.getIsExam());
                            Intent intent = new Intent(ctx, ExamActivity.class);
                            intent.putExtra("exam", item);
                            startActivity(intent);
                        }
                        // Reloads the current status from page 1 after either branch.
                        pageNum = 1;
                        getData(status);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                    }
                });

            }

            @Override
            public void onDoNextExamClick(ExamEntity item) {
                //申请补考
                SelectDialog.show(ctx, "提示", "确定申请补考吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        Log.i("Apply", "getExamId: " + item.getExamId());
                        mPresenter.examApplyForExam(item.getExamId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                    }
                });

            }
        });

        // First load, using the status passed to the constructor.
        getData(status);
    }

    /**
     * Records status, then requests the page at pageNum. For status 0, examType goes under
     * "courseType" to the course study list. For any other status it goes under "examType" to the
     * exam list. Only page 1 shows the refresh header: autoRefresh also calls onRefresh, which
     * goes back to page 1.
     */
    public void getData(Integer status) {
        this.status = status;
        Log.i("ALax", "getData.status: " + status);
        if (pageNum == 1) {
            refreshLayout.autoRefresh();
        }
        maps.put("status", status);
        if (status == 0) {
            maps.put("courseType", examType);
        } else {
            maps.put("examType", examType);
        }
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);
        if (status == 0) {
            mPresenter.getMyCourseStudyExamList(maps);
        } else {
            Log.i("ALax", "getMyExamList.status: " + status);
            mPresenter.getMyExamList(maps);
        }

    }

    /**
     * Queries the course study list with status reduced by one (status 1 is sent as 0) and the
     * current pageNum. Unlike getData, it always shows the refresh header and does not record
     * status.
     */
    public void studyExamList() {
        refreshLayout.autoRefresh();
        maps.put("status", status - 1);
        maps.put("courseType", examType);
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);
        mPresenter.getMyCourseStudyExamList(maps);
    }


    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        if (data.getCode() == 200) {
            Intent intent = new Intent(ctx, ExamActivity.class);
            intent.putExtra("exam", data.getExam());
            startActivity(intent);
        } else {
            ToastUtil.toast(ctx, data.getMsg());
        }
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
    public void getMyCourseStudyExamList(ExamListResponse data) {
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
    public void getUserInfo(UserResponse response) {
        userEntity = response.getUser();
    }

    /**
     * 开始考试
     * @param data
     */
    @Override
    public void courseGenGetUserExam(ExamResponse data) {
        Log.i("courseGen", "courseGenGetUserExam: " + data.getCode());
        if (data.getCode() == Constants.SUCCESS_CODE) {
            Intent intent = new Intent(ctx, ExamActivity.class);
            intent.putExtra("exam", data.getExam());
            startActivity(intent);
        } else {
            ToastUtil.toast(ctx, data.getMsg());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getData(status);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        pageNum++;
        getData(status);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        pageNum = 1;
        getData(status);
    }

    @OnClick({R.id.load})
    public void load() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getData(status);
    }

    /**
     * 事件订阅
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MyExamEvent data) {
        if (data.getTAG() == 10010) {
            Log.i("ALax", "messageEventBus: " + pageNum);
            adapter.notifyDataSetChanged();
            pageNum = 1;
            getData(status);

        }
    }


    /**
     * 申请补考结果
     *
     * @param data
     */
    @Override
    public void examApplyForExam(ExamResponse data) {
        EventBus.getDefault().post(new MyExamEvent(10010));
        Log.i("Apply", "examApplyForExam: " + data.getCode());
        if (data.getCode() == 200) {
            getData(status);
        } else {
            ToastUtil.toast(ctx, data.getMsg());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
