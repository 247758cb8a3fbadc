/*
 * Dagger Factory for GoodsBuyPresenter. create() returns the one shared INSTANCE, and get() and
 * both static helpers each build a new presenter.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class GoodsBuyPresenter_Factory implements Factory<GoodsBuyPresenter> {

  private static final GoodsBuyPresenter_Factory INSTANCE = new GoodsBuyPresenter_Factory();

  @Override
  public GoodsBuyPresenter get() {
    return provideInstance();
  }

  /**
   * A new presenter is made on each call.
   */
  public static GoodsBuyPresenter provideInstance() {
    return new GoodsBuyPresenter();
  }

  public static GoodsBuyPresenter_Factory create() {
    return INSTANCE;
  }

  public static GoodsBuyPresenter newGoodsBuyPresenter() {
    return new GoodsBuyPresenter();
  }
}
