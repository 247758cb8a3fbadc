/*
 * Injects GoodsDetailsFragment's presenter. injectMembers takes a GoodsPresenter from the provider
 * and stores it through BaseMvpFragment_MembersInjector when the fragment's initInject calls the
 * component.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailsFragment_MembersInjector implements MembersInjector<GoodsDetailsFragment> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsDetailsFragment_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the given provider.
   */
  public static MembersInjector<GoodsDetailsFragment> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailsFragment instance) {
    // Gets a presenter from the provider on each injection and hands it to the base fragment's
    // field setter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
