/*
 * Supplies HomePresenter instances for Dagger. create() returns one shared, stateless factory, and
 * each get() or builder call makes a new presenter.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

  @Override
  public HomePresenter get() {
    return provideInstance();
  }

  public static HomePresenter provideInstance() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return INSTANCE;
  }

  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }
}
