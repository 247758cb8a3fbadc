/*
 * Gives GoodsCartsActivity its presenter by taking one from the provider and passing it to the
 * base activity's injector, which sets mPresenter.
 */
package com.fs.edu.ui.home.goods;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.GoodsCartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsCartsActivity_MembersInjector implements MembersInjector<GoodsCartsActivity> {
  private final Provider<GoodsCartPresenter> mPresenterProvider;

  public GoodsCartsActivity_MembersInjector(Provider<GoodsCartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsCartsActivity> create(
      Provider<GoodsCartPresenter> mPresenterProvider) {
    return new GoodsCartsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsCartsActivity instance) {
    // get() is called once for each injection; whether that yields a new presenter depends on how
    // the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
