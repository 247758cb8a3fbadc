/*
 * Supplies GoodsListPresenter instances for Dagger. create() returns one shared factory object
 * that holds no state, and each get(), provideInstance() or newGoodsListPresenter() call builds a
 * new presenter with its own model.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  private static final GoodsListPresenter_Factory INSTANCE = new GoodsListPresenter_Factory();

  @Override
  public GoodsListPresenter get() {
    return provideInstance();
  }

  public static GoodsListPresenter provideInstance() {
    return new GoodsListPresenter();
  }

  public static GoodsListPresenter_Factory create() {
    return INSTANCE;
  }

  public static GoodsListPresenter newGoodsListPresenter() {
    return new GoodsListPresenter();
  }
}
