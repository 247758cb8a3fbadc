/*
 * Supplies MyExamActivity with its MinePresenter: injectMembers takes an instance from the stored
 * Provider and sets it through the base activity's injector.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyExamActivity_MembersInjector implements MembersInjector<MyExamActivity> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MyExamActivity_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same provider.
   */
  public static MembersInjector<MyExamActivity> create(Provider<MinePresenter> mPresenterProvider) {
    return new MyExamActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyExamActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
