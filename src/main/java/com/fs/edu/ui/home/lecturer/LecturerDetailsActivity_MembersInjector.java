/*
 * Supplies a LecturerDetailsActivity with its presenter: create wraps a Provider, and
 * injectMembers hands the activity a presenter taken from that Provider.
 */
package com.fs.edu.ui.home.lecturer;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.LecturerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LecturerDetailsActivity_MembersInjector
    implements MembersInjector<LecturerDetailsActivity> {
  private final Provider<LecturerPresenter> mPresenterProvider;

  public LecturerDetailsActivity_MembersInjector(
      Provider<LecturerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LecturerDetailsActivity> create(
      Provider<LecturerPresenter> mPresenterProvider) {
    return new LecturerDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LecturerDetailsActivity instance) {
    // Calls get() on every injection and stores the result through the base activity's presenter
    // setter; mPresenter stays unset until this runs.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
