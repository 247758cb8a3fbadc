/*
 * Injects GoodsDetailsActivity's presenter. injectMembers takes a GoodsPresenter from the provider
 * and stores it through BaseMvpActivity_MembersInjector, which is what the activity's initInject
 * call sets off.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailsActivity_MembersInjector implements MembersInjector<GoodsDetailsActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsDetailsActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the given provider.
   */
  public static MembersInjector<GoodsDetailsActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailsActivity instance) {
    // Gets a presenter from the provider on each injection and hands it to the base activity's
    // field setter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
