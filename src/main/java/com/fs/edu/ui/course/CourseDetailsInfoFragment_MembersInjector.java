/*
 * Supplies the fragment's presenter for Dagger: injectMembers takes a CoursePresenter from the
 * provider and passes it to the base fragment's injector, which fills mPresenter.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailsInfoFragment_MembersInjector implements MembersInjector<CourseDetailsInfoFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailsInfoFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailsInfoFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailsInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailsInfoFragment instance) {
    // The provider is queried on every call, so each injected fragment gets whatever instance the
    // provider's scope yields.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
