/*
 * Supplies MyCourseStudyListActivity with its CoursePresenter. It keeps a Provider, and when
 * injectMembers runs it takes one instance from that Provider and hands it to the base activity's
 * injector to set the presenter field.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseStudyListActivity_MembersInjector implements MembersInjector<MyCourseStudyListActivity> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public MyCourseStudyListActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseStudyListActivity> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new MyCourseStudyListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseStudyListActivity instance) {
    // Calls get on each injection, so whether the instance is shared depends on the provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
