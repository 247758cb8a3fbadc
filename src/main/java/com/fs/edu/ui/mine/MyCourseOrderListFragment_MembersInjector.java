/*
 * Supplies MyCourseOrderListFragment with its MyOrderPresenter: create wraps a provider, and
 * injectMembers takes a presenter from it and passes it to
 * BaseMvpFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseOrderListFragment_MembersInjector implements MembersInjector<MyCourseOrderListFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyCourseOrderListFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseOrderListFragment> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyCourseOrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseOrderListFragment instance) {
    // Calls get() again for every fragment injected, so each status page gets whatever the
    // provider returns at that moment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
