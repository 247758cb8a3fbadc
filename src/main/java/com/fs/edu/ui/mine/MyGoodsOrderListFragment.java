/*
 * Lists GoodsOrderEntity rows in a paged, pull-to-refresh list and turns each row's buttons into
 * screen launches, confirmation dialogs or presenter calls. initView wires the refresh layout,
 * adapter and row listener, then getData sends orderStatus, pageNum and pageSize through
 * mPresenter. Results come back through the MyOrderContract.View callbacks, chiefly
 * getMyGoodsOrderList, which replaces or extends the shared list depending on pageNum. pageNum is
 * the shared paging state: load-more raises it, while refresh, the reload button, a successful
 * cancel, a finish and a MyGoodsOrderEvent reset it to 1, and onError rolls back a failed
 * load-more.
 */
package com.fs.edu.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.MyGoodsOrderItemAdapter;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.GoodsOrderEntity;
import com.fs.edu.bean.GoodsOrderFinishParam;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyGoodsOrderCancelParam;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.contract.MyOrderContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.MyGoodsOrderEvent;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.ui.home.goods.GoodsPayOrderActivity;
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

public class MyGoodsOrderListFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOrderContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * These are public and read afresh by every getData call, so a change to orderStatus or
     * pageSize applies from the next request on. pageNum holds the page the latest request asked
     * for.
     */
    public Integer pageNum =1;
    public Integer pageSize =10;
    public Integer orderStatus =0;
    @BindView(R.id.rv)
    RecyclerView rv;
    Context ctx;
    /**
     * Rows passed to the adapter. Code here only mutates this list in place and then calls
     * notifyDataSetChanged; it never reassigns it.
     */
    List<GoodsOrderEntity> list = new ArrayList<>();
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    MyGoodsOrderItemAdapter adapter;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Reused across requests: getData overwrites the same three keys each time instead of building
     * a new map.
     */
    HashMap<String,Object> maps = new HashMap<>();
    /**
     * True while a request for a page beyond the first is outstanding, so onError can undo the
     * pageNum increment of a failed load-more.
     */
    private boolean loadMorePending = false;

    public static MyGoodsOrderListFragment newInstance() {
        return new MyGoodsOrderListFragment();
    }

    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_order_list;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        ctx = getActivity();
        //监听事件
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // 设置刷新头部
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        // 设置加载尾部
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // The adapter is built on list, so the later clear and addAll calls on list, followed by
        // notifyDataSetChanged, are what change the rows on screen.
        adapter = new MyGoodsOrderItemAdapter(R.layout.item_my_goods_order, list, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Detail, pay, refund and service open screens. Cancel and finish ask for confirmation
        // first, and delivery copies the deliveryId.
        adapter.setOnItemClickListener(new MyGoodsOrderItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(GoodsOrderEntity entity) {
                Intent intent = new Intent(ctx, MyGoodsOrderDetailsActivity.class);
                intent.putExtra("orderNo",entity.getOrderNo());
                startActivity(intent);

            }

            @Override
            public void onPayClick(GoodsOrderEntity entity) {
                Intent intent = new Intent(ctx, GoodsPayOrderActivity.class);
                intent.putExtra("orderNo",entity.getOrderNo());
                // payMoney travels as its string form, not as a number.
                intent.putExtra("payMoney",entity.getPayMoney().toString());
                startActivity(intent);
            }

            @Override
            public void onServiceClick(GoodsOrderEntity entity) {
                Intent intent = new Intent(ctx, ServiceActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancelClick(GoodsOrderEntity item) {
                // Only the positive button sends a cancel request; the negative listener is empty,
                // so declining just closes the dialog. The result returns through
                // cancelOrder(BaseEntity).
                SelectDialog.show(getContext(), "提示", "确定取消订单吗", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyGoodsOrderCancelParam param = new MyGoodsOrderCancelParam();
                                param.setOrderNo(item.getOrderNo());
                                mPresenter.cancelOrder(param);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }

            @Override
            public void onDeliveryClick(GoodsOrderEntity entity) {
                // An empty deliveryId does nothing and shows no toast. Otherwise the id replaces
                // the system clipboard's primary clip.
                if(!Utils.isEmpty(entity.getDeliveryId()))
                {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", entity.getDeliveryId());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.toast(ctx,"快递单号已复制到剪贴板");
                }
            }

            @Override
            public void onRefundClick(GoodsOrderEntity entity) {
                Intent intent = new Intent(ctx, GoodsOrderRefundActivity.class);
                intent.putExtra("orderNo",entity.getOrderNo());
                startActivity(intent);
            }

            @Override
            public void onFinishClick(GoodsOrderEntity item) {
                // A confirmed receipt goes to mPresenter.finishOrder and is answered by
                // finishOrder(BaseEntity).
                SelectDialog.show(ctx, "提示", "确认收货吗", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                GoodsOrderFinishParam param = new GoodsOrderFinishParam();
                                param.setOrderNo(item.getOrderNo());
                                mPresenter.finishOrder(param);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }
        });
        // The first load runs only after the listeners and adapter are set, so the response has a
        // list and adapter to fill.
        getData();
    }

    /**
     * loadMorePending is set from pageNum before the call. For example, pageNum 3 marks it true
     * and pageNum 1 marks it false, so a failed first-page request never changes pageNum.
     */
    public void getData()
    {
        maps.put("orderStatus",orderStatus);
        maps.put("pageNum",pageNum);
        maps.put("pageSize",pageSize);
        loadMorePending = pageNum > 1;
        mPresenter.getMyGoodsOrderList(maps);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer animation is closed at once, before the next page arrives. pageNum is raised
        // before getData, so after page 1 the request asks for page 2.
        refreshLayout.finishLoadMore();
        pageNum ++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes getMyGoodsOrderList clear the rows and replace them instead
        // of appending.
        refreshLayout.finishRefresh();
        pageNum =1;
        getData();
    }

    @OnClick(R.id.bt_load)
    public void load()
    {
        // Clearing the rows at once hides the old orders before the fresh first page arrives.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum =1;
        getData();
    }

    @Override
    public void onError(Throwable e) {
        // Only a failed load-more is undone. With pageNum 2 and the flag set, pageNum returns to
        // 1, so the next load-more asks for page 2 again. Any other error leaves the state as it
        // is and shows no message.
        if (loadMorePending) {
            loadMorePending = false;
            pageNum --;
        }
    }

    /**
     * This and the other empty callbacks below satisfy MyOrderContract.View. The page reacts only
     * to the goods list, cancel, finish and error results.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getMyCourseOrderList(MyCourseOrderResponse response) {

    }

    @Override
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse response) {

    }

    @Override
    public void getMyGoodsOrderList(MyGoodsOrderResponse response) {
        // Once a response has arrived, clearing the flag stops onError from rolling back pageNum
        // for this request.
        loadMorePending = false;
        // Page 1 replaces the rows; any later page is appended to them.
        if(pageNum ==1)
        {
            list.clear();
        }
        //是否是最后一页
        refreshLayout.setNoMoreData(response.getData().isLastPage());
        // A non-empty page hides the empty view. An empty page shows it only when it is page 1; an
        // empty later page keeps the rows already loaded and leaves the view hidden.
        if (response.getData().getList() !=null && response.getData().getList().size() >0)
        {
            list.addAll(response.getData().getList());
            rl_empty.setVisibility(View.GONE);
        }else{
            if(pageNum ==1)
            {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse response) {

    }

    @Override
    public void refundCourseOrder(BaseEntity response) {

    }

    @Override
    public void refundGoodsOrder(BaseEntity response) {

    }

    @Override
    public void cancelOrder(BaseEntity response) {
        // Code 200 counts as success and reloads page 1 so the cancelled order shows its new
        // state. The server's message is toasted either way.
        if (response.getCode() == 200) {
            pageNum = 1;
            getData();
        }
        ToastUtil.toast(getContext(), response.getMsg());
    }

    @Override
    public void finishOrder(BaseEntity response) {
        // Page 1 is reloaded whatever the response holds.
        pageNum = 1;
        getData();
    }

    @Override
    public void getDicts(DictResponse response) {

    }

    @Override
    public void onDestroyView() {
        // initView registers again when the status pager re-creates this page's view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Any MyGoodsOrderEvent is delivered on the main thread and reloads the first page. Because
     * the subscription is not sticky, events posted while unregistered are not replayed.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MyGoodsOrderEvent event) {
        pageNum = 1;
        getData();
    }
}
