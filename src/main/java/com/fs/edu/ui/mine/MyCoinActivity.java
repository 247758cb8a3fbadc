/*
 * Shows the user's coin log as a paged list with pull-to-refresh and load-more, plus the user's
 * coin count. initView connects the refresh layout and adapter to the shared list. It then asks
 * the presenter for page 1 and for user info, and the presenter answers through getUserCoinList
 * and getUserInfo. currentPage is state shared by every method: onRefresh resets it, onLoadMore
 * advances it, getUserCoinList reads it to decide whether to clear the list, and onError steps it
 * back.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.MyCoinItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.UserCoinLogsEntity;
import com.fs.edu.bean.UserCoinLogsResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyCoinContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MyCoinPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCoinActivity extends BaseMvpActivity<MyCoinPresenter> implements MyCoinContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    MyCoinItemAdapter adapter;

    /**
     * Backing list owned by this activity and handed to the adapter by reference; it is changed in
     * place, so every change must be followed by notifyDataSetChanged.
     */
    List<UserCoinLogsEntity> list = new ArrayList<>();

    @BindView(R.id.tv_coin)
    TextView tv_coin;


    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("我的金币");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        adapter = new MyCoinItemAdapter(R.layout.item_my_coin, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // currentPage is already 1 here, because field initializers run at construction, before
        // initView.
        mPresenter.getUserCoinList(currentPage, Constants.PAGE_SIZE);
        mPresenter.getUserInfo();
    }


    /**
     * Page number of the most recent list request, starting at 1.
     */
    int currentPage = 1;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The loading footer is closed at once, before the response arrives, not when the data
        // lands.
        refreshLayout.finishLoadMore();
        currentPage = currentPage + 1;
        mPresenter.getUserCoinList(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getUserCoinList(currentPage, Constants.PAGE_SIZE);

    }

    @Override
    public void getUserCoinList(UserCoinLogsResponse response) {
        if (currentPage == 1) {
            list.clear();
        }
        // Turns off further load-more once the server reports the last page.
        refreshLayout.setNoMoreData(response.getData().isLastPage());
        // An empty or null page shows the empty view only when it is page 1. An empty later page
        // keeps the items already shown: page 3 returning nothing leaves rl_empty unchanged.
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
    public void getUserInfo(UserResponse response) {
        // Shows the coin count taken from the nested counts object of the user response.
        tv_coin.setText(response.getCounts().getCoinCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coin;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again.
        // A failed page 3 leaves currentPage at 2, and page 1 is never lowered.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
    }
}
