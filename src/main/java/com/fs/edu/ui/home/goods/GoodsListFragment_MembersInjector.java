/*
 * Gives a GoodsListFragment its presenter. The constructor or create keeps the provider, and each
 * injectMembers call takes one presenter from it and passes it to the base fragment injector,
 * which sets mPresenter.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.GoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListFragment_MembersInjector implements MembersInjector<GoodsListFragment> {
  private final Provider<GoodsListPresenter> mPresenterProvider;

  public GoodsListFragment_MembersInjector(Provider<GoodsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsListFragment> create(
      Provider<GoodsListPresenter> mPresenterProvider) {
    return new GoodsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
