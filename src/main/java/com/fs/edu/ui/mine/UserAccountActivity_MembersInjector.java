/*
 * Dagger members injector for UserAccountActivity: it stores the Provider of UserInfoPresenter
 * given to create or the constructor, and on every injectMembers call takes one presenter from it
 * with get() and passes that to BaseMvpActivity_MembersInjector.injectMPresenter along with the
 * activity.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountActivity_MembersInjector implements MembersInjector<UserAccountActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserAccountActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserAccountActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserAccountActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
