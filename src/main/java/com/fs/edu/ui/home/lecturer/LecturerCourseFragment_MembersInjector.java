/*
 * Supplies a LecturerCourseFragment with its presenter: create wraps a Provider, and injectMembers
 * hands the fragment a presenter taken from that Provider.
 */
package com.fs.edu.ui.home.lecturer;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.LecturerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LecturerCourseFragment_MembersInjector
    implements MembersInjector<LecturerCourseFragment> {
  private final Provider<LecturerPresenter> mPresenterProvider;

  public LecturerCourseFragment_MembersInjector(Provider<LecturerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LecturerCourseFragment> create(
      Provider<LecturerPresenter> mPresenterProvider) {
    return new LecturerCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LecturerCourseFragment instance) {
    // Calls get() on every injection and stores the result through the base fragment's presenter
    // setter, so mPresenter is set only after this runs.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
