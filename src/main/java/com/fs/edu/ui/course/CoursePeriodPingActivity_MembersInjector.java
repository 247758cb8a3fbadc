/*
 * Supplies CoursePeriodPingActivity with a CoursePresenter. create wraps the provider, and
 * injectMembers passes one presenter from it to BaseMvpActivity_MembersInjector.injectMPresenter,
 * which fills mPresenter in the base class.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CoursePeriodPingActivity's presenter through the base class injector, which owns the
 * mPresenter field.
 */
public final class CoursePeriodPingActivity_MembersInjector implements MembersInjector<CoursePeriodPingActivity> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CoursePeriodPingActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoursePeriodPingActivity> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CoursePeriodPingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoursePeriodPingActivity instance) {
    // A fresh get is made on each injection; the provider's scope decides whether the presenter is
    // new or shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
