/*
 * Shows a page-by-page list of lecturers for one tag, with pull-to-refresh and load-more. initView
 * wires the refresh layout and the adapter over list, makes a row tap open LecturerDetailsActivity
 * with that lecturer's number, and requests page 1. currentPage holds the last page asked for:
 * refresh and a tap on the empty view reset it to 1, load-more raises it, and a failed request
 * steps it back. getLecturerList merges each reply into list, replacing the rows on page 1 and
 * appending them otherwise.
 */
package com.fs.edu.ui.home.lecturer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.LecturerItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.LecturerListEntity;
import com.fs.edu.bean.LecturerResponse;
import com.fs.edu.contract.LecturerListContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.LecturerListPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LecturerListFragment extends BaseMvpFragment<LecturerListPresenter> implements LecturerListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    LecturerItemAdapter adapter;
    List<LecturerListEntity> list = new ArrayList<>();
    /**
     * Pages start at 1, and only a page-1 reply clears list or can show the empty view.
     */
    int currentPage = 1;
    public Integer courseType = 0;
    Context ctx ;

    /**
     * The tag value is fixed at construction and sent with every list request.
     */
    public String tag ;

    public LecturerListFragment(Context ctx, String tag) {
        this.ctx = ctx;
        this.tag = tag;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed request for page 3 sets currentPage back to 2. Page 1 is
        // never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecturer_list;
    }

    @Override
    protected void initView(View view) {
        ctx = getActivity();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // list is handed to the adapter here and later changed in place, with notifyDataSetChanged
        // after each change.
        adapter = new LecturerItemAdapter(R.layout.item_lecturer, list, getActivity()) ;

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new LecturerItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(LecturerListEntity entity) {
                Intent intent = new Intent(ctx, LecturerDetailsActivity.class) ;
                intent.putExtra("lecturerNo", entity.getLecturerNo());
                startActivity(intent);
            }
        });
        mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);


    }

    @Override
    public void getDicts(DictResponse response) {

    }

    @Override
    public void getLecturerList(LecturerResponse lecturerResponse) {
        // On page 1 the old rows are dropped first, so a refresh replaces the list instead of
        // adding to it.
        if (currentPage == 1) {
            list.clear();
        }
        // When the reply reports the last page, the refresh layout stops offering load-more.
        refreshLayout.setNoMoreData(lecturerResponse.getData().isLastPage());
        if (lecturerResponse.getData().getList() != null && lecturerResponse.getData().getList().size() > 0) {
            list.addAll(lecturerResponse.getData().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            // An empty later page leaves the existing rows and the empty view as they are; only an
            // empty first page shows the empty view.
            if(currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more indicator closes at once, before the reply arrives. currentPage then
        // rises, for example from 2 to 3, and that page is requested.
        refreshLayout.finishLoadMore();
        currentPage++;
        mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        // Resets to page 1, so the reply clears the old rows before adding new ones.
        currentPage = 1;
        mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);
    }

    @OnClick(R.id.rl_empty)
    public void load() {
        // Clears the visible rows at once, then reloads from page 1; getLecturerList hides the
        // empty view again if rows come back.
        list.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);
    }
}
