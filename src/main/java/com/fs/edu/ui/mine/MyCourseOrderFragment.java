/*
 * Shows the user's course orders as tabs over a ViewPager, with one list page per order status.
 * initView only asks the presenter for the "edu_course_order_status" dictionary. When the
 * presenter calls back getDicts, the dictionary is cached as JSON in shared preferences. Then one
 * MyCourseOrderListFragment is built for all orders (status 0), plus one per dictionary entry, and
 * they are attached to the pager and the tab layout. The other MyOrderContract.View callbacks do
 * nothing here, because the order data is loaded by the child pages.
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

public class MyCourseOrderFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOrderContract.View {

    @BindView(R.id.page)
    ViewPager pager;
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    /**
     * Tab labels, kept index-aligned with fragmentList so that label i names page i. Index 0 is
     * always the fixed all-orders tab.
     */
    List<String> titles=new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_order;
    }

    public static MyCourseOrderFragment newInstance() {
        return new MyCourseOrderFragment();
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // The pager has no adapter until the getDicts callback arrives, so the screen stays empty
        // if this request fails.
        mPresenter.getDicts("edu_course_order_status");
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
    public void cancelOrder(BaseEntity baseEntity) {

    }

    @Override
    public void finishOrder(BaseEntity baseEntity) {

    }

    @Override
    public void getDicts(DictResponse dictResponse) {
        SharedPreferences sp =getActivity().getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The dictionary list is stored as a JSON array under the same key that was requested, and
        // commit writes it before the pages are built.
        String json=new Gson().toJson(dictResponse.getDicts());
        editor.putString("edu_course_order_status",json);
        editor.commit();
        fragmentList =new ArrayList<>();
        titles.add("全部");
        MyCourseOrderListFragment fragment1 = new MyCourseOrderListFragment();
        // Status 0 marks the unfiltered page. The other pages take their status from the
        // dictionary values.
        fragment1.orderStatus=0;
        fragmentList.add(fragment1);
        for (DictEntity dictEntity : dictResponse.getDicts()) {
            titles.add(dictEntity.getDictLabel());
            MyCourseOrderListFragment fragment = new MyCourseOrderListFragment();
            // Each dictionary value must be a numeric string. For example, value "2" yields a page
            // filtered by orderStatus 2, while a non-numeric value throws NumberFormatException
            // and stops the pager setup.
            fragment.orderStatus=Integer.parseInt(dictEntity.getDictValue());
            fragmentList.add(fragment);
        }
        // The child fragment manager makes the status pages belong to this fragment rather than to
        // the activity.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);
        // Opens on the all-orders page at index 0.
        xTabLayout.getTabAt(0).select();
    }

    @Override
    public void getMyCourseOrderList(MyCourseOrderResponse myCourseOrderResponse) {

    }

    @Override
    public void getMyCourseOrderDetails(MyCourseOrderDetailsResponse myCourseOrderResponse) {

    }

    @Override
    public void getMyGoodsOrderList(MyGoodsOrderResponse myGoodsOrderResponse) {

    }

    @Override
    public void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse myGoodsOrderDetailsResponse) {

    }

    @Override
    public void refundCourseOrder(BaseEntity baseEntity) {

    }

    public void refundGoodsOrder(BaseEntity baseEntity) {

    }
}
