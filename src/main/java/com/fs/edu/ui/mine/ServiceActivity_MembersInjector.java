/*
 * Dagger injector for ServiceActivity. It keeps a MainPresenter provider, and on each
 * injectMembers call it asks that provider for a presenter and sets it as the activity's
 * mPresenter through the base activity's injector.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ServiceActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new ServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
