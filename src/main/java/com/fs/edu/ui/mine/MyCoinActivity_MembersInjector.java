/*
 * Supplies a MyCoinActivity with its presenter. Each injectMembers call takes a presenter from the
 * provider given at creation and stores it through the base activity's injector, which sets
 * mPresenter.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyCoinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCoinActivity_MembersInjector implements MembersInjector<MyCoinActivity> {
  private final Provider<MyCoinPresenter> mPresenterProvider;

  public MyCoinActivity_MembersInjector(Provider<MyCoinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCoinActivity> create(
      Provider<MyCoinPresenter> mPresenterProvider) {
    return new MyCoinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCoinActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
