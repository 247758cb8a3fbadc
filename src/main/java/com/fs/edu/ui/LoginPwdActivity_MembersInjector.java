/*
 * Lets Dagger fill in LoginPwdActivity's presenter. On each injectMembers call it takes a
 * LoginPresenter from the stored provider and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter. create is the static factory for this
 * injector.
 */
package com.fs.edu.ui;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPwdActivity_MembersInjector implements MembersInjector<LoginPwdActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginPwdActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPwdActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPwdActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
