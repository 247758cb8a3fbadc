/*
 * Dagger Factory for CoursePresenter: create returns one shared static factory, and get,
 * provideInstance and newCoursePresenter each call the no-argument constructor to return a new
 * instance.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private static final CoursePresenter_Factory INSTANCE = new CoursePresenter_Factory();

  @Override
  public CoursePresenter get() {
    return provideInstance();
  }

  public static CoursePresenter provideInstance() {
    return new CoursePresenter();
  }

  public static CoursePresenter_Factory create() {
    return INSTANCE;
  }

  public static CoursePresenter newCoursePresenter() {
    return new CoursePresenter();
  }
}
