/*
 * Gives a LecturerListActivity its LecturerListPresenter. Each injectMembers call takes one
 * presenter from the stored Provider and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.home.lecturer;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.LecturerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LecturerListActivity_MembersInjector implements MembersInjector<LecturerListActivity> {
  private final Provider<LecturerListPresenter> mPresenterProvider;

  public LecturerListActivity_MembersInjector(Provider<LecturerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LecturerListActivity> create(
      Provider<LecturerListPresenter> mPresenterProvider) {
    return new LecturerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LecturerListActivity instance) {
    // get() runs once per injection, so sharing of presenters follows the Provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
