/*
 * Dagger MembersInjector for MyAddressEditActivity, which uses the same MyAddressPresenter type as
 * MyAddressActivity: injectMembers takes a presenter from the provider and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressEditActivity_MembersInjector implements MembersInjector<MyAddressEditActivity> {
  private final Provider<MyAddressPresenter> mPresenterProvider;

  public MyAddressEditActivity_MembersInjector(Provider<MyAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAddressEditActivity> create(
      Provider<MyAddressPresenter> mPresenterProvider) {
    return new MyAddressEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressEditActivity instance) {
    // A new get() per injection; the provider's scope decides whether the two address screens
    // share an instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
