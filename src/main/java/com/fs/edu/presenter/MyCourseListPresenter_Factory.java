/*
 * Stateless Dagger Factory. create always returns the one shared INSTANCE, while get,
 * provideInstance and newMyCourseListPresenter each build a new MyCourseListPresenter.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class MyCourseListPresenter_Factory implements Factory<MyCourseListPresenter> {
  /**
   * A single instance is enough because the factory holds no Provider or other state.
   */
  private static final MyCourseListPresenter_Factory INSTANCE = new MyCourseListPresenter_Factory();

  @Override
  public MyCourseListPresenter get() {
    return provideInstance();
  }

  public static MyCourseListPresenter provideInstance() {
    return new MyCourseListPresenter();
  }

  public static MyCourseListPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyCourseListPresenter newMyCourseListPresenter() {
    return new MyCourseListPresenter();
  }
}
