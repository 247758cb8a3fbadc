/*
 * Dagger member injector for GoodsPayOrderActivity. It stores a GoodsBuyPresenter provider, and
 * each time injectMembers runs it takes one presenter from that provider and sets it through the
 * base activity's injection helper.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.GoodsBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPayOrderActivity_MembersInjector implements MembersInjector<GoodsPayOrderActivity> {
  private final Provider<GoodsBuyPresenter> mPresenterProvider;

  public GoodsPayOrderActivity_MembersInjector(Provider<GoodsBuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsPayOrderActivity> create(Provider<GoodsBuyPresenter> mPresenterProvider) {
    return new GoodsPayOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsPayOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
