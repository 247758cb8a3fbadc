/*
 * Dagger members injector for CourseH5Activity. Each injectMembers call takes a MainPresenter from
 * the wrapped provider and assigns it through the base activity's presenter setter. create is the
 * factory that wraps the provider.
 */
package com.fs.edu.ui.common;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseH5Activity_MembersInjector implements MembersInjector<CourseH5Activity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public CourseH5Activity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseH5Activity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new CourseH5Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseH5Activity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
