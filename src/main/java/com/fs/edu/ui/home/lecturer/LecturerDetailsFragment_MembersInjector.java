/*
 * Gives a LecturerDetailsFragment its LecturerPresenter. The injector keeps a Provider, and each
 * injectMembers call takes one presenter from it and passes the fragment and that presenter to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.home.lecturer;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.LecturerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LecturerDetailsFragment_MembersInjector implements MembersInjector<LecturerDetailsFragment> {
  private final Provider<LecturerPresenter> mPresenterProvider;

  public LecturerDetailsFragment_MembersInjector(Provider<LecturerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LecturerDetailsFragment> create(
      Provider<LecturerPresenter> mPresenterProvider) {
    return new LecturerDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LecturerDetailsFragment instance) {
    // get() runs once per injection, so whether fragments share one presenter depends on how the
    // Provider is scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
