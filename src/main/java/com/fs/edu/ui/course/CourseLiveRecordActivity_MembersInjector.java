/*
 * Supplies a CourseLiveRecordActivity with its CoursePresenter. Each injectMembers call takes one
 * presenter from the provider and hands it to the base activity's presenter injector, and create
 * is a static factory equivalent to the constructor.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseLiveRecordActivity_MembersInjector implements MembersInjector<CourseLiveRecordActivity> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseLiveRecordActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseLiveRecordActivity> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseLiveRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseLiveRecordActivity instance) {
    // Whether each call yields a new presenter depends on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
