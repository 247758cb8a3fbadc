/*
 * Gives a CoursePayResultActivity its CoursePayPresenter: create wraps a provider, and
 * injectMembers takes a presenter from it and hands it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CoursePayResultActivity's presenter through the base class injector, which owns the
 * mPresenter field.
 */
public final class CoursePayResultActivity_MembersInjector implements MembersInjector<CoursePayResultActivity> {
  private final Provider<CoursePayPresenter> mPresenterProvider;

  public CoursePayResultActivity_MembersInjector(Provider<CoursePayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoursePayResultActivity> create(
      Provider<CoursePayPresenter> mPresenterProvider) {
    return new CoursePayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoursePayResultActivity instance) {
    // get is called anew on every injectMembers call, so whether two activities share a presenter
    // depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
