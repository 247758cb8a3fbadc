/*
 * Gives a MyCouponActivity its presenter. injectMembers gets a presenter from the provider passed
 * to the constructor or to create, and sets it on the activity through the base activity's
 * injector.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  private final Provider<MyCouponPresenter> mPresenterProvider;

  public MyCouponActivity_MembersInjector(Provider<MyCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCouponActivity> create(
      Provider<MyCouponPresenter> mPresenterProvider) {
    return new MyCouponActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
