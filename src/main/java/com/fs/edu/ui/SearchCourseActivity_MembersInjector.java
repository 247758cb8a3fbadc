/*
 * Dagger member injector for SearchCourseActivity. Built around a Provider of CoursePresenter,
 * each injectMembers call takes the provider's get() result and hands it to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which sets the activity's presenter.
 */
package com.fs.edu.ui;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCourseActivity_MembersInjector implements MembersInjector<SearchCourseActivity> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public SearchCourseActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchCourseActivity> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new SearchCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchCourseActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
