/*
 * Dagger member injector for GoodsPayResultActivity. It stores a GoodsBuyPresenter provider, and
 * each time injectMembers runs it fetches a presenter from it and sets it through the base
 * activity's injection helper.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.GoodsBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPayResultActivity_MembersInjector implements MembersInjector<GoodsPayResultActivity> {
  private final Provider<GoodsBuyPresenter> mPresenterProvider;

  public GoodsPayResultActivity_MembersInjector(Provider<GoodsBuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsPayResultActivity> create(Provider<GoodsBuyPresenter> mPresenterProvider) {
    return new GoodsPayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsPayResultActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
