/*
 * Runs a lecturer search screen that shows stored search history until the first result arrives,
 * then shows a paged lecturer list. Keyboard searches, history taps, refresh, load-more and the
 * empty view all call the presenter's getLecturerList with currentPage, Constants.PAGE_SIZE and
 * tag. Answers return in getLecturerList and failures in onError. currentPage is the shared
 * cursor: 1 replaces the list, higher pages append, and a failed later page is stepped back.
 * History is one comma-joined string under its own key in the "search" preferences, newest first,
 * mirrored in searchHistory.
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
import com.fs.edu.adapter.LecturerItemAdapter;
import com.fs.edu.adapter.SearchHistorytemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.LecturerListEntity;
import com.fs.edu.bean.LecturerResponse;
import com.fs.edu.bean.SearchEntity;
import com.fs.edu.contract.LecturerListContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.LecturerListPresenter;
import com.fs.edu.ui.home.lecturer.LecturerDetailsActivity;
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
import java.util.List;

public class SearchLectuerActivity extends BaseMvpActivity<LecturerListPresenter> implements LecturerListContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rv_history) RecyclerView rv_history;
    @BindView(R.id.rl_list) RelativeLayout rl_list;
    @BindView(R.id.ll_history) LinearLayout ll_history;
    @BindView(R.id.rl_empty) RelativeLayout rl_empty;

    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.sr_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search) EditText et_search;
    LecturerItemAdapter adapter;
    Context ctx;
    SearchHistorytemAdapter searchHistorytemAdapter;
    List<SearchEntity> searchHistory = new ArrayList<>();
    /**
     * Backing list of the lecturer adapter, which holds this same instance, so changes are made in
     * place and followed by notifyDataSetChanged.
     */
    List<LecturerListEntity> list=new ArrayList<>();
    /**
     * Page to request next: onLoadMore raises it before the call, onError lowers it again when
     * above 1, and every new search, history tap, refresh or empty-view tap sets it to 1.
     */
    int currentPage=1;
    /**
     * Filter passed with every request: the searched text, or the tapped history entry.
     */
    public String tag="";

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        ctx=this;
        // The results area stays hidden, leaving history in view, until getLecturerList gets a
        // response.
        rl_list.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        adapter = new LecturerItemAdapter(R.layout.item_lecturer, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new LecturerItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(LecturerListEntity data) {
                // Opens the detail screen with the tapped lecturer's number under the extra
                // "lecturerNo".
                Intent intent = new Intent(ctx, LecturerDetailsActivity.class);
                intent.putExtra("lecturerNo",data.getLecturerNo());
                startActivity(intent);
            }
        });
        // Each save prepends the entry and a comma, so after saving "x" then "y" the string is
        // "y,x,". split turns that into ["y","x"], newest first, and the isEmpty check skips empty
        // pieces.
        mPref =getSharedPreferences("search", MODE_PRIVATE);
        String keyword=mPref.getString(KEY_SEARCH_HISTORY_KEYWORD,"");

        String[] keywords = keyword.split(",");
        if(keywords!=null){
            for (String key : keywords) {
                if(!Utils.isEmpty(key)) {
                    searchHistory.add(new SearchEntity(key));
                }
            }
        }


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles and consumes only the keyboard search action; other actions return false
                // and keep their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                   String s= et_search.getText().toString().trim();
                        // Non-blank text is saved, made the filter and searched from page 1, while
                        // blank text only shows a prompt; the keyboard is hidden either way.
                        if(!TextUtils.isEmpty(s)) {
                            save();
                            tag = s;
                            currentPage=1;
                            mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);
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
        searchHistorytemAdapter.setOnItemClickListener(new SearchHistorytemAdapter.OnItemClickListener() {
            @Override
            public void onClick(SearchEntity data) {
                // A history tap puts the entry in the input field and searches it from page 1.
                currentPage=1;
                tag=data.getName();
                et_search.setText(tag);
                mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_lectuer;
    }

    @Override
    public void getDicts(DictResponse result) {

    }


    /**
     * Each response shows the list and hides history. Page 1 clears the list first, later pages
     * append, and isLastPage sets the footer's no-more-data state. The empty view shows only when
     * page 1 has no items; an empty later page keeps what is already listed.
     */
    @Override
    public void getLecturerList(LecturerResponse result) {
        rl_list.setVisibility(View.VISIBLE);
        ll_history.setVisibility(View.GONE);
        //添加数据
        if(currentPage==1) {
            list.clear();
        }
        refreshLayout.setNoMoreData(result.getData().isLastPage());
        if (result.getData().getList() != null  && result.getData().getList().size()>0) {
            list.addAll(result.getData().getList());
            rl_empty.setVisibility(View.GONE);
        }else{
            if(currentPage==1)
                rl_empty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rolls back a failed load-more so the next pull asks for the same page again. For example, a
     * failed page 4 leaves currentPage at 3, and the next pull requests 4. Page 1 is never
     * lowered, and no message is shown.
     */
    @Override
    public void onError(Throwable e) {
        if(currentPage>1) {
            currentPage--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stops the footer animation right away and requests the next page with the current tag; the
     * items are appended when the answer arrives.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        currentPage++;
        mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);
    }

    /**
     * Goes back to page 1 so the answer replaces the list instead of appending.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        currentPage=1;
        mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);
    }

    /**
     * Tapping the empty view clears what is listed and asks for page 1 again with the current tag.
     */
    @OnClick(R.id.rl_empty)
    public void load(){
        list.clear();
        adapter.notifyDataSetChanged();
        currentPage=1;
        mPresenter.getLecturerList(currentPage, Constants.PAGE_SIZE, tag);

    }

    /**
     * Saves the typed text unless the stored string already holds it as a whole entry. For example,
     * with "alice,bob" stored, "bob" is skipped but "ali" is saved.
     */
    public void save(){
        String sea = this.et_search.getText().toString();
        String historyuse =mPref.getString(KEY_SEARCH_HISTORY_KEYWORD,"");
        // Surrounding both strings with commas limits the match to whole entries: with "y,x,"
        // stored, the padded text ",y,x,," contains ",x," but not ",xy,".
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
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    /**
     * Removes the stored key and empties the shown list, so history stays empty, even after the
     * screen is reopened, until the next save.
     */
    public void cleanHistory(){
        mPref = getSharedPreferences("search", MODE_PRIVATE);
        mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD).commit();
        searchHistory.clear();
        searchHistorytemAdapter.notifyDataSetChanged();
        Toast.makeText(this, "清除搜索历史成功", Toast.LENGTH_LONG).show();
    }
    @OnClick(R.id.iv_del)
    public void clearHistory(){
        cleanHistory();
    }

}
