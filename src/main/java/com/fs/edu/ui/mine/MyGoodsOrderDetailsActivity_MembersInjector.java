/*
 * Hands MyGoodsOrderDetailsActivity its presenter for Dagger. Each injectMembers call takes a
 * fresh value from the stored Provider and stores it in the activity's mPresenter field through
 * the base activity's injector.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGoodsOrderDetailsActivity_MembersInjector implements MembersInjector<MyGoodsOrderDetailsActivity> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyGoodsOrderDetailsActivity_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyGoodsOrderDetailsActivity> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyGoodsOrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyGoodsOrderDetailsActivity instance) {
    // The presenter is fetched at injection time, so the Provider's scope decides whether
    // activities share one instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
