/*
 * Shows a tabbed pager of lecturer lists: a leading "全部" tab, then one tab per entry of the
 * "edu_lecturer_tag" dictionary. initView reads courseType from the launching Intent and asks the
 * presenter for that dictionary. The getDicts callback caches the entries as JSON in shared
 * preferences, then builds one LecturerListFragment per tab, each carrying its tag value and
 * courseType, and wires them into the ViewPager and XTabLayout. The search icon opens
 * SearchLectuerActivity.
 */
package com.fs.edu.ui.home.lecturer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.LecturerListEntity;
import com.fs.edu.bean.LecturerResponse;
import com.fs.edu.contract.LecturerListContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.LecturerListPresenter;
import com.fs.edu.ui.SearchLectuerActivity;
import com.fs.edu.widget.xtablayout.XTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LecturerListActivity extends BaseMvpActivity<LecturerListPresenter> implements LecturerListContract.View {

    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;

    List<LecturerListEntity> list = new ArrayList<>();
    int currentPage = 1;
    Context ctx;
    List<String> titles = new ArrayList<>();
    Integer courseType;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        // courseType is 0 when the Intent has no such extra, and getDicts copies it into every
        // list fragment.
        courseType = getIntent().getIntExtra("courseType", 0) ;
        setTitleBar();
        ctx = this;
        mPresenter.getDicts("edu_lecturer_tag");
        tv_title.setText("讲师团队");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_study_list;
    }

    /**
     * Left empty: this screen only uses the dictionary reply, and each LecturerListFragment
     * requests its own lecturers.
     */
    @Override
    public void getLecturerList(LecturerResponse response) {

    }

    @Override
    public void getDicts(DictResponse response) {
        // commit() writes synchronously, so the cached tag list is stored before the tabs are
        // built.
        SharedPreferences preference = getSharedPreferences(Constants.SPCONFIG, 0);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("edu_lecturer_tag", new Gson().toJson(response.getDicts()));
        editor.commit();

        fragmentList = new ArrayList<>();
        // The first tab gets an empty tag value. With three dictionary entries, fragmentList holds
        // four fragments, and titles holds "全部" followed by the three labels in response order, so
        // title and page positions line up.
        titles.add("全部") ;
        LecturerListFragment fragmentAll = new LecturerListFragment(this, "") ;
        fragmentAll.courseType = this.courseType;
        fragmentList.add(fragmentAll) ;

        for (DictEntity dictEntity : response.getDicts()) {
            titles.add(dictEntity.getDictLabel()) ;
            LecturerListFragment fragment = new LecturerListFragment(this, dictEntity.getDictValue());
            fragment.courseType = this.courseType;
            fragmentList.add(fragment) ;
        }

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);

        pager.setAdapter(fragmentAdapter);

        xTabLayout.setupWithViewPager(pager);

        // Starts on the first tab, the one added before any dictionary entries.
        xTabLayout.getTabAt(0).select();

        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Moves the pager to the page at the tapped tab's position, keeping the two in
                // step.
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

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

    }

    @OnClick(R.id.iv_search)
    public void openSearch() {
        // ctx was set to this activity in initView.
        startActivity(new Intent(ctx, SearchLectuerActivity.class));
    }
}
