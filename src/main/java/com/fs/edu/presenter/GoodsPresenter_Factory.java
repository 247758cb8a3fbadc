/*
 * Supplies GoodsPresenter instances for Dagger. The single shared factory from create() holds no
 * state, and every get() or static builder call returns a new presenter.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private static final GoodsPresenter_Factory INSTANCE = new GoodsPresenter_Factory();

  @Override
  public GoodsPresenter get() {
    return provideInstance();
  }

  public static GoodsPresenter provideInstance() {
    return new GoodsPresenter();
  }

  public static GoodsPresenter_Factory create() {
    return INSTANCE;
  }

  public static GoodsPresenter newGoodsPresenter() {
    return new GoodsPresenter();
  }
}
