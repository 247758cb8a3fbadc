/*
 * Paged list of the user's study records, with pull-to-refresh, load-more, and taps that open the
 * matching player. currentPage and loadingMore are the shared state. onRefresh resets to page 1.
 * onLoadMore advances the page and marks a pending load. getMyCourseStudyLogList replaces the rows
 * on page 1 and appends them on later pages. onError rolls the page back only for a failed
 * load-more. A tap goes through doStudy: by period type and status it either joins a live period
 * (answered in joinLivePeriod) or hands off to checkCourseLive, which uses the playback flag and
 * study end time to decide whether to open a recording or a video.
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

import com.fs.edu.R;
import com.fs.edu.adapter.LearningTrajectoryItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.MyCourseStudyLogEntity;
import com.fs.edu.bean.MyCourseStudyLogResponse;
import com.fs.edu.contract.MyCourseStudyLogContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MyCourseStudyLogPresenter;
import com.fs.edu.ui.course.CourseLiveActivity;
import com.fs.edu.ui.course.CourseLiveRecordActivity;
import com.fs.edu.ui.course.CourseVieoActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LearningTrajectoryActivity extends BaseMvpActivity<MyCourseStudyLogPresenter> implements MyCourseStudyLogContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * The activity itself, used as the context for intents and dialogs built inside listeners.
     */
    Context ctx;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    LearningTrajectoryItemAdapter adapter;
    /**
     * The same list instance is given to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    List<MyCourseStudyLogEntity> list = new ArrayList<>();
    /**
     * A 1-based page index. Page 1 means "replace the rows", and any later page means "append".
     */
    int currentPage = 1;
    /**
     * Stored before the join request because the join response carries no period id, and
     * joinLivePeriod reads it from here.
     */
    Long selectPeriodId;
    /**
     * True while a load-more request is outstanding.
     */
    boolean loadingMore;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Rolls back the page bump from onLoadMore. For example, page 2 becomes 3, the request
        // fails, the page returns to 2, and the next load-more asks for 3 again. Errors on a
        // refresh or on the first load leave the page unchanged.
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_trajectory;
    }

    @Override
    public void initView() {
        ctx = this;
        setTitleBar();
        tv_title.setText("学习记录");

        refreshLayout.setOnRefreshListener(this);
        // The activity listens for both gestures itself, so onRefresh and onLoadMore below hold
        // the paging logic.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));



        adapter = new LearningTrajectoryItemAdapter(R.layout.item_learning_trajectory, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new LearningTrajectoryItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(MyCourseStudyLogEntity entity) throws ParseException {
                doStudy(entity);
            }
        });

        adapter.notifyDataSetChanged();
        // The first load always asks for page 1. Pagination then runs only through onRefresh and
        // onLoadMore.
        mPresenter.getMyCourseStudyLogList(currentPage, Constants.PAGE_SIZE);
    }

    private void doStudy(MyCourseStudyLogEntity entity) throws ParseException {
        // A signed-out user is sent to log in, and the tapped record is not opened.
        if (!CommonUtil.isLogin(ctx)) {
            CommonUtil.doUserLogin(this);
            return;
        }

        // Period type 1 always goes to the video player (checkCourseLive with type 2). Type 2 is
        // live and depends on the status below. Any other type does nothing.
        if (entity.getPeriodType() == 1) {
            checkCourseLive(entity, 2);
        }

        if (entity.getPeriodType() == 2) {
            //2是正在直播，进入直播
            if (entity.getStatus() == 2) {
                selectPeriodId = entity.getPeriodId();
                // The join result arrives in joinLivePeriod, which opens the live screen only on
                // success.
                mPresenter.joinLivePeriod(entity.getPeriodId());
            }
            //3是直播结束
            else if (entity.getStatus() == 3) {
                //有录播
                if (entity.getRecordFlag() == 1) {
                    // Type 1 asks checkCourseLive for the recording screen. Statuses other than 2
                    // and 3 fall through with no action.
                    checkCourseLive(entity, 1);
                } else {
                    ToastUtil.toast(this, "视频转码中......");
                }

            }
        }
    }

    /**
     * 根据回放标记和学习截止时间进入录播或视频播放页面
     */
    public void checkCourseLive(MyCourseStudyLogEntity data, int type) throws ParseException {
        // With no playback flag the tap is ignored silently. type 1 opens CourseLiveRecordActivity
        // with periodId, type 2 opens CourseVieoActivity with courseNo and periodId, and any other
        // value opens nothing.
        if (Utils.isEmpty(data.getIsPlayback())) {
            return;
        }
        //是否全部是录播，如果是，全部进入录播页面
        if (data.getIsPlayback() == 1) {
            if (type == 1) {
                Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                intent.putExtra("periodId", data.getPeriodId());
                startActivity(intent);
            } else if (type == 2) {
                Intent intent = new Intent(ctx, CourseVieoActivity.class);
                intent.putExtra("courseNo", data.getCourseNo());
                intent.putExtra("periodId", data.getPeriodId());
                startActivity(intent);
            }

        }
        //有直播课程
        else {
            //系列课下找出有没有到结束时间没有下架的课程，有直接进入回放或者直播
            if (!Utils.isEmpty(data.getStudyEndTime())) {
                // A ParseException from a badly formatted end time propagates out through doStudy
                // to the adapter's click listener, which declares it.
                long studyEndTime = dateToStamp(data.getStudyEndTime());
                long current = System.currentTimeMillis();
                Log.i("str1", "studyEndTime: " + studyEndTime + "current: " + current);
                // The comparison is strict, so an end time equal to the current millisecond counts
                // as expired and shows the "removed" dialog.
                if (studyEndTime > current) {
                    if (type == 1) {
                        Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                        intent.putExtra("periodId", data.getPeriodId());
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(ctx, CourseVieoActivity.class);
                        intent.putExtra("courseNo", data.getCourseNo());
                        intent.putExtra("periodId", data.getPeriodId());
                        startActivity(intent);
                    }
                } else {

                    // Both buttons have empty handlers, so the dialog only informs the user and
                    // then closes.
                    SelectDialog.show(ctx, "温馨提示", "本课程已经下架", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }

            }
            //没有学习截止时间，直接进入课程播放界面
            else {
                if (type == 1) {
                    Intent intent = new Intent(ctx, CourseLiveRecordActivity.class);
                    intent.putExtra("periodId", data.getPeriodId());
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(ctx, CourseVieoActivity.class);
                    intent.putExtra("courseNo", data.getCourseNo());
                    intent.putExtra("periodId", data.getPeriodId());
                    startActivity(intent);
                }

            }

        }
    }

    /**
     * Parses text such as one ending in ".123+0800": seconds, three-digit milliseconds and an
     * offset that the Z pattern accepts. It returns epoch milliseconds. Text without milliseconds
     * or in any other form throws ParseException.
     */
    public static long dateToStamp(String timeString) throws ParseException {
        //设置时间格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        //调用parse()方法，将时间转换为Date类型
        Date date = format.parse(timeString);
        long timestamp = date.getTime();
        return timestamp;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer is closed immediately rather than when data arrives. The rows appear later,
        // when getMyCourseStudyLogList runs.
        refreshLayout.finishLoadMore();
        currentPage++;
        // Set so that onError knows this request advanced the page and must undo the increment.
        loadingMore = true;
        mPresenter.getMyCourseStudyLogList(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the header before reloading. A refresh also cancels any pending load-more
        // rollback by clearing loadingMore.
        refreshLayout.finishRefresh();
        currentPage = 1;
        loadingMore = false;
        mPresenter.getMyCourseStudyLogList(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void getMyCourseStudyLogList(MyCourseStudyLogResponse entity) {
        loadingMore = false;
        // Page 1 replaces the contents, so a refresh does not duplicate rows that are already
        // shown.
        if (currentPage == 1) {
            list.clear();
        }
        // When isLastPage is true the footer shows "no more data" and stops triggering onLoadMore
        // until the flag is reset.
        refreshLayout.setNoMoreData(entity.getData().isLastPage());

        // A non-empty page hides the empty view. An empty later page keeps the existing rows and
        // leaves the empty view as it was.
        if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
            list.addAll(entity.getData().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void joinLivePeriod(BaseEntity entity) {
        // SINGLE_TOP reuses a CourseLiveActivity that is already on top instead of stacking a
        // second one. Failure codes show the server message instead.
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            Intent intent = new Intent(ctx, CourseLiveActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("periodId", selectPeriodId);
            startActivity(intent);
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }
}
