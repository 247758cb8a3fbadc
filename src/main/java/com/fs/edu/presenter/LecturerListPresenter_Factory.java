/*
 * Supplies LecturerListPresenter instances for Dagger. create() always returns the same stateless
 * factory, and every get(), provideInstance() or newLecturerListPresenter() call builds a new
 * presenter with its own model.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class LecturerListPresenter_Factory implements Factory<LecturerListPresenter> {
  private static final LecturerListPresenter_Factory INSTANCE =
      new LecturerListPresenter_Factory();

  @Override
  public LecturerListPresenter get() {
    return provideInstance();
  }

  public static LecturerListPresenter provideInstance() {
    return new LecturerListPresenter();
  }

  public static LecturerListPresenter_Factory create() {
    return INSTANCE;
  }

  public static LecturerListPresenter newLecturerListPresenter() {
    return new LecturerListPresenter();
  }
}
