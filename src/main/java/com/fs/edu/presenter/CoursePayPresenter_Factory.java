/*
 * Dagger Factory for CoursePayPresenter: create always returns the same static instance, while
 * get, provideInstance and newCoursePresenter each construct a new presenter with its own
 * CoursePayModel.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class CoursePayPresenter_Factory implements Factory<CoursePayPresenter> {
  private static final CoursePayPresenter_Factory INSTANCE = new CoursePayPresenter_Factory();

  @Override
  public CoursePayPresenter get() {
    return provideInstance();
  }

  public static CoursePayPresenter provideInstance() {
    return new CoursePayPresenter();
  }

  public static CoursePayPresenter_Factory create() {
    return INSTANCE;
  }

  public static CoursePayPresenter newCoursePayPresenter() {
    return new CoursePayPresenter();
  }
}
