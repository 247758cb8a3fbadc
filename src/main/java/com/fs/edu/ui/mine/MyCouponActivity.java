/*
 * Lists the user's coupons page by page, with pull-to-refresh and load-more, in a RecyclerView
 * backed by a list owned by this activity. initView sets up the refresh listeners and adapter,
 * then requests page 1, and the presenter replies through getUserCoupon. currentPage links the
 * flow: refresh sets it to 1, load-more raises it before asking, the reply clears the list only on
 * page 1, and onError lowers it after a failed later page.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.MyCouponItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.UserCouponEntity;
import com.fs.edu.bean.UserCouponResponse;
import com.fs.edu.contract.MyCouponContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MyCouponPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseMvpActivity<MyCouponPresenter> implements MyCouponContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    MyCouponItemAdapter adapter;

    /**
     * Shared with the adapter, so clearing or appending here changes what the RecyclerView shows
     * after the next notify.
     */
    List<UserCouponEntity> list = new ArrayList<>();


    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("我的优惠券");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        adapter = new MyCouponItemAdapter(R.layout.item_my_coupon, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // First request uses currentPage, which is still its initial value of 1.
        mPresenter.getUserCoupon(currentPage, Constants.PAGE_SIZE);
    }

    /**
     * Current page of coupon requests; it only goes below its previous value through refresh or
     * error rollback.
     */
    int currentPage = 1;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Footer is finished before the request is sent, so load-more can be triggered again while
        // a page is in flight.
        refreshLayout.finishLoadMore();
        currentPage = currentPage + 1;
        mPresenter.getUserCoupon(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getUserCoupon(currentPage, Constants.PAGE_SIZE);

    }

    @Override
    public void getUserCoupon(UserCouponResponse response) {
        if (currentPage == 1) {
            list.clear();
        }
        // Last-page flag from the server stops the footer from offering more pages.
        refreshLayout.setNoMoreData(response.getData().isLastPage());
        // Data is appended only when the page has items. The empty view is shown only for an empty
        // first page, so an empty page 4 keeps earlier coupons visible.
        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
            list.addAll(response.getData().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Restores the page number after a failed load-more: failing on page 2 returns it to 1 so
        // the next pull asks for page 2 again.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
    }
}
