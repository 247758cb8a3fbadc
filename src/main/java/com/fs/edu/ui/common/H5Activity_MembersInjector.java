/*
 * Dagger members injector for H5Activity. Each injectMembers call takes a MainPresenter from the
 * wrapped provider and passes it to the base activity's presenter setter. create builds the
 * injector around that provider.
 */
package com.fs.edu.ui.common;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5Activity_MembersInjector implements MembersInjector<H5Activity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public H5Activity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<H5Activity> create(Provider<MainPresenter> mPresenterProvider) {
    return new H5Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(H5Activity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
