/*
 * Dagger injector for MyGoodsOrderListFragment. It keeps a MyOrderPresenter provider, and on each
 * injectMembers call it asks that provider for a presenter and stores it through the base
 * fragment's injector. That is how mPresenter gets set before the fragment uses it.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGoodsOrderListFragment_MembersInjector implements MembersInjector<MyGoodsOrderListFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyGoodsOrderListFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyGoodsOrderListFragment> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyGoodsOrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyGoodsOrderListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
