/*
 * Injects the presenter into a MyCourseOrderDetailsActivity. The provider supplied through the
 * constructor or create is asked for a MyOrderPresenter on each injectMembers call, and the result
 * is stored by the base activity's injector.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseOrderDetailsActivity_MembersInjector implements MembersInjector<MyCourseOrderDetailsActivity> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyCourseOrderDetailsActivity_MembersInjector(
      Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseOrderDetailsActivity> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyCourseOrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseOrderDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
