/*
 * Runs a goods keyword search screen that shows the saved search history until the first result
 * page arrives, then shows a paged goods list. A search from the keyboard or a tap on a history
 * entry sets keyword and pageNum. getData then packs that state into maps and asks the presenter
 * for a page, whose answer comes back through getGoodsList and whose failure comes back through
 * onError. pageNum is the shared cursor: 1 means replace the list, higher values append, and
 * onError steps it back. History is one comma-joined string in the "searchGoods" preferences,
 * newest first, mirrored in searchHistory for the flow-layout adapter.
 */
package com.fs.edu.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.GoodsListItemAdapter;
import com.fs.edu.adapter.SearchHistorytemAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.GoodsCartCountResponse;
import com.fs.edu.bean.GoodsCateResponse;
import com.fs.edu.bean.GoodsEntity;
import com.fs.edu.bean.GoodsListResponse;
import com.fs.edu.bean.SearchEntity;
import com.fs.edu.contract.GoodsListContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.GoodsListPresenter;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.SoftKeyHideShow;
import com.fs.edu.util.Utils;
import com.fs.edu.widget.FlowLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchGoodsActivity extends BaseMvpActivity<GoodsListPresenter> implements GoodsListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_history) RecyclerView rv_history;
    @BindView(R.id.rl_list) RelativeLayout rl_list;
    @BindView(R.id.ll_history) LinearLayout ll_history;
    @BindView(R.id.rl_empty) RelativeLayout rl_empty;

    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.sr_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search) EditText et_search;
    GoodsListItemAdapter adapter;
    Context ctx;
    SearchHistorytemAdapter searchHistorytemAdapter;
    /**
     * Shown history entries, newest at index 0, kept in step with the stored string by initView,
     * save and cleanHistory.
     */
    List<SearchEntity> searchHistory = new ArrayList<>();
    /**
     * Backing list of the goods adapter, which holds this same instance, so it is cleared and
     * filled in place and then followed by notifyDataSetChanged.
     */
    List<GoodsEntity> list=new ArrayList<>();

    /**
     * One map reused for every request; getData overwrites the same five keys each time, so each
     * request carries the current values of those keys.
     */
    HashMap<String, Object> maps = new HashMap<>();
    public String keyword="";
    public Integer searchType=1;
    public Integer sort=2;
    /**
     * Page cursor for the next request: 1 makes getGoodsList replace the list and higher values
     * append. onLoadMore raises it before the request, and onError lowers it again when it is
     * above 1.
     */
    public Integer pageNum=1;
    public Integer pageSize=10;
    public Long categoryId;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        ctx=this;
        // The results area stays hidden, leaving the history panel in view, until getGoodsList
        // receives a response.
        rl_list.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        adapter = new GoodsListItemAdapter(R.layout.item_goods_list, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new GoodsListItemAdapter.OnItemClickListener() {
            @Override
            public void onClick( GoodsEntity data) {
                // Opens the detail screen for the tapped item, passing its goods id under the
                // extra "goodsId".
                Intent intent = new Intent(ctx, GoodsDetailsActivity.class);
                intent.putExtra("goodsId",data.getGoodsId());
                startActivity(intent);
            }
        });
        // save writes each new entry as entry + "," + old string, so after saving "a" then "b" the
        // value is "b,a,". split drops the trailing empty piece and gives ["b","a"], newest first,
        // and the isEmpty check skips any other empty piece.
        mPref =getSharedPreferences("searchGoods", MODE_PRIVATE);
        String history=mPref.getString(KEY_SEARCH_HISTORY_KEYWORD,"");
        String[] keywords = history.split(",");
        if(keywords!=null){
            for (String key : keywords) {
                if(!Utils.isEmpty(key))
                    searchHistory.add(new SearchEntity(key));
            }
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; other actions return
                // false so the field's default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //搜索功能代码写到这
                    String s= et_search.getText().toString().trim();
                    // Non-blank text is saved to history and searched from page 1, while blank
                    // input only shows a prompt; the keyboard is hidden in both cases.
                    if(!TextUtils.isEmpty(s)) {
                        save();
                        pageNum=1;
                        keyword = s;
                        getData();
                    }else{
                        Toast.makeText(ContentUtils.getContext(), "请输入搜索内容", Toast.LENGTH_LONG).show();
                    }
                    SoftKeyHideShow.HideShowSoftKey(ctx);
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchHistorytemAdapter = new SearchHistorytemAdapter(R.layout.item_search, searchHistory);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this,true);
        rv_history.setLayoutManager(flowLayoutManager);
        rv_history.setAdapter(searchHistorytemAdapter);
        // A history tap searches that entry from page 1 and leaves the input field and the stored
        // history unchanged.
        searchHistorytemAdapter.setOnItemClickListener(new SearchHistorytemAdapter.OnItemClickListener() {
            @Override
            public void onClick(SearchEntity data) {
                pageNum=1;
                keyword=data.getName();
                getData();
            }
        });
    }

    /**
     * Copies the current search state into maps and sends it to the presenter, so callers set
     * keyword and pageNum first. The list changes later in getGoodsList, or the page is rolled
     * back in onError.
     */
    public void getData() {
        maps.put("keyword",keyword);
        maps.put("searchType",searchType);
        maps.put("sort",sort);
        maps.put("pageNum",pageNum);
        maps.put("pageSize",pageSize);
        mPresenter.getGoodsList(maps);
    }

    /**
     * Tapping the empty-state view clears the list and asks again for page 1 of the current
     * keyword.
     */
    @OnClick(R.id.rl_empty)
    public void load(){
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum=1;
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    /**
     * Puts the typed text in front of the stored history and at index 0 of the shown list. It is
     * skipped when the stored string already holds it as a whole entry. For example, with
     * "shoes,red" stored, "red" is skipped but "sho" is saved.
     */
    public void save(){
        String sea = this.et_search.getText().toString();
        String historyuse =mPref.getString(KEY_SEARCH_HISTORY_KEYWORD,"");
        // Padding both strings with commas limits the match to whole entries: with "b,a," stored,
        // the padded text ",b,a,," contains ",a," but not ",ba,".
        if(!TextUtils.isEmpty(sea)&&!("," + historyuse + ",").contains("," + sea + ",")) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.putString(KEY_SEARCH_HISTORY_KEYWORD, sea + "," + historyuse);  // put string
            editor.commit();  // 提交修改
            SearchEntity searchE= new SearchEntity(sea);
            searchHistory.add(0,searchE);
        }
        searchHistorytemAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back,R.id.tv_cancel})
    public void close(){
        finish();
    }

    private SharedPreferences mPref;
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_goods_history_keyword";
    /**
     * Removes the stored key, so the next start of the screen loads an empty history, and empties
     * the shown list to match.
     */
    public void cleanHistory(){
        mPref = getSharedPreferences("searchGoods", MODE_PRIVATE);
        mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD).commit();
        searchHistory.clear();
        searchHistorytemAdapter.notifyDataSetChanged();
        Toast.makeText(this, "清除搜索历史成功", Toast.LENGTH_LONG).show();
    }
    @OnClick(R.id.iv_del)
    public void clearHistory(){
        cleanHistory();
    }

    /**
     * Ends the footer animation at once, then requests the next page, whose items are appended
     * when getGoodsList runs with pageNum above 1. For example, after pages 1 and 2, pageNum
     * becomes 3; if that request fails, onError sets it back to 2 so the next pull asks for page 3
     * again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        pageNum++;
        getData();
    }

    /**
     * Resets to page 1 so the response replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        pageNum=1;
        getData();
    }

    /**
     * Every response shows the results and hides history. Page 1 replaces the list, later pages
     * append, and isLastPage sets the footer's no-more-data state. The empty view appears only
     * when page 1 has no items; an empty later page leaves the list as it is.
     */
    @Override
    public void getGoodsList(GoodsListResponse result) {
        rl_list.setVisibility(View.VISIBLE);
        ll_history.setVisibility(View.GONE);
        //添加数据
        if(pageNum==1) {
            list.clear();
        }
        refreshLayout.setNoMoreData(result.getData().isLastPage());
        if (result.getData().getList() != null  && result.getData().getList().size()>0) {
            list.addAll(result.getData().getList());
            rl_empty.setVisibility(View.GONE);
        }else{
            if(pageNum==1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCartCount(GoodsCartCountResponse result) {
    }

    @Override
    public void getGoodsCategory(GoodsCateResponse result) {
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Steps the page back only after a load-more, so a failed later page is requested again on the
     * next pull while page 1 stays at 1; a toast is shown either way.
     */
    @Override
    public void onError(Throwable e) {
        if(pageNum>1) {
            pageNum--;
        }
        Toast.makeText(ContentUtils.getContext(), "加载失败，请重试", Toast.LENGTH_LONG).show();
    }


}
