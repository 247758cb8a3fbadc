/*
 * Dagger Factory for CourseListPresenter, which has no dependencies: create returns one static
 * instance, and each call to get or a static builder constructs a new presenter, so presenters are
 * never shared.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class CourseListPresenter_Factory implements Factory<CourseListPresenter> {
  private static final CourseListPresenter_Factory INSTANCE = new CourseListPresenter_Factory();

  @Override
  public CourseListPresenter get() {
    return provideInstance();
  }

  public static CourseListPresenter provideInstance() {
    return new CourseListPresenter();
  }

  public static CourseListPresenter_Factory create() {
    return INSTANCE;
  }

  public static CourseListPresenter newCourseListPresenter() {
    return new CourseListPresenter();
  }
}
