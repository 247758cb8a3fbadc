/*
 * Supplies a GoodsOrderRefundActivity with its MyOrderPresenter. Each injectMembers call takes one
 * presenter from the provider and stores it through
 * BaseMvpActivity_MembersInjector.injectMPresenter. mPresenter stays unset until this runs, which
 * initInject triggers through activityComponent.inject(this).
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderRefundActivity_MembersInjector implements MembersInjector<GoodsOrderRefundActivity> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public GoodsOrderRefundActivity_MembersInjector(
      Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsOrderRefundActivity> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new GoodsOrderRefundActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsOrderRefundActivity instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
