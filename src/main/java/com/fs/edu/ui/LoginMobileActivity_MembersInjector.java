/*
 * Dagger member injector for LoginMobileActivity: each injectMembers call takes one MainPresenter
 * from the stored provider and passes it to the base activity's injector method, which sets the
 * inherited presenter field.
 */
package com.fs.edu.ui;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMobileActivity_MembersInjector implements MembersInjector<LoginMobileActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public LoginMobileActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginMobileActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new LoginMobileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginMobileActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
