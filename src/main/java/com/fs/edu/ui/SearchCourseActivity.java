/*
 * Course search screen: a keyword typed into the search field or picked from the saved history is
 * sent to the presenter's getCourseList, together with fixed filter values and a page number, and
 * the paged results fill a vertical list whose items open course details. The history is one
 * comma-joined string in the private "search" SharedPreferences; initView loads it into
 * searchHistory, save prepends to it and cleanHistory wipes it. pageNum is shared state: a new
 * search, a refresh and a tap on the empty view reset it to 1, load-more raises it, onError steps
 * it back, and getCourseList reads it to choose between replacing and appending results. Of the
 * many CourseContract.View callbacks, only getCourseList and onError act.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.CourseItemAdapter;
import com.fs.edu.adapter.SearchHistorytemAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseEntity;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.SearchEntity;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.ui.course.CourseDetailsActivity;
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

public class SearchCourseActivity extends BaseMvpActivity<CoursePresenter> implements CourseContract.View ,OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * searchHistory and list are changed only in place, never reassigned, and each change is
     * followed by notifyDataSetChanged on the adapter built from them.
     */
    List<SearchEntity> searchHistory = new ArrayList<>();
    SearchHistorytemAdapter searchHistorytemAdapter;
    List<CourseEntity> list = new ArrayList<>();
    CourseItemAdapter adapter;

    /**
     * One request map is reused for every query; getData overwrites all six keys on each call, so
     * no value from an earlier search is left behind.
     */
    HashMap<String, Object> maps = new HashMap<>();


    /**
     * courseType, searchType, sort and pageSize never change within this class and are sent
     * unchanged with every request; only keyword and pageNum vary.
     */
    public Integer courseType = 0;
    public String keyword = "";
    public Integer searchType =1;
    public Integer sort = 2;
    public Integer pageNum =1;
    public Integer pageSize = 10;

    Context ctx;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_course;
    }

    @Override
    public void initView() {
        setTitleBar();
        ctx = this;
        // Results stay hidden until the first getCourseList response makes them visible and hides
        // the history panel.
        rl_list.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        adapter = new CourseItemAdapter(R.layout.item_course, list, this);
        LinearLayoutManager ll = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(ll);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new CourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseEntity entity) {
                Intent toBigMmcall6 = new Intent(ctx, CourseDetailsActivity.class);
                toBigMmcall6.putExtra("courseNo", entity.getCourseNo());
                startActivity(toBigMmcall6);
            }
        });

        // mPref must be set here before save runs, because save reads it without fetching it
        // again.
        mPref = getSharedPreferences("search", MODE_PRIVATE);

        String historys = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");

        // Stored history looks like "b,a,"; String.split drops the trailing empty piece and gives
        // ["b","a"], already newest first, while an empty store gives a single empty piece.
        String[] hs = historys.split(",");
        if (hs != null) {
            for (String str : hs) {
                if(!Utils.isEmpty(str))
                searchHistory.add(new SearchEntity(str));
            }
        }


        // Only the keyboard's search action is handled and consumed by returning true; other
        // actions return false so their default handling still applies. A non-blank query is saved
        // to history, resets pageNum to 1 and is fetched, while a blank one only shows a toast.
        // The keyboard is hidden in both cases.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = et_search.getText().toString().trim();
                    if(!TextUtils.isEmpty(s)){
                        save();
                        pageNum=1;
                        keyword=s;
                        getData();
                    }else{
                        Toast.makeText(ContentUtils.getContext(),"请输入搜索内容",Toast.LENGTH_LONG).show();
                    }

                    SoftKeyHideShow.HideShowSoftKey(ctx);
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // History chips are laid out by FlowLayoutManager. Tapping one puts its text back in the
        // field and reruns that search from page 1, but it does not call save, so the history
        // order stays the same.
        searchHistorytemAdapter = new SearchHistorytemAdapter(R.layout.item_search, searchHistory);
        FlowLayoutManager ll_h = new FlowLayoutManager(this, true);
        rv_history.setLayoutManager(ll_h);
        rv_history.setAdapter(searchHistorytemAdapter);
        searchHistorytemAdapter.setOnItemClickListener(new SearchHistorytemAdapter.OnItemClickListener() {
            @Override
            public void onClick(SearchEntity entity) {
                pageNum=1;
                keyword=entity.getName();
                et_search.setText(keyword);
                getData();

            }
        });

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes the step taken by onLoadMore. If loading page 3 fails, pageNum goes back to 2, so
        // the next load-more asks for page 3 again. A failed first page leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
    }

    /**
     * 历史搜索
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    private SharedPreferences mPref;


    @Override
    public void getVersion(VersionResponseEntity entity) {

    }

    /**
     * Requests the page for the current keyword and pageNum. The list is updated later, in
     * getCourseList, and not here.
     */
    public void getData(){
        maps.put("courseType",courseType);
        maps.put("keyword",keyword);
        maps.put("searchType",searchType);
        maps.put("sort",sort);
        maps.put("pageNum",pageNum);
        maps.put("pageSize",pageSize);
        mPresenter.getCourseList(maps);
    }


    @OnClick({R.id.rl_empty})
    public void load() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum=1;
        getData();
    }

    @Override
    public void getCourseList(CourseResponse entity) {
        rl_list.setVisibility(View.VISIBLE);
        ll_history.setVisibility(View.GONE);
        if(pageNum==1){
            list.clear();
        }
        // Further load-more is turned off once the response marks this page as the last.
        refreshLayout.setNoMoreData(entity.getData().isLastPage());
        if(entity.getData().getList()!=null&&entity.getData().getList().size()>0){
            list.addAll(entity.getData().getList());
            rl_empty.setVisibility(View.GONE);
        }else{
            // The empty view appears only for an empty first page; an empty later page keeps the
            // items already shown.
            if (pageNum==1){
                rl_empty.setVisibility(View.VISIBLE);
            }


        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCourseCategory(CourseCategoryResponse entity) {

    }

    @Override
    public void getUserInfo(UserResponse entity) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse entity) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse entity) {

    }

    @Override
    public void pingCourse(BaseEntity entity) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse entity) {

    }

    @Override
    public void getDicts(DictResponse entity) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse entity) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse entity) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse entity) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity entity) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity entity) {

    }

    @Override
    public void doStudyPeriod(BaseEntity entity) {

    }

    @Override
    public void doStartPeriod(BaseEntity entity) {

    }

    @Override
    public void doFinishPeriod(BaseEntity entity) {

    }

    @Override
    public void finishPeriod(BaseEntity entity) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity entity) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse entity) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse entity) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse entity) {

    }

    @Override
    public void createExam(ExamResponse entity) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse entity) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse entity) {

    }

    @Override
    public void joinLivePeriod(BaseEntity entity) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity entity) {

    }

    @Override
    public void LiveSendMQ(BaseEntity entity) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity entity) {

    }

    /**
     * Prepends the raw, untrimmed field text to the stored history, newest first: saving "b" onto
     * "a," stores "b,a,". Nothing is added when the text already equals a stored entry, so "ja"
     * is still added after "java".
     */
    public void save() {
        String history = et_search.getText().toString();
        String historys = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(history)) {
            if (!("," + historys + ",").contains("," + history + ",")) {
                SharedPreferences.Editor edit = mPref.edit();
                edit.putString(KEY_SEARCH_HISTORY_KEYWORD, history + "," + historys);
                edit.commit();
                SearchEntity pingyin = new SearchEntity(history);
                searchHistory.add(0, pingyin);
            }
        }
        // The chips are refreshed even when the text was already stored and nothing was added.
        searchHistorytemAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ll_back, R.id.tv_cancel})
    public void close() {
        finish();
    }


    public void cleanHistory() {
        // Removes the key from the same "search" preferences, so the next initView loads an empty
        // history. The in-memory chips are then cleared to match.
        mPref = getSharedPreferences("search", MODE_PRIVATE);
        mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD).commit();
        searchHistory.clear();
        searchHistorytemAdapter.notifyDataSetChanged();
        Toast.makeText(this, "清除搜索历史成功", Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.iv_del})
    public void clearHistory() {
        cleanHistory();

    }

    /**
     * The footer is stopped at once rather than when data arrives. pageNum advances before the
     * request and is stepped back in onError if the request fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        pageNum=pageNum+1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh stops the header at once and reloads the current keyword from page 1,
        // which getCourseList treats as a replacement rather than an append.
        refreshLayout.finishRefresh();
        pageNum=1;
        getData();
    }
}
