/*
 * Supplies an AccountConfigActivity with its presenter. Each injectMembers call takes one
 * UserInfoPresenter from the Provider given at construction and passes it to the base class
 * injector, which stores it in the inherited mPresenter field.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountConfigActivity_MembersInjector implements MembersInjector<AccountConfigActivity> {
    private final Provider<UserInfoPresenter> mPresenterProvider;

    public AccountConfigActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AccountConfigActivity> create(Provider<UserInfoPresenter> mPresenterProvider) {
        return new AccountConfigActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AccountConfigActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
