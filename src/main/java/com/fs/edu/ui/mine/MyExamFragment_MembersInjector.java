/*
 * Dagger members injector for MyExamFragment. create wraps a provider of MyExamPresenter. Each
 * injectMembers call takes one presenter from that provider and stores it in the fragment's
 * mPresenter through the base fragment's injector. Only the presenter is set here; the views are
 * bound separately.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.MyExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyExamFragment_MembersInjector implements MembersInjector<MyExamFragment> {
  private final Provider<MyExamPresenter> mPresenterProvider;

  public MyExamFragment_MembersInjector(Provider<MyExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyExamFragment> create(
      Provider<MyExamPresenter> mPresenterProvider) {
    return new MyExamFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyExamFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
