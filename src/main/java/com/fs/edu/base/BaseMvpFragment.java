/*
 * Gives every MVP fragment one fixed setup order inside onCreateView: inflate, bind views, inject,
 * attach the presenter, then initView. onDestroyView undoes the attach. Subclasses supply the
 * layout, the injection call and the view setup through the three abstract methods.
 */
package com.fs.edu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fs.edu.app.MyApp;
import com.fs.edu.di.component.DaggerFragmentComponent;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * Base of every MVP fragment: inflates the layout, binds the views, injects the presenter,
 * attaches it to this fragment and then calls initView. The presenter is detached with the view.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Injection runs again on every onCreateView, so mPresenter may be replaced each time the
        // fragment's view is recreated.
        initInject(DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(MyApp.getAppComponent())
                .build());
        // Null-checked because a subclass's initInject may inject nothing, and the fragment then
        // runs without a presenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs last so that views are already bound and the presenter already holds this fragment
        // when setup code uses them.
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching along with the view keeps the presenter from calling into views destroyed with
        // it, since the fragment object can outlive its view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initInject(FragmentComponent fragmentComponent);

    protected abstract void initView(View view);
}
