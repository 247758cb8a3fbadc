/*
 * Supplies a CoursePayActivity with its CoursePayPresenter. Each injectMembers call takes one
 * presenter from the provider and passes it to BaseMvpActivity_MembersInjector.injectMPresenter,
 * and create is a static shortcut for the constructor.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePayActivity_MembersInjector implements MembersInjector<CoursePayActivity> {
  private final Provider<CoursePayPresenter> mPresenterProvider;

  public CoursePayActivity_MembersInjector(Provider<CoursePayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoursePayActivity> create(
      Provider<CoursePayPresenter> mPresenterProvider) {
    return new CoursePayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoursePayActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
