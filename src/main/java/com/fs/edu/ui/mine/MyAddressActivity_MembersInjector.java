/*
 * Dagger MembersInjector for MyAddressActivity: injectMembers takes a MyAddressPresenter from the
 * provider and passes it, with the activity, to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressActivity_MembersInjector implements MembersInjector<MyAddressActivity> {
  private final Provider<MyAddressPresenter> mPresenterProvider;

  public MyAddressActivity_MembersInjector(Provider<MyAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; it does the same as calling the constructor with the same provider.
   */
  public static MembersInjector<MyAddressActivity> create(
      Provider<MyAddressPresenter> mPresenterProvider) {
    return new MyAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
