/*
 * Shows the user's system messages as a paged list and opens the screen that each message points
 * to. initView connects the pull-to-refresh layout to this activity, gives the shared list to the
 * adapter, then asks the presenter for page 1. onRefresh and onLoadMore change currentPage before
 * each request. getUserMsg, the presenter's callback, reads currentPage to decide whether to
 * replace or append the rows. onError undoes a failed page step so the page count stays in line
 * with what is shown.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.MsgItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.MsgEntity;
import com.fs.edu.bean.MsgResponse;
import com.fs.edu.contract.MsgContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MsgPresenter;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseMvpActivity<MsgPresenter> implements MsgContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    Context ctx;
    MsgItemAdapter adapter;
    /**
     * Same list instance handed to the adapter in initView; getUserMsg clears or appends to it in
     * place and then calls notifyDataSetChanged.
     */
    List<MsgEntity> list = new ArrayList<>();

    /**
     * 1-based number of the page last requested, not last received: onLoadMore raises it before
     * the request, onRefresh resets it to 1, and getUserMsg treats 1 as replace everything.
     */
    int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        // Kept so the anonymous click listener below can build Intents, because inside that
        // listener this refers to the listener, not the activity.
        ctx = this;

        tv_title.setText("系统消息");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        adapter = new MsgItemAdapter(R.layout.item_my_msg, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // First load; the reply reaches getUserMsg with currentPage still 1, so the list is
        // replaced and the empty view may be shown.
        mPresenter.getUserMsg(currentPage, Constants.PAGE_SIZE);

        adapter.setOnItemClickListener(new MsgItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(MsgEntity entity) {
                // businessType picks the target screen: 1 course, 2 goods, 3 course order, 4 goods
                // order, each receiving businessNo under its own extra key; any other value makes
                // the tap do nothing.
                if(entity.getBusinessType() == 1) {
                    Intent intent = new Intent(ctx, CourseDetailsActivity.class);
                    intent.putExtra("courseNo", entity.getBusinessNo());
                    startActivity(intent);
                }else if(entity.getBusinessType() == 2) {
                    Intent intent = new Intent(ctx, GoodsDetailsActivity.class);
                    // Goods details takes a long id, so businessNo must be a decimal number here;
                    // for example "1024" becomes 1024L.
                    intent.putExtra("goodsId", Long.parseLong(entity.getBusinessNo()));
                    startActivity(intent);
                }else if(entity.getBusinessType() == 3) {
                    Intent intent = new Intent(ctx, MyCourseOrderDetailsActivity.class);
                    intent.putExtra("orderNo", entity.getBusinessNo());
                    startActivity(intent);
                }else if(entity.getBusinessType() == 4) {
                    Intent intent = new Intent(ctx, MyGoodsOrderDetailsActivity.class);
                    intent.putExtra("orderNo", entity.getBusinessNo());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // A failed load-more gives its page back, so the next load-more asks for the same page.
        if (currentPage > 1) {
            currentPage -= 1;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer animation is closed at once, before the request is sent; the rows themselves
        // change later in getUserMsg.
        refreshLayout.finishLoadMore();

        // For example, after pages 1 and 2 are shown this asks for page 3; if that request fails,
        // onError sets it back to 2.
        currentPage += 1;
        mPresenter.getUserMsg(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();

        // Resetting first makes getUserMsg drop the old rows when the fresh page arrives.
        currentPage = 1;
        mPresenter.getUserMsg(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void getUserMsg(MsgResponse response) {
        // Page 1 means a first load or a refresh, so the old rows are removed before the new ones
        // are added.
        if (currentPage == 1) {
            list.clear();
        }

        // Tells the footer whether more pages exist, so load-more stops firing after the server's
        // last page.
        refreshLayout.setNoMoreData(response.getData().isLastPage());
        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
            list.addAll(response.getData().getList());

            rl_empty.setVisibility(View.GONE);
        } else {
            // An empty later page keeps the current rows and leaves the empty view hidden; only an
            // empty first page shows it.
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
