/*
 * Shows goods as tabs, one page per top-level category, with a row of sub-category chips and four
 * sort buttons above the pages. On start it asks the presenter for the cart count and the category
 * list, and getGoodsCategory then builds the pages and tabs. Tab taps, chip taps and sort buttons
 * each change shared filter state (selectCateId, searchType, sort, pageIndex) and then call
 * updateData. updateData copies that state into the page fragment at pageIndex and makes it reload
 * from page 1. Cart and search open only for a logged-in user; otherwise the login flow starts.
 */
package com.fs.edu.ui.home.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.adapter.GoodsCateItemAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.GoodsCartCountResponse;
import com.fs.edu.bean.GoodsCateEntity;
import com.fs.edu.bean.GoodsCateResponse;
import com.fs.edu.bean.GoodsListResponse;
import com.fs.edu.contract.GoodsListContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.GoodsListPresenter;
import com.fs.edu.ui.SearchGoodsActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseMvpActivity<GoodsListPresenter>implements GoodsListContract.View{

    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    /**
     * Tab titles, kept in the same order as cates and fragmentList so that one index picks the
     * matching title, category and page.
     */
    List<String> titles = new ArrayList<>();

    @BindView(R.id.page)
    ViewPager pager;

    Context ctx;

    /**
     * Index of the shown tab; updateData uses it to choose which page fragment to refresh.
     */
    Integer pageIndex = 0;

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;

    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;

    @BindView(R.id.rv_subCate)
    RecyclerView rv_subCate;
    List<GoodsCateEntity> allCates = new ArrayList<>();//全部种类包括类别和子类别
    List<GoodsCateEntity> cates = new ArrayList<>();//该列表存类别(以类别来分页)
    List<GoodsCateEntity> subCates = new ArrayList<>();//子类别集合,该集合存当前标对应的子类
    GoodsCateItemAdapter goodsCateItemAdapter;//子类别适配器

    private String keyword="";//搜索关键字
    private Integer searchType = 1;//1默认  2销量  3新品   4价格
    private Integer sort = 2;//1升序 2降序   默认价格2 销量2 新品2

    /**
     * Category sent with the next query: a top-level id after a tab change, or a sub-category id
     * after a chip tap.
     */
    private Long selectCateId = 0L;

    @BindView(R.id.tv_type1)
    TextView tv_type1;//默认
    @BindView(R.id.tv_type2)
    TextView tv_type2;//销量
    @BindView(R.id.tv_type3)
    TextView tv_type3;//新品
    @BindView(R.id.iv_type3)
    ImageView iv_type3;//新品
    @BindView(R.id.tv_type4)
    TextView tv_type4;//价格
    @BindView(R.id.iv_type4)
    ImageView iv_type4;//价格


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("教材");
        ctx = this;
        mPresenter.getCartCount();
        mPresenter.getGoodsCategory();



        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // The adapter holds subCates itself, so bindSubCate refills that same list and only has to
        // notify the adapter.
        goodsCateItemAdapter = new GoodsCateItemAdapter(R.layout.item_goods_tag, subCates, ctx);
        rv_subCate.setLayoutManager(manager);
        rv_subCate.setAdapter(goodsCateItemAdapter);
        goodsCateItemAdapter.setOnItemClickListener(new GoodsCateItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(GoodsCateEntity entity) {
                // Single choice: every chip is unchecked before the tapped one is checked.
                for (GoodsCateEntity sub:subCates){
                    sub.setChecked(false);
                }
                entity.setChecked(true);
                goodsCateItemAdapter.notifyDataSetChanged();

                // Narrows the current page to the chosen sub-category without changing the tab.
                GoodsListActivity.this.selectCateId = entity.getCategoryId();
                updateData();
            }
        });





    }

    @OnClick(R.id.ll_type1)
    public void searchType1(){//默认
        initSearch();
        tv_type1.setTextColor(Color.parseColor("#D6A46F"));
        this.searchType = 1;
        updateData();
    }
    @OnClick(R.id.ll_type2)
    public void searchType2(){//销量
        initSearch();
        tv_type2.setTextColor(Color.parseColor("#D6A46F"));
        this.searchType = 2;//
        updateData();
    }
    @OnClick(R.id.ll_type3)
    public void searchType3(){//新品
        initSearch();
        tv_type3.setTextColor(Color.parseColor("#D6A46F"));
        Glide.with(ctx).load(R.mipmap.hp_arrow2).into(iv_type3);
        this.searchType = 3;//
        updateData();
    }

    @OnClick(R.id.ll_type4)
    public void searchType4(){//价格
        initSearch();
        tv_type4.setTextColor(Color.parseColor("#D6A46F"));
        this.searchType = 4;//
        // Repeated taps on price flip the order. Coming from another type, initSearch first sets
        // sort to 2, so the first tap gives 1 (ascending, up arrow). On the next tap searchType is
        // already 4, so sort is kept and flips to 2 (descending, down arrow).
        if(this.sort == 2){
            this.sort = 1;
            Glide.with(ctx).load(R.mipmap.price_up).into(iv_type4);
        }else if(this.sort == 1){
            this.sort = 2;
            Glide.with(ctx).load(R.mipmap.price_down).into(iv_type4);
        }
        updateData();
    }





    @OnClick(R.id.iv_carts)
    public void openCart(){
        // Without a login the cart is not opened and the login flow starts instead.
        boolean login = CommonUtil.isLogin(this);
        if (login) {
            Intent intent = new Intent(this, GoodsCartsActivity.class);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(this);
        }


    }
    @OnClick(R.id.iv_search)
    public void openSearch(){
        boolean login = CommonUtil.isLogin(this);
        if (login) {
            Intent intent = new Intent(this, SearchGoodsActivity.class);
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(this);
        }


    }

    /**
     * Puts all four sort buttons back to grey with their neutral icons, and the caller then
     * highlights its own button. sort goes back to descending unless price is the current type,
     * which lets searchType4 toggle it.
     */
    private void initSearch() {
        tv_type1.setTextColor(Color.parseColor("#666666"));
        tv_type2.setTextColor(Color.parseColor("#666666"));
        tv_type3.setTextColor(Color.parseColor("#666666"));
        Glide.with(ctx).load(R.mipmap.hp_arrow).into(iv_type3);//新品
        tv_type4.setTextColor(Color.parseColor("#666666"));
        Glide.with(ctx).load(R.mipmap.price_arrow).into(iv_type4);//价格
        if(this.searchType !=4){
            this.sort = 2;//默认降序
        }

    }

    @Override
    public  void getGoodsList(GoodsListResponse response) {

    }

    @Override
    public  void showLoading() {

    }

    @Override
    public  void hideLoading() {

    }

    @Override
    public  void onError(Throwable e) {

    }

    @Override
    public void getCartCount(GoodsCartCountResponse response) {
        // A null count shows 0 rather than leaving the previous text.
        if (response.getData() != null) {
            tv_cart_count.setText(response.getData().toString());
        } else {
            tv_cart_count.setText("0");
        }
    }

    @Override
    public void getGoodsCategory(GoodsCateResponse response) {

        // Each top-level category (parentId 0) becomes one tab and one GoodsListFragment built
        // with its id. Sub-categories stay only in allCates, where bindSubCate reads them.
        fragmentList = new ArrayList<>();
        this.allCates = response.getData();
        for (GoodsCateEntity da : response.getData()) {
            if (da.getParentId() == 0) {//一级目录
                cates.add(da);
                titles.add(da.getCategoryName());
                GoodsListFragment fragment = new GoodsListFragment(da.getCategoryId());
                fragmentList.add(fragment);
            }

        }
        // setupWithViewPager links tabs and pages, so the titles list supplies the tab labels.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);
        xTabLayout.getTabAt(0).select();

        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Keeps the pager in step with the tab and shows that category's chips, all
                // unchecked. It then reloads the page for the whole top-level category.
                pager.setCurrentItem(tab.getPosition());

                GoodsListActivity.this.bindSubCate(cates.get(tab.getPosition()).getCategoryId());

                GoodsListActivity.this.pageIndex = tab.getPosition();
                GoodsListActivity.this.selectCateId = GoodsListActivity.this.cates.get(tab.getPosition()).getCategoryId();
                GoodsListActivity.this.updateData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // The first category is set directly here so that the chips and selectCateId match the
        // first tab before any tab tap.
        selectCateId = cates.get(0).getCategoryId();
        bindSubCate(cates.get(0).getCategoryId());




    }

    /**
     * Refills subCates in place with the entries whose parent id equals cateId, clearing their
     * checked flags so no chip starts selected.
     */
    private void bindSubCate(Long cateId) {
        subCates.clear();
        for (GoodsCateEntity goods : allCates) {
            if (cateId.equals(goods.getParentId())) {
                goods.setChecked(false);
                subCates.add(goods);
            }
        }
        goodsCateItemAdapter.notifyDataSetChanged();
    }


    /**
     * Does nothing until getGoodsCategory has built the pages. Otherwise it writes keyword,
     * searchType, sort and selectCateId into the page at pageIndex and resets its pageNum to 1, so
     * the list is replaced rather than appended. Then it asks that page to fetch.
     */
    private void updateData() {
        if(fragmentList != null && fragmentList.size() > 0){
            GoodsListFragment fragment = (GoodsListFragment) fragmentList.get(pageIndex);
            fragment.keyword = this.keyword;
            fragment.searchType = this.searchType;
            fragment.sort = this.sort;
            fragment.categoryId = selectCateId;
            fragment.pageNum =1;
            fragment.getData();
        }

    }
}
