/*
 * Dagger Factory for CourseVideoPresenter. The shared INSTANCE from create() makes a fresh
 * presenter on every get(), and the static helpers build one directly.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class CourseVideoPresenter_Factory implements Factory<CourseVideoPresenter> {

  private static final CourseVideoPresenter_Factory INSTANCE = new CourseVideoPresenter_Factory();

  @Override
  public CourseVideoPresenter get() {
    return provideInstance();
  }

  /**
   * Returns a new presenter on every call, so presenters are never shared.
   */
  public static CourseVideoPresenter provideInstance() {
    return new CourseVideoPresenter();
  }

  public static CourseVideoPresenter_Factory create() {
    return INSTANCE;
  }

  public static CourseVideoPresenter newCourseVideoPresenter() {
    return new CourseVideoPresenter();
  }
}
