/*
 * Builds the goods-order screen as one tab per order status, driven by the
 * "edu_goods_order_status" dictionary. initView requests that dictionary, and the reply in
 * getDicts caches it as JSON in shared preferences. getDicts then creates an "all" tab with
 * orderStatus 0 plus one MyGoodsOrderListFragment per entry, attaches them to the ViewPager and
 * XTabLayout and selects the first tab. The other presenter callbacks are empty.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.contract.MyOrderContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsOrderFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOrderContract.View {


    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    /**
     * Index i of titles names the page at index i of fragmentList, so both must be appended
     * together.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_goods_order;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    public static MyGoodsOrderFragment newInstance() {
        MyGoodsOrderFragment order = new MyGoodsOrderFragment();
        return order;
    }

    @Override
    protected void initView(View view) {
        // No tabs exist until this reply arrives, so the pager stays empty if the request fails.
        mPresenter.getDicts("edu_goods_order_status");
    }

    @Override
    public void onError(Throwable e) {

    }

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
    public void getMyGoodsOrderList(MyGoodsOrderResponse response) {

    }

    @Override
    public void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse response) {

    }

    @Override
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse response) {

    }

    @Override
    public void getDicts(DictResponse response) {
        SharedPreferences pref = getActivity().getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        Gson gson = new Gson();
        // commit writes synchronously, so the cached labels are stored before the tabs are built.
        // MyGoodsOrderDetailsActivity looks up status labels under the same key.
        edit.putString("edu_goods_order_status", gson.toJson(response.getDicts()));
        edit.commit();
        fragmentList = new ArrayList<>();
        titles.add("全部");
        MyGoodsOrderListFragment my = new MyGoodsOrderListFragment();
        // Status 0 is used for the "all" tab. For example, three dictionary entries give four
        // tabs: "all" at index 0 and the entries at indexes 1 to 3.
        my.orderStatus = 0;
        fragmentList.add(my);
        for (DictEntity dict : response.getDicts()) {
            titles.add(dict.getDictLabel());
            my = new MyGoodsOrderListFragment();
            // The dictionary value must be an integer string. A value of "2", for example, gives a
            // tab with orderStatus 2, while a non-numeric value makes parseInt throw
            // NumberFormatException.
            my.orderStatus = Integer.parseInt(dict.getDictValue());
            fragmentList.add(my);
        }
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);
        // getTabAt(0) always exists here, because the "all" tab is added before the loop.
        xTabLayout.getTabAt(0).select();

    }

    @Override
    public void cancelOrder(BaseEntity response) {

    }

    @Override
    public void refundCourseOrder(BaseEntity response) {

    }

    @Override
    public void refundGoodsOrder(BaseEntity response) {

    }

    @Override
    public void finishOrder(BaseEntity response) {

    }
}
