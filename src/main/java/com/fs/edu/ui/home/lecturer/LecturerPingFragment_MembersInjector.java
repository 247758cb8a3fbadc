/*
 * Gives a LecturerPingFragment its LecturerPresenter. Each injectMembers call takes one presenter
 * from the stored Provider and passes it, with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.home.lecturer;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.LecturerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LecturerPingFragment_MembersInjector implements MembersInjector<LecturerPingFragment> {
  private final Provider<LecturerPresenter> mPresenterProvider;

  public LecturerPingFragment_MembersInjector(Provider<LecturerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LecturerPingFragment> create(
      Provider<LecturerPresenter> mPresenterProvider) {
    return new LecturerPingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LecturerPingFragment instance) {
    // get() runs once per injection, so sharing follows the Provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
