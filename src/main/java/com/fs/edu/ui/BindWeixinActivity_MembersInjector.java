/*
 * Supplies BindWeixinActivity's presenter. It keeps a provider and, on each injectMembers call,
 * obtains a LoginPresenter from it and stores it through the base activity's injector helper.
 */
package com.fs.edu.ui;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindWeixinActivity_MembersInjector
        implements MembersInjector<BindWeixinActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public BindWeixinActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindWeixinActivity> create(
            Provider<LoginPresenter> mPresenterProvider) {
        return new BindWeixinActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BindWeixinActivity instance) {
        // get() is called on every injection, so whether the activity receives a new or a shared
        // presenter depends on how the provider is scoped.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
