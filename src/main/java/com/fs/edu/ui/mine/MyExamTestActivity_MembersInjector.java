/*
 * Dagger members injector for MyExamTestActivity. create wraps a provider of MyExamPresenter. Each
 * injectMembers call takes one presenter from that provider and assigns it to the activity's
 * mPresenter through the base activity's injector, without touching any other field.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyExamTestActivity_MembersInjector implements MembersInjector<MyExamTestActivity> {
  private final Provider<MyExamPresenter> mPresenterProvider;

  public MyExamTestActivity_MembersInjector(Provider<MyExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyExamTestActivity> create(
      Provider<MyExamPresenter> mPresenterProvider) {
    return new MyExamTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyExamTestActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
