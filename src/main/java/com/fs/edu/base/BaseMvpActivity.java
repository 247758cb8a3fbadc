package com.fs.edu.base;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fs.edu.R;
import com.fs.edu.app.MyApp;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.di.component.DaggerActivityComponent;
import com.fs.edu.di.module.ActivityModule;
import com.gyf.immersionbar.ImmersionBar;

import javax.inject.Inject;

/**
 * Base of every MVP screen: sets the layout, binds the views, injects the presenter, attaches it
 * to this screen and then calls initView. The presenter is detached in onDestroy.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * The title of the screen's top bar; set by setTitleBar.
     */
    protected TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView builds the screen's pages again, so the fragments the system saved are not restored.
        super.onCreate(null);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initInject(DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(MyApp.getAppComponent())
                .build());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Finds the top bar's tv_title and gives the status bar a white background with dark icons.
     */
    protected void setTitleBar() {
        tv_title = findViewById(R.id.tv_title);
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    public abstract int getLayoutId();

    protected abstract void initInject(ActivityComponent activityComponent);

    public abstract void initView();
}
