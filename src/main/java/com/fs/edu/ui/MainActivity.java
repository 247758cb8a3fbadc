package com.fs.edu.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.ConfigResponse;
import com.fs.edu.bean.QrResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.MainContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MainEvent;
import com.fs.edu.event.VersionEvent;
import com.fs.edu.presenter.MainPresenter;
import com.fs.edu.ui.course.CourseFragment;
import com.fs.edu.ui.home.HomeFragment;
import com.fs.edu.ui.learn.LearnFragment;
import com.fs.edu.ui.mine.MineFragment;
import com.fs.edu.util.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the four tabs (首页, 课程, 学习, 我的) above a bottom bar. Each tab's fragment is made the
 * first time it is shown and kept (hidden) after that. On start it asks for the version, handed to
 * HomeFragment as a VersionEvent, and for the system config, kept in Constants.SPCONFIG. A
 * scanned QR text is sent to loginByWeb.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;

    /**
     * Radio button ids in tab order; a MainEvent index points into this array.
     */
    int[] tabIds = {R.id.rb_home, R.id.rb_course, R.id.rb_learn, R.id.rb_mine};

    Fragment[] fragments = new Fragment[4];

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        rg_tab.check(R.id.rb_home);

        mPresenter.getVersion();
        mPresenter.getSysConfig();
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            // Made only when first shown: LearnFragment starts the login screen at once when
            // nobody is logged in.
            switch (index) {
                case 0:
                    fragments[index] = HomeFragment.newInstance();
                    break;
                case 1:
                    fragments[index] = CourseFragment.newInstance();
                    break;
                case 2:
                    fragments[index] = LearnFragment.newInstance();
                    break;
                default:
                    fragments[index] = MineFragment.newInstance();
                    break;
            }
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
    }

    /**
     * HomeFragment posts MainEvent(1) to open the course tab. The sticky copy is removed so a
     * later MainActivity does not replay it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MainEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        rg_tab.check(tabIds[event.getIndex()]);
    }

    /**
     * HomeFragment starts the scanner itself, so the request code seen here is the fragment's
     * remapped one; the scanner's text in "SCAN_RESULT" identifies the result instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("SCAN_RESULT") != null) {
            mPresenter.loginByWeb(data.getStringExtra("SCAN_RESULT"));
        }
    }

    @Override
    public void loginByWeb(QrResponse qrResponse) {
        ToastUtil.toast(this, qrResponse.getMsg());
    }

    @Override
    public void getVersion(VersionResponseEntity versionResponseEntity) {
        if (versionResponseEntity.getVersion() != null) {
            EventBus.getDefault().post(new VersionEvent(versionResponseEntity.getVersion()));
        }
    }

    /**
     * Each config entry is kept under its own key in Constants.SPCONFIG; ServiceActivity reads
     * "kfWeixin" and "kfQrImg" from there.
     */
    @Override
    public void getSysConfig(ConfigResponse configResponse) {
        if (configResponse.getData() == null) return;
        SharedPreferences.Editor editor = getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : configResponse.getData().entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
