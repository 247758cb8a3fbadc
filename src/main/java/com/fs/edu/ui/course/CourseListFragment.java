/*
 * Shows one category's courses as a vertical list with pull-to-refresh and load-more. initView
 * sets up the refresh layout and an adapter over the shared list, then getData copies the filter
 * and paging fields into a map and asks the presenter. The presenter answers through
 * getCourseList, which replaces or appends items, switches off load-more on the last page and
 * toggles the empty view. onLoadMore advances pageNum before fetching and onError rolls it back,
 * while onRefresh and a tap on the empty view restart at page 1. Only getCourseList, onError,
 * showLoading and hideLoading do work; the other contract callbacks are empty.
 */
package com.fs.edu.ui.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.CourseItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseEntity;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.CoursePresenter;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseListFragment extends BaseMvpFragment<CoursePresenter> implements CourseContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;


    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Adapter reads list directly, so every change to list must be followed by
     * notifyDataSetChanged.
     */
    CourseItemAdapter adapter;

    Context ctx;

    /**
     * Same instance given to the adapter; it is only cleared and appended, never reassigned, or
     * the adapter would keep showing the old list.
     */
    List<CourseEntity> list = new ArrayList<>();

    /**
     * Filter values are public, so outside code may change them before calling getData; they are
     * sent exactly as stored.
     */
    public Integer courseType = 0;
    public String keyword = "";
    public Integer searchType = 1;
    public Integer sort = 2;

    /**
     * One-based page counter: 1 means the first page, and getCourseList treats only 1 as a replace
     * rather than an append.
     */
    public Integer pageNum = 1;
    public Integer pageSize = 10;

    /**
     * Reused for every request; each getData overwrites the same seven keys, so no value from an
     * earlier request survives.
     */
    HashMap<String,Object> maps = new HashMap<>();

    public Long categoryId;


    /**
     * Category id is stored once here and sent with every request this fragment makes.
     */
    public CourseListFragment(Long id){
        categoryId = id;
    }

    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initView(View view) {

        // Context kept for the wait dialog and the details intent.
        ctx = getActivity();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        adapter = new CourseItemAdapter(R.layout.item_course,list,getActivity());
        LinearLayoutManager md = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        rv.setLayoutManager(md);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Tapping a course opens CourseDetailsActivity with that course's courseNo as the only
        // extra.
        adapter.setOnItemClickListener(new CourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseEntity data) {
                Intent intent = new Intent(ctx, CourseDetailsActivity.class);
                intent.putExtra("courseNo",data.getCourseNo());
                startActivity(intent);
            }
        });

        // First page is requested as soon as the view is set up, using the default filters above.
        getData();
    }

    /**
     * Sends the current state, for example pageNum 3 with pageSize 10 after two load-mores; the
     * result arrives later through getCourseList.
     */
    public void getData(){

        maps.put("categoryId",categoryId);
        maps.put("courseType",courseType);
        maps.put("keyword",keyword);
        maps.put("searchType",searchType);
        maps.put("sort",sort);
        maps.put("pageNum",pageNum);
        maps.put("pageSize",pageSize);

        mPresenter.getCourseList(maps);

    }

    @Override
    public void showLoading() {
        WaitDialog.show(ctx, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }


    @Override
    public void getCourseList(CourseResponse responseEntity) {
        // Page 1 replaces the old items; any later page is appended after them.
        if(pageNum == 1){
            list.clear();
        }
        // When the server reports the last page, the footer stops offering load-more until a
        // refresh resets it.
        refreshLayout.setNoMoreData(responseEntity.getData().isLastPage());
        // A null or empty result shows the empty view only on page 1; on a later page the items
        // already shown stay and the view is left hidden.
        if(null != responseEntity.getData().getList() && responseEntity.getData().getList().size() > 0){
            list.addAll(responseEntity.getData().getList());
            rl_empty.setVisibility(View.GONE);
        }else{
            if(pageNum == 1){
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again,
        // e.g. 2→3 fails, back to 2, next try asks for 3. A failed page 1 leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void getVersion(VersionResponseEntity responseEntity) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer animation is ended at once, before any response arrives, so it never waits on
        // the network.
        refreshLayout.finishLoadMore();
        pageNum = pageNum + 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getCourseList clear the list when the new data arrives.
        refreshLayout.finishRefresh();
        pageNum = 1;
        getData();
    }

    @OnClick(R.id.rl_empty)
    public void load(){
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getData();
    }

    /**
     * From here on, the callbacks this screen does not use are left empty on purpose to satisfy
     * CourseContract.View.
     */
    @Override
    public void getCourseCategory(CourseCategoryResponse courseCategoryResponse) {

    }

    @Override
    public void pingCourse(BaseEntity baseEntity) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse courseDetailsResponse) {

    }

    @Override
    public void getUserInfo(UserResponse userResponse) {

    }

    @Override
    public void getDicts(DictResponse dictResponse) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse myCoursePeriodResponse) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse examResponse) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse trtcSigResponse) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse courseIsBuyResponse) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse coursePingResponse) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void createExam(ExamResponse examResponse) {

    }

    @Override
    public void finishPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse liveConfigResponse) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse livePeriodResponse) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse periodRecordResponse) {

    }

    @Override
    public void joinLivePeriod(BaseEntity baseEntity) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse checkPeriodPingResponse) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity baseEntity) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity baseEntity) {

    }

    @Override
    public void doStartPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void doFinishPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void doStudyPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void LiveSendMQ(BaseEntity baseEntity) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity baseEntity) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity baseEntity) {

    }
}
