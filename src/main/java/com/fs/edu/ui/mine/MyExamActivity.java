/*
 * Shows the user's exams in three fixed tabs built directly in initView, with no server call
 * needed. Each tab holds a MyExamFragment whose second constructor argument equals the tab
 * position, 0 to 2. Selecting a tab stores its position in pageIndex, and updateData resets that
 * fragment's status and page number before asking it to reload. Every MainContract.View callback
 * is empty.
 */
package com.fs.edu.ui.mine;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.FragmentAdapter;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.ConfigResponse;
import com.fs.edu.bean.QrResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.MainContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MinePresenter;
import com.fs.edu.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyExamActivity extends BaseMvpActivity<MinePresenter> implements MainContract.View {

    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    List<String> titles = new ArrayList<>();

    /**
     * Selected tab position, starting at 0 to match the default-selected first tab.
     */
    Integer pageIndex = 0;


    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText("我的考试");

        // Title order must match the fragment order below: title i labels the fragment created
        // with value i.
        titles.add("待考试");
        titles.add("待补考");
        titles.add("已考试");

        fragmentList = new ArrayList<>();
        MyExamFragment myExamFragment = new MyExamFragment(this,0);
        fragmentList.add(myExamFragment);
        MyExamFragment myExamFragment1 = new MyExamFragment(this,1);
        fragmentList.add(myExamFragment1);
        MyExamFragment myExamFragment2 = new MyExamFragment(this,2);
        fragmentList.add(myExamFragment2);


        // The list is built synchronously here, so fragmentList is never null by the time a tab
        // listener fires.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList,titles);

        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);
        //设置默认选中
        xTabLayout.getTabAt(0).select();
        // Attached after the default select, so the first tab's initial selection does not call
        // updateData.
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
                // Set before updateData, which reads it to pick the fragment.
                pageIndex =  tab.getPosition();
                Log.i("ALax", "onTabSelected: "+pageIndex);
                updateData();

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    /**
     * pageIndex comes from the tab position, so it is always 0 to 2 here. The status is set on the
     * fragment before getData is called with the same value, which reloads from page 1.
     */
    private void updateData(){
        MyExamFragment myExamFragment = (MyExamFragment) fragmentList.get(pageIndex);
        // Writing pageIndex as status keeps the fragment in step with its tab. The value equals
        // the one given at construction, since positions and constructor values match.
        myExamFragment.status = pageIndex;
        myExamFragment.pageNum = 1;
        if (pageIndex!=null){
            Log.i("ALax", "pageIndex: "+pageIndex);
            myExamFragment.getData(pageIndex);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_exam;
    }

    @Override
    public void loginByWeb(QrResponse data) {

    }

    @Override
    public void getVersion(VersionResponseEntity data) {

    }

    @Override
    public void getSysConfig(ConfigResponse data) {

    }

    /**
     * Errors are ignored, and this screen makes no presenter request of its own.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
