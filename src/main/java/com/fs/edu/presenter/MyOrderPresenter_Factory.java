/*
 * Supplies MyOrderPresenter instances through Dagger's Factory interface. get and both static
 * helpers build a new presenter on every call, while create always returns the one shared factory.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private static final MyOrderPresenter_Factory INSTANCE = new MyOrderPresenter_Factory();

  @Override
  public MyOrderPresenter get() {
    return provideInstance();
  }

  public static MyOrderPresenter provideInstance() {
    return new MyOrderPresenter();
  }

  public static MyOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyOrderPresenter newMyOrderPresenter() {
    return new MyOrderPresenter();
  }
}
