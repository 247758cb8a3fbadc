/*
 * Dagger members injector for the review screen. create wraps a presenter provider, and each
 * injectMembers call takes a GoodsOrderPingPresenter from that provider and hands it to the base
 * activity's presenter setter.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.GoodsOrderPingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

// 商品发布评价
public final class GoodsOrderPingActivity_MembersInjector implements MembersInjector<GoodsOrderPingActivity> {
  private final Provider<GoodsOrderPingPresenter> mPresenterProvider;

  public GoodsOrderPingActivity_MembersInjector(
      Provider<GoodsOrderPingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsOrderPingActivity> create(
      Provider<GoodsOrderPingPresenter> mPresenterProvider) {
    return new GoodsOrderPingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsOrderPingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
