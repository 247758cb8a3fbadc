/*
 * Supplies MyCourseOrderFragment with its MyOrderPresenter: create wraps a provider, and
 * injectMembers takes a presenter from it and passes it to
 * BaseMvpFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseOrderFragment_MembersInjector implements MembersInjector<MyCourseOrderFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyCourseOrderFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCourseOrderFragment> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyCourseOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseOrderFragment instance) {
    // get() is called once per injection; whether it returns a new or a shared presenter depends
    // on how the provider is scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
