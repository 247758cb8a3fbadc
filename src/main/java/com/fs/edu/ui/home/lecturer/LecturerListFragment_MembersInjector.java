/*
 * Gives a LecturerListFragment its LecturerListPresenter. Each injectMembers call takes one
 * presenter from the stored Provider and passes it, with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.home.lecturer;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.LecturerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LecturerListFragment_MembersInjector implements MembersInjector<LecturerListFragment> {
  private final Provider<LecturerListPresenter> mPresenterProvider;

  public LecturerListFragment_MembersInjector(
      Provider<LecturerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LecturerListFragment> create(
      Provider<LecturerListPresenter> mPresenterProvider) {
    return new LecturerListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LecturerListFragment instance) {
    // get() runs once per injection, so sharing of presenters depends on the Provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
