/*
 * Supplies LecturerPresenter instances for Dagger. create() returns one shared factory without
 * state, and each get() or static builder call constructs a new presenter.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class LecturerPresenter_Factory implements Factory<LecturerPresenter> {
  private static final LecturerPresenter_Factory INSTANCE = new LecturerPresenter_Factory();

  @Override
  public LecturerPresenter get() {
    return provideInstance();
  }

  public static LecturerPresenter provideInstance() {
    return new LecturerPresenter();
  }

  public static LecturerPresenter_Factory create() {
    return INSTANCE;
  }

  public static LecturerPresenter newLecturerPresenter() {
    return new LecturerPresenter();
  }
}
