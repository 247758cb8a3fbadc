/*
 * Shows one goods item and handles buying it. initView reads goodsId from the intent, asks the
 * presenter for the details, and builds two tabs (description and comments) plus an image
 * carousel. getGoodsDetails later fills the text views, the carousel pages and the description
 * fragment. The comment fragment posts its total on EventBus, and messageEventBus turns it into
 * the second tab title, so the activity registers in initView and unregisters in onDestroy.
 * Scrolling the outer NestedScrollView fades in the top bar over the first 240 dp. The
 * add-to-cart, buy-now, cart and service buttons each check login first and otherwise start the
 * login flow.
 */
package com.fs.edu.ui.home.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsCartEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsEntity;
import com.fs.edu.bean.GoodsOrderPingResponse;
import com.fs.edu.bean.GoodsResponse;
import com.fs.edu.contract.GoodsContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.GoodsPingCountEvent;
import com.fs.edu.presenter.GoodsPresenter;
import com.fs.edu.ui.mine.ServiceActivity;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.DensityUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.fs.edu.widget.AutoHeightViewPager;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe  商品详情页
 */
public class GoodsDetailsActivity extends BaseMvpActivity<GoodsPresenter> implements GoodsContract.View {

    /**
     * Tab pager for the two fragments. Each fragment gets this reference and registers its root
     * view with it, so resetHeight can size the pager to the selected page.
     */
    @BindView(R.id.page)
    AutoHeightViewPager pager;
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    GoodsDetailsFragment detailsFragment;
    GoodsDetailsPingFragment pingFragment;
    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    /**
     * Index of the selected tab, set in onPageSelected. It stays null until the user changes page.
     */
    public Integer pageIndex;

