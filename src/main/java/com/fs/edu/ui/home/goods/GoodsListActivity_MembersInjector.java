/*
 * Gives a GoodsListActivity its presenter. The constructor or create keeps the provider, and each
 * injectMembers call takes one presenter from it and passes it to the base activity injector,
 * which sets mPresenter.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.GoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListActivity_MembersInjector implements MembersInjector<GoodsListActivity> {
  private final Provider<GoodsListPresenter> mPresenterProvider;

  public GoodsListActivity_MembersInjector(Provider<GoodsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsListActivity> create(
      Provider<GoodsListPresenter> mPresenterProvider) {
    return new GoodsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
