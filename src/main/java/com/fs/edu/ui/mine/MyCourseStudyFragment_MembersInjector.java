/*
 * Supplies MyCourseStudyFragment with its MyCourseListPresenter: create wraps a provider, and
 * injectMembers takes a presenter from it and passes it to
 * BaseMvpFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.MyCourseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseStudyFragment_MembersInjector implements MembersInjector<MyCourseStudyFragment> {
  private final Provider<MyCourseListPresenter> mPresenterProvider;

  public MyCourseStudyFragment_MembersInjector(Provider<MyCourseListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseStudyFragment> create(
      Provider<MyCourseListPresenter> mPresenterProvider) {
    return new MyCourseStudyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseStudyFragment instance) {
    // get() runs once per injection, so the fragment gets whichever presenter instance the
    // provider returns for this call.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
