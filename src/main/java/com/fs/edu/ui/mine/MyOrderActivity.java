/*
 * Hosts two order pages in a swipeable pager under a tab strip: MyCourseOrderFragment is first and
 * MyGoodsOrderFragment second, each titled from titles at the same position. The activity
 * implements MyOrderContract.View, but all of its callbacks are empty, so it shows no order data
 * itself.
 */
package com.fs.edu.ui.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.contract.MyOrderContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseMvpActivity<MyOrderPresenter> implements MyOrderContract.View {

    /**
     * Entry i names entry i of fragmentList, so both lists must be filled in the same order.
     */
    List<String> titles = new ArrayList<>();

    private List<Fragment> fragmentList;
    //初始化adapter
    private FragmentAdapter fragmentAdapter;
    @BindView(R.id.page)
    ViewPager pager;
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    /**
     * This and every other MyOrderContract.View callback in this activity take no action.
     */
    @Override
    public void getDicts(DictResponse response) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initInject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        titles.add("课程");
        titles.add("教材");
        //初始化fragment容器
        fragmentList = new ArrayList<>();
        MyCourseOrderFragment courseFragment = new MyCourseOrderFragment();
        fragmentList.add(courseFragment);
        MyGoodsOrderFragment goodsFragment = new MyGoodsOrderFragment();
        fragmentList.add(goodsFragment);
        // The adapter receives both lists together and pairs each page with its title by position.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        //设置适配器
        pager.setAdapter(fragmentAdapter);
        // The tabs are built from the pager's adapter, so this call must follow setAdapter.
        // Selecting tab 0 opens the activity on the course page.
        xTabLayout.setupWithViewPager(pager);
        xTabLayout.getTabAt(0).select();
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
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse response) {

    }

    @Override
    public void getMyGoodsOrderList(MyGoodsOrderResponse response) {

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

    }

    @Override
    public void finishOrder(BaseEntity response) {

    }
}
