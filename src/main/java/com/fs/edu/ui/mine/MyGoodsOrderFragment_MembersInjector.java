/*
 * Hands MyGoodsOrderFragment its presenter for Dagger. Each injectMembers call takes a value from
 * the stored Provider and writes it into the fragment's mPresenter field through the base
 * fragment's injector.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGoodsOrderFragment_MembersInjector implements MembersInjector<MyGoodsOrderFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyGoodsOrderFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyGoodsOrderFragment> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyGoodsOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyGoodsOrderFragment instance) {
    // The presenter is fetched at injection time, so the Provider's scope decides whether
    // fragments share one instance.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
