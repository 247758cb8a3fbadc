/*
 * Supplies the course presenter to a CourseDetailsPeriodFragment through Dagger members injection.
 * create wraps a provider, and each injectMembers call takes one presenter from that provider and
 * passes it to the base fragment injector, which sets the presenter field that the fragment's MVP
 * base class uses.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailsPeriodFragment_MembersInjector implements MembersInjector<CourseDetailsPeriodFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailsPeriodFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailsPeriodFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailsPeriodFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailsPeriodFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
