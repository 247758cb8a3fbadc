/*
 * Comment tab of the goods page. When its view is created, it registers with the shared
 * auto-height pager, sets up a vertical list backed by list, and requests the first page of
 * comments for goodsId. getGoodsPingList appends the results, posts the server's total on EventBus
 * for the activity's tab title, and shows the empty view when nothing has loaded.
 */
package com.fs.edu.ui.home.goods;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.GoodsDetailsPingItemAdapter;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CoursePingEntity;
import com.fs.edu.bean.GoodsOrderPingEntity;
import com.fs.edu.bean.GoodsOrderPingResponse;
import com.fs.edu.bean.GoodsResponse;
import com.fs.edu.contract.GoodsContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.GoodsPingCountEvent;
import com.fs.edu.presenter.GoodsPresenter;
import com.fs.edu.widget.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailsPingFragment extends BaseMvpFragment<GoodsPresenter> implements GoodsContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    GoodsDetailsPingItemAdapter adapter;
    public static GoodsDetailsPingFragment newInstance() {
        return new GoodsDetailsPingFragment();
    }

    public Long goodsId;
    /**
     * Backing list shared with the adapter. Results are appended to it, never replaced.
     */
    List<GoodsOrderPingEntity> list = new ArrayList<>();

    public Integer pageIndex;
    AutoHeightViewPager pager;
    @BindView(R.id.empty)
    View empty;

    /**
     * The request asks for page 1 with a page size of 10.
     */
    Integer pageNum = 1;
    Integer pageSize = 10;

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_details_ping;
    }

    Context ctx;

    @Override
    protected void initView(View view) {
        // pager and pageIndex must have been set by the activity before this runs.
        pager.setViewForPosition(view, pageIndex);

        ctx = getActivity();

        adapter = new GoodsDetailsPingItemAdapter(R.layout.item_course_ping, list, getActivity());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager1);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsDetailsPingItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CoursePingEntity entity) {

            }
        });
        // Asynchronous; the result arrives in getGoodsPingList.
        mPresenter.getGoodsPingList(goodsId, pageNum, pageSize);

    }


    public void loadData() {
        pageNum += 1;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void getGoodsPingList(GoodsOrderPingResponse goodsOrderPingResponse) {
        // Appending and then notifying keeps the adapter in step with the list. A second response
        // adds to the existing entries.
        list.addAll(goodsOrderPingResponse.getData().getList());
        adapter.notifyDataSetChanged();
        // The tab count comes from the server's total, not list.size(). With 10 comments loaded
        // and a total of 25, the title shows 25. It is posted sticky, so the event stays on the
        // bus after delivery.
        EventBus.getDefault().postSticky(new GoodsPingCountEvent(goodsOrderPingResponse.getData().getTotal()));
        // The empty view is visible only when no comment has been loaded.
        if (list.size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getGoodsDetails(GoodsResponse response) {

    }

    @Override
    public void addCart(BaseEntity response) {

    }

}
