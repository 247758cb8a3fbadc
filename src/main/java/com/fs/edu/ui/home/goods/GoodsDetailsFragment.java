/*
 * Description tab of the goods page, showing HTML in a WebView. The activity sets pager and
 * pageIndex before the fragment is shown. initView registers the root view with the pager for
 * height handling. The activity calls setContent with the goods description once the details load.
 */
package com.fs.edu.ui.home.goods;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsOrderPingResponse;
import com.fs.edu.bean.GoodsResponse;
import com.fs.edu.contract.GoodsContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.GoodsPresenter;
import com.fs.edu.widget.ArticleWebViewClient;
import com.fs.edu.widget.AutoHeightViewPager;

public class GoodsDetailsFragment extends BaseMvpFragment<GoodsPresenter> implements GoodsContract.View {


    @BindView(R.id.web_view)
    WebView webView;

    public static GoodsDetailsFragment newInstance() {
        return new GoodsDetailsFragment();
    }

    public Integer pageIndex;
    /**
     * Assigned by the activity. It must be non-null before initView runs.
     */
    AutoHeightViewPager pager;

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_details;
    }

    Context ctx;

    @Override
    protected void initView(View view) {
        // Registers this page's root view so the auto-height pager can size itself to it when this
        // index is selected.
        pager.setViewForPosition(view, pageIndex);


        ctx = getActivity();

    }

    /**
     * Each call reapplies the client and settings and replaces the page. JavaScript is enabled for
     * the loaded HTML.
     */
    public void setContent(String content) {
        webView.setWebViewClient(new ArticleWebViewClient());
        WebSettings settings = webView.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);//去除滚动条
        webView.setVerticalScrollBarEnabled(false);
        // With a null base URL the HTML is loaded from the string itself, so relative links have
        // no site to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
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
    public void getGoodsDetails(GoodsResponse response) {

    }


    @Override
    public void addCart(BaseEntity response) {

    }


    @Override
    public void getGoodsPingList(GoodsOrderPingResponse goodsOrderPingResponse) {

    }

}
