/*
 * Dagger members injector for the checkout screen. create stores a GoodsBuyPresenter provider, and
 * each injectMembers call takes one presenter from it and sets it as the base activity's
 * presenter, which the checkout code then uses as mPresenter.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.GoodsBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPayActivity_MembersInjector implements MembersInjector<GoodsPayActivity> {
  private final Provider<GoodsBuyPresenter> mPresenterProvider;

  public GoodsPayActivity_MembersInjector(
      Provider<GoodsBuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsPayActivity> create(
      Provider<GoodsBuyPresenter> mPresenterProvider) {
    return new GoodsPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsPayActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
