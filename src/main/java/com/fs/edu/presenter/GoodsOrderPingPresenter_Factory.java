/*
 * Supplies GoodsOrderPingPresenter instances for Dagger. create() always returns the same shared
 * factory, whereas get(), provideInstance() and newGoodsOrderPingPresenter() each construct a new
 * presenter and model.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class GoodsOrderPingPresenter_Factory implements Factory<GoodsOrderPingPresenter> {
  private static final GoodsOrderPingPresenter_Factory INSTANCE =
      new GoodsOrderPingPresenter_Factory();

  @Override
  public GoodsOrderPingPresenter get() {
    return provideInstance();
  }

  public static GoodsOrderPingPresenter provideInstance() {
    return new GoodsOrderPingPresenter();
  }

  public static GoodsOrderPingPresenter_Factory create() {
    return INSTANCE;
  }

  public static GoodsOrderPingPresenter newGoodsOrderPingPresenter() {
    return new GoodsOrderPingPresenter();
  }
}
