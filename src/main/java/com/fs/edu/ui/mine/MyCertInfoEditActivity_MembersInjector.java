/*
 * Supplies MyCertInfoEditActivity's presenter. injectMembers gets a CertPresenter from the stored
 * provider and hands it to the base MVP activity's injector, which puts it on the instance. create
 * is a static factory that does the same as the constructor, and each injectMembers call asks the
 * provider again.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCertInfoEditActivity_MembersInjector implements MembersInjector<MyCertInfoEditActivity> {
  private final Provider<CertPresenter> mPresenterProvider;

  public MyCertInfoEditActivity_MembersInjector(Provider<CertPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCertInfoEditActivity> create(
      Provider<CertPresenter> mPresenterProvider) {
    return new MyCertInfoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCertInfoEditActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
