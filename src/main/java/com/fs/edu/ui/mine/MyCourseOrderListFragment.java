/*
 * One status page of the course-order tabs: a pull-to-refresh, paginated list of course orders
 * filtered by orderStatus, which the parent sets before the page is shown. getData sends
 * orderStatus, pageNum and pageSize to the presenter. The getMyCourseOrderList callback replaces
 * the rows for page 1 and appends them for later pages, and it sets the empty view and the
 * no-more-data flag. Refresh, the retry button and MyCourseOrderEvent reset pageNum to 1,
 * load-more raises it, and onError takes a failed load-more back. Item taps open detail, pay,
 * CoursePingActivity and refund screens.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.MyCourseOrderItemAdapter;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CourseOrderEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.contract.MyOrderContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.MyCourseOrderEvent;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.ui.course.CoursePayActivity;
import com.fs.edu.ui.course.CoursePingActivity;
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

public class MyCourseOrderListFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOrderContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.rv)
    RecyclerView rv;
    MyCourseOrderItemAdapter adapter;
    /**
     * The adapter holds this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    List<CourseOrderEntity> list = new ArrayList<>();
    /**
     * 1-based page counter. The response callback reads it to decide between replacing and
     * appending, so it must still hold the requested page when the response arrives.
     */
    public Integer pageNum = 1;
    public Integer pageSize = 10;
    public Integer orderStatus = 0;
    /**
     * One map is reused for every request. getData overwrites all three keys each time, so no
     * value from an earlier call is sent.
     */
    HashMap<String, Object> maps = new HashMap<String, Object>();

    Context ctx;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_order_list;
    }

    public static MyCourseOrderListFragment newInstance() {
        return new MyCourseOrderListFragment();
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
    /**
     * Reloads page 1. The shown rows stay until the response arrives and clears them.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MyCourseOrderEvent event) {
        pageNum = 1;
        getData();
    }
    @Override
    protected void initView(View view) {
        ctx = getActivity();
        // This register call has no isRegistered guard, so it relies on onDestroyView having
        // unregistered before the next initView.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        adapter = new MyCourseOrderItemAdapter(R.layout.item_my_course_order, list,getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new MyCourseOrderItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseOrderEntity item) {
                Intent intent = new Intent(ctx, MyCourseOrderDetailsActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);
            }

            @Override
            public void onPayClick(CourseOrderEntity item) {
                Intent intent = new Intent(ctx, CoursePayActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);
            }

            @Override
            public void onPingClick(CourseOrderEntity item) {
                Intent intent = new Intent(ctx, CoursePingActivity.class);
                intent.putExtra("courseNo", item.getCourseNo());
                startActivity(intent);
            }

            @Override
            public void onRefundClick(CourseOrderEntity item) {
                Intent intent = new Intent(ctx, CourseOrderRefundActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);
            }
        });
        // Initial request; pageNum is still 1 here, so the first response replaces the list.
        getData();
    }

    @Override
    public void onDestroyView() {
        // initView registers again when the status pager re-creates this page's view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void getData() {
        maps.put("orderStatus", orderStatus);
        maps.put("pageNum",pageNum);
        maps.put("pageSize", pageSize);
        mPresenter.getMyCourseOrderList(maps);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more spinner is stopped at once, not when data arrives; the new rows appear
        // only when the callback notifies the adapter.
        refreshLayout.finishLoadMore();
        // For example, 2 becomes 3 here; if that request fails, onError sets it back to 2.
        pageNum++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // As with load-more, the header closes before the page-1 response returns.
        refreshLayout.finishRefresh();
        pageNum = 1;
        getData();
    }

    @OnClick(R.id.btn_load_again)
    public void load() {
        // Clearing first makes the retry show an empty list right away instead of stale rows.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes a failed load-more. For example, pageNum 3 fails and becomes 2, so the next
        // load-more asks for 3 again. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void cancelOrder(BaseEntity baseEntity) {

    }

    @Override
    public void finishOrder(BaseEntity baseEntity) {

    }

    @Override
    public void getDicts(DictResponse dictResponse) {
    }

    @Override
    public void getMyCourseOrderList(MyCourseOrderResponse myCourseOrderResponse) {
        if (pageNum == 1) {
            list.clear();
        }
        // When the server reports the last page, further load-more is switched off; a later page-1
        // response turns it back on if isLastPage is false.
        refreshLayout.setNoMoreData(myCourseOrderResponse.getData().isLastPage());
        if (myCourseOrderResponse.getData().getList() != null && myCourseOrderResponse.getData().getList().size() > 0) {
            list.addAll(myCourseOrderResponse.getData().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            // The empty view appears only when page 1 is empty. An empty later page leaves the
            // loaded rows and the empty view unchanged.
            if (pageNum == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse myCourseOrderResponse) {

    }

    @Override
    public void getMyGoodsOrderList(MyGoodsOrderResponse myGoodsOrderResponse) {

    }

    @Override
    public void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse myGoodsOrderDetailsResponse) {

    }

    @Override
    public void refundCourseOrder(BaseEntity baseEntity) {

    }

    @Override
    public void refundGoodsOrder(BaseEntity baseEntity) {

    }
}