    /**
     * Taken from the intent's "goodsId" extra, or 0 when that extra is absent. It is used for the
     * details request, the comment list and the cart and buy entries.
     */
    Long goodsId;


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.ns_all_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_img_count)
    TextView tv_img_count;


    /**
     * Last details payload. It stays null until getGoodsDetails receives data, which is why pay
     * returns early on null.
     */
    GoodsEntity goods;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Tab titles shared with FragmentAdapter. Index 0 is the description tab and index 1 the
     * comment tab, so messageEventBus depends on initView having added both entries.
     */
    List<String> titles = new ArrayList<>();

    /**
     * Runs on the main thread when the comment fragment posts its total. It rewrites title 1 (a
     * total of 7 gives "评价(7)") and then tells the adapter that its data changed.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(GoodsPingCountEvent event) {
        titles.set(1, "评价" + "(" + event.getCount().toString() + ")");
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }


    @Override
    public void initView() {
        setTitleBar();
        goodsId = getIntent().getLongExtra("goodsId", 0);

        // Lets messageEventBus receive comment counts. It must stay paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        tv_title.setVisibility(View.GONE);
        // mutate() gives this view its own drawable state, so changing the alpha here and in the
        // scroll listener does not affect other views that use the same background resource.
        rl_top.getBackground().mutate().setAlpha(0);
        // Makes the status bar transparent and treats rl_top as the title bar, so the header
        // content can sit under the status bar while the bar starts fully transparent.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .titleBar(rl_top)
                .init();
        pageview = new ArrayList<>();
        // The carousel adapter is attached while the page list is still empty. getGoodsDetails
        // adds the image pages once the asynchronous details request below returns.
        viewPager.setAdapter(mPagerAdapter);
        mPresenter.getGoodsDetails(goodsId);

        pageview = new ArrayList<>();
        titles.add("课程介绍");
        titles.add("评论" + "(0)");

        fragmentList = new ArrayList<>();

        // 第一页
        detailsFragment = new GoodsDetailsFragment();
        // pager and pageIndex must be set before the fragment's initView runs, because it calls
        // pager.setViewForPosition(view, pageIndex) with them.
        detailsFragment.pager = pager;
        detailsFragment.pageIndex = 0;
        fragmentList.add(detailsFragment);

        // 第二页
        pingFragment = new GoodsDetailsPingFragment();
        pingFragment.pager = pager;
        pingFragment.pageIndex = 1;
        // The comment fragment requests comments for this id in its own initView.
        pingFragment.goodsId = goodsId;
        fragmentList.add(pingFragment);


        FragmentAdapter myFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        this.fragmentAdapter = myFragmentAdapter;

        pager.setAdapter(myFragmentAdapter);

        // Builds the tabs from the adapter's titles. Tab 0 is then selected explicitly.
        xTabLayout.setupWithViewPager(pager);//将TabLayout和ViewPager关联起来

        xTabLayout.getTabAt(0).select();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                // The pager resizes to the fragment just shown, using the view that fragment
                // registered through setViewForPosition.
                pager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The fade distance is 240 dp converted to pixels for this screen's density.
            int mToolbarHeight = DensityUtil.dip2px(GoodsDetailsActivity.this, 240);
            // There are three states. At or above the top, the bar is transparent, the back icon
            // white and the title hidden. While scrolling, the alpha grows linearly. At or past
            // the fade distance, the bar is opaque, the title shows and the icon turns black.
            if (scrollY <= 0) {   //设置标题的背景颜色
                ll_back.setBackgroundResource(R.drawable.shape_goods_back);
                tv_title.setVisibility(View.GONE);
                iv_back.setColorFilter(Color.WHITE);
                rl_top.getBackground().mutate().setAlpha(0);//全透明
            } else if (scrollY > 0 && scrollY < mToolbarHeight) {   //滑动过程中渐变
                // For example, at density 3 the distance is 720 px, so scrollY 300 gives scale
                // 300/720 and alpha 255 × 0.4167 ≈ 106.
                float scale = (float) scrollY / mToolbarHeight;
                float alpha = (255 * scale);
                Log.i("---------", alpha + "");
                rl_top.getBackground().mutate().setAlpha((int) alpha);
            } else {    //过顶部后，标题全部显示
                ll_back.setBackgroundResource(R.drawable.shape_goods_back_white);
                tv_title.setVisibility(View.VISIBLE);
                iv_back.setColorFilter(ContextCompat.getColor(GoodsDetailsActivity.this, R.color.colorBlack));
                rl_top.getBackground().mutate().setAlpha(255);//不透明
            }
        });


    }

    // 加入购物车
    @OnClick(R.id.tv_add_carts)
    public void addCarts() {
        // Adds one unit of this goods id to the server cart. The result comes back through the
        // addCart callback.
        if (CommonUtil.isLogin(this)) {
            List<GoodsCartParamEntity> goodsCartParamEntityList = new ArrayList<>();
            GoodsCartParamEntity entity = new GoodsCartParamEntity();

            entity.setGoodsId(goodsId);
            entity.setCount(1);

            goodsCartParamEntityList.add(entity);

            mPresenter.addCart(goodsCartParamEntityList);
        } else {
            CommonUtil.doUserLogin(this);
        }
    }

    // 立即购买
    @OnClick(R.id.tv_pay)
    public void pay() {
        if (CommonUtil.isLogin(this)) {
            // Buy-now skips the cart. It builds a one-item list from the loaded details and does
            // nothing before they arrive, because the name, picture and price come from goods.
            if (goods == null) {
                return;
            }
            List<GoodsCartEntity> cartEntities = new ArrayList<>();
            GoodsCartEntity entity = new GoodsCartEntity();

            entity.setGoodsId(goodsId);
            entity.setCount(1);
            entity.setGoodsName(goods.getGoodsName());
            entity.setPicture(goods.getPicture());
            entity.setKeywords(goods.getKeywords());
            entity.setPrice(goods.getPrice());
            cartEntities.add(entity);
            Intent intent = new Intent(GoodsDetailsActivity.this, GoodsPayActivity.class);
            // The cast selects the Serializable overload of putExtra, so the list and its entries
            // must be serializable.
            intent.putExtra("carts", (Serializable) cartEntities);
            intent.putExtra("buyType", "buyNow");
            startActivity(intent);
        } else {
            CommonUtil.doUserLogin(this);
        }
    }

    @OnClick(R.id.ll_cart)
    public void openCart() {
        // Opens the cart list only for a logged-in user.
        if (CommonUtil.isLogin(this)) {
            startActivity(new Intent(GoodsDetailsActivity.this, GoodsCartsActivity.class));
        } else {
            CommonUtil.doUserLogin(this);
        }
    }

    /**
     * Carousel page views, shared by mPagerAdapter and MyOnPageChangeListener. Its size is the
     * page count shown in the counter.
     */
    private ArrayList<View> pageview;

    @Override
    public void getGoodsDetails(GoodsResponse response) {
        // When data is null nothing on screen changes and goods keeps its earlier value.
        if (response.getData() != null) {
            goods = response.getData();
            tv_goods_name.setText(response.getData().getGoodsName());
            tv_price.setText(response.getData().getPrice().toString());
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_original_price.setText(response.getData().getOriginalPrice().toString());
            tv_introduction.setText("作者:" + response.getData().getIntroduction());


            if (!Utils.isEmpty(response.getData().getImgs())) {
                // imgs is a comma-separated list of URLs. Each entry that Utils.isEmpty does not
                // reject becomes one page, so "a.jpg,b.jpg" gives two pages and a counter of 1/2.
                String[] imgs = response.getData().getImgs().split(",");
                for (String img : imgs) {
                    if (!Utils.isEmpty(img)) {
                        View view1 = getLayoutInflater().inflate(R.layout.item_img, null);
                        ImageView iv_img = view1.findViewById(R.id.iv_img);
                        // Glide loads each image asynchronously into that page's ImageView.
                        Glide.with(GoodsDetailsActivity.this)
                                .load(img)
                                .into(iv_img);
                        pageview.add(view1);
                        viewPager.setAdapter(mPagerAdapter);
                        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
                    }
                }
            }
            // The counter starts at the first page. With no images it reads 1/0.
            tv_img_count.setText("1" + "/" + pageview.size());
            // detailsFragment's view must already be bound, because setContent uses its WebView.
            detailsFragment.setContent(goods.getDescription());
            fragmentAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows the carousel position as 1-based index over page count. Selecting position 2 of 5
     * pages shows 3/5.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tv_img_count.setText((position + 1) + "/" + pageview.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves pageview entries as pages. instantiateItem adds the stored view and returns it as the
     * key, isViewFromObject compares by identity, and destroyItem removes that same view, so page
     * views are kept and reused, not rebuilt.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageview.size();
        }


        //销毁position位置的界面
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageview.get(position));
        }

        //生成position位置的界面
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageview.get(position));
            return pageview.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };


    @Override
    public void addCart(BaseEntity response) {
        // Success means the response code equals Constants.SUCCESS_CODE. Otherwise the server's
        // message is shown.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "添加成功");
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @OnClick(R.id.ll_service)
    public void service() {
        // Opens the service screen only for a logged-in user.
        if (CommonUtil.isLogin(this)) {
            startActivity(new Intent(GoodsDetailsActivity.this, ServiceActivity.class));
        } else {
            CommonUtil.doUserLogin(this);
        }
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

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initView, so count events stop reaching the destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
