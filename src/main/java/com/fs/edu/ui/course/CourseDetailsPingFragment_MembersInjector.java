/*
 * Supplies the course presenter to a CourseDetailsPingFragment through Dagger members injection.
 * create wraps a provider, and each injectMembers call takes one presenter from that provider and
 * passes it to the base fragment injector, which sets the presenter field the fragment uses for
 * its ping list requests.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailsPingFragment_MembersInjector implements MembersInjector<CourseDetailsPingFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailsPingFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailsPingFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailsPingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailsPingFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
