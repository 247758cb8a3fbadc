/*
 * Dagger members injector for LearnFragment. injectMembers pulls one CoursePresenter from the
 * stored provider on each call and passes it to BaseMvpFragment's injector, which sets the
 * fragment's presenter field.
 */
package com.fs.edu.ui.learn;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnFragment_MembersInjector implements MembersInjector<LearnFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public LearnFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<LearnFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new LearnFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
