/*
 * Supplies UserPwdActivity with its presenter. Each injectMembers call takes a value from the
 * provider and stores it through the base activity's injector, so the provider decides whether
 * instances are shared.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPwdActivity_MembersInjector implements MembersInjector<UserPwdActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserPwdActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPwdActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPwdActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
