/*
 * Supplies CourseVieoActivity with its presenter. injectMembers takes an instance from the
 * provider and stores it through the base activity's injector, and create wraps a provider in a
 * new injector.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CourseVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVieoActivity_MembersInjector implements MembersInjector<CourseVieoActivity> {
  private final Provider<CourseVideoPresenter> mPresenterProvider;

  public CourseVieoActivity_MembersInjector(Provider<CourseVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseVieoActivity> create(
      Provider<CourseVideoPresenter> mPresenterProvider) {
    return new CourseVieoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseVieoActivity instance) {
    // The provider is asked on every injection, so whether activities share a presenter depends on
    // how it is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
