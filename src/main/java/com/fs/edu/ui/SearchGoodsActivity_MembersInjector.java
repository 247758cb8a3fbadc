/*
 * Supplies SearchGoodsActivity with its GoodsListPresenter for Dagger: create wraps a provider,
 * and injectMembers sets the activity's presenter field through BaseMvpActivity_MembersInjector.
 */
package com.fs.edu.ui;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.GoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGoodsActivity_MembersInjector implements MembersInjector<SearchGoodsActivity> {
  private final Provider<GoodsListPresenter> mPresenterProvider;

  public SearchGoodsActivity_MembersInjector(Provider<GoodsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchGoodsActivity> create(
      Provider<GoodsListPresenter> mPresenterProvider) {
    return new SearchGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchGoodsActivity instance) {
    // Calls get on the provider at each injection, so the presenter binding decides whether
    // activities share one instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
