/*
 * Lists the user's saved delivery addresses page by page, and acts as an address picker when
 * opened with openType "buy". currentPage is changed before each presenter request, and
 * getAddressList replaces the rows on page 1 and appends them on later pages. Adding and editing
 * happen in MyAddressEditActivity. This activity stays registered on the default EventBus from
 * initView to onDestroy, and an AddressEvent posted after a save makes it reload from page 1.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.MyAddressItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.bean.MyAddressResponse;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.contract.MyAddressContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.AddressEvent;
import com.fs.edu.event.BindAddressEvent;
import com.fs.edu.presenter.MyAddressPresenter;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressActivity extends BaseMvpActivity<MyAddressPresenter> implements MyAddressContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    Context ctx;
    MyAddressItemAdapter adapter;
    List<MyAddressEntity> list = new ArrayList<>();

    int currentPage = 1;
    /**
     * Read once from the launching Intent; only the value "buy" turns row taps into a selection,
     * while null or any other value makes taps do nothing.
     */
    String openType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        ctx = this;

        // Must be paired with the unregister in onDestroy; messageEventBus receives only events
        // posted while this activity is registered.
        EventBus.getDefault().register(this);

        openType = getIntent().getStringExtra("openType");

        tv_title.setText("收货地址");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        adapter = new MyAddressItemAdapter(R.layout.item_my_address, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mPresenter.getAddressList(currentPage, Constants.PAGE_SIZE);

        adapter.setOnItemClickListener(new MyAddressItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(MyAddressEntity entity) {
                // Selection mode: the chosen address is posted as a sticky BindAddressEvent, so a
                // subscriber that registers later still receives it, and then the screen closes.
                if(openType!=null &&openType.equals("buy")){
                    EventBus.getDefault().postSticky(new BindAddressEvent(entity));
                    finish();
                }
            }

            @Override
            public void onEditClick(MyAddressEntity entity) {
                Intent intent = new Intent(ctx, MyAddressEditActivity.class);
                intent.putExtra("opType", "edit");
                // Passed as a Serializable extra; MyAddressEditActivity casts it back to
                // MyAddressEntity and prefills its form from it.
                intent.putExtra("address", entity);
                startActivity(intent);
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
        // Gives back the page that a failed load-more asked for; a failed page 1 stays at 1.
        if (currentPage > 1) {
            currentPage -= 1;
        }
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();

        currentPage += 1;
        mPresenter.getAddressList(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();

        currentPage = 1;
        mPresenter.getAddressList(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void getAddressList(MyAddressResponse response) {
        // Page 1 comes from a first load, a refresh or an AddressEvent reload, so the old rows are
        // dropped.
        if (currentPage == 1) {
            list.clear();
        }

        refreshLayout.setNoMoreData(response.getData().isLastPage());
        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
            list.addAll(response.getData().getList());

            rl_empty.setVisibility(View.GONE);
        } else {
            // An empty later page leaves the rows already shown and the hidden empty view as they
            // are.
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * This screen sends only list requests, so the add, update, delete and region callbacks below
     * have nothing to handle.
     */
    @Override
    public void addAddress(BaseEntity response) {

    }

    @Override
    public void updateAddress(BaseEntity response) {

    }

    @Override
    public void delAddress(BaseEntity response) {

    }

    @OnClick(R.id.btn_add)
    public void add() {
        Intent intent = new Intent(this, MyAddressEditActivity.class);
        // opType "add" makes the edit screen start with an empty form and call addAddress on
        // submit.
        intent.putExtra("opType", "add");
        startActivity(intent);
    }

    @Override
    public void getProvinceList(ProvinceResponse response) {

    }

    @Override
    public void getCityList(CityResponse response) {

    }

    @Override
    public void getAreaList(AreaResponse response) {

    }

    /**
     * sticky = false: an AddressEvent posted before this activity registered is not replayed here,
     * even though the edit screen posts it as sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(AddressEvent event) {
        // Back to page 1 so getAddressList replaces the whole list with the saved data.
        currentPage = 1;
        mPresenter.getAddressList(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
