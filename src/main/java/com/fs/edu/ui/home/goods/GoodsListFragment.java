/*
 * Shows one paged list of goods for a filter held in its fields (category, keyword, sort type and
 * order), and opens goods details when an item is tapped. getData sends the current fields and
 * page to the presenter, and getGoodsList replaces the list on page 1 and appends on later pages.
 * Pull to refresh and the reload button restart at page 1, loading more moves to the next page,
 * and a failed load steps the page back. GoodsListActivity writes the public fields and calls
 * getData to query again.
 */
package com.fs.edu.ui.home.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.GoodsListItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.GoodsCartCountResponse;
import com.fs.edu.bean.GoodsCateResponse;
import com.fs.edu.bean.GoodsEntity;
import com.fs.edu.bean.GoodsListResponse;
import com.fs.edu.contract.GoodsListContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.GoodsListPresenter;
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

public class GoodsListFragment extends BaseMvpFragment<GoodsListPresenter> implements GoodsListContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    GoodsListItemAdapter adapter;
    Context ctx;
    List<GoodsEntity> list = new ArrayList<>();

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Public so that the hosting activity can set the filter before calling getData.
     */
    public String keyword = "";//搜索关键字
    public Integer searchType = 1;//1默认  2销量  3新品   4价格
    public Integer sort = 2;//1升序 2降序   默认价格2 销量2 新品2
    public Integer pageNum = 1;
    public Integer pageSize = 10;
    /**
     * One map is reused for every request; getData overwrites all six keys each time.
     */
    HashMap<String, Object> maps = new HashMap<>();
    public Long categoryId;

    /**
     * Leaves categoryId null, so getData then sends a null categoryId.
     */
    public GoodsListFragment(){

    }
    public GoodsListFragment(Long categoryId){
        this.categoryId = categoryId;
    }

    public static GoodsListFragment newInstance() {
        GoodsListFragment fragment = new GoodsListFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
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

        adapter = new GoodsListItemAdapter(R.layout.item_goods_list, list, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new GoodsListItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(GoodsEntity entity) {
                Intent intent = new Intent(ctx, GoodsDetailsActivity.class);
                intent.putExtra("goodsId",entity.getGoodsId());
                startActivity(intent);
            }
        });
        // The first page is fetched once the views are ready.
        getData();

    }


    @Override
    public  void showLoading() {
        WaitDialog.show(ctx,Constants.LOADING_MSG);
    }

    @Override
    public  void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public  void onError(Throwable e) {
        // Undoes the increment from onLoadMore: if page 3 fails, pageNum goes back to 2, and the
        // next load-more asks for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The spinner stops at once, before the request returns.
        refreshLayout.finishLoadMore();
        pageNum++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        pageNum = 1;
        getData();
    }

    @OnClick(R.id.ll_reload)
    public void load() {

        // Clears the shown list first, so the old items disappear while the first page reloads.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getData();
    }

    public void getData(){
        maps.put("categoryId",categoryId);
        maps.put("keyword", keyword);
        maps.put("searchType", searchType);
        maps.put("sort", sort);
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);
        mPresenter.getGoodsList(maps);

    }

    @Override
    public  void getGoodsCategory(GoodsCateResponse response) {

    }

    @Override
    public  void getCartCount(GoodsCartCountResponse response) {

    }


    @Override
    public  void getGoodsList(GoodsListResponse response) {
        // Page 1 means a new query, so the old items are dropped; later pages are appended.
        if(pageNum ==1){
            list.clear();
        }
        // When the server reports the last page, further load-more is turned off.
        this.refreshLayout.setNoMoreData(response.getData().isLastPage());
        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
            list.addAll(response.getData().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            // An empty later page keeps the items already shown; only an empty first page shows
            // the empty view.
            if(pageNum ==1){
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
