/*
 * Supplies CourseChapterPeriodActivity with its CoursePresenter. Each injectMembers call asks the
 * stored provider for a presenter, and the shared base-activity injector assigns it to the
 * activity's mPresenter.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseChapterPeriodActivity_MembersInjector implements MembersInjector<CourseChapterPeriodActivity> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseChapterPeriodActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseChapterPeriodActivity> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseChapterPeriodActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseChapterPeriodActivity instance) {
    // A new get() runs on every injection, so whether activities share one presenter depends on
    // how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
