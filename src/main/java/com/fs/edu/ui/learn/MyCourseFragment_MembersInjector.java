/*
 * Dagger members injector for MyCourseFragment. It keeps a provider of MyCourseListPresenter. Each
 * injectMembers call gets one presenter from the provider and passes it to BaseMvpFragment's
 * injector, which assigns the fragment's presenter field.
 */
package com.fs.edu.ui.learn;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.MyCourseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseFragment_MembersInjector implements MembersInjector<MyCourseFragment> {
  private final Provider<MyCourseListPresenter> mPresenterProvider;

  public MyCourseFragment_MembersInjector(Provider<MyCourseListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the injector around the given provider.
   */
  public static MembersInjector<MyCourseFragment> create(
      Provider<MyCourseListPresenter> mPresenterProvider) {
    return new MyCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
