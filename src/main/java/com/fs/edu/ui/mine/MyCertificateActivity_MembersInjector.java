/*
 * Supplies MyCertificateActivity's presenter. injectMembers takes a CertPresenter from the stored
 * provider and passes it to the base MVP activity's injector, which sets it on the instance.
 * create builds the same injector as the constructor, and each injection call asks the provider
 * again.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCertificateActivity_MembersInjector implements MembersInjector<MyCertificateActivity> {
  private final Provider<CertPresenter> mPresenterProvider;

  public MyCertificateActivity_MembersInjector(Provider<CertPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCertificateActivity> create(
      Provider<CertPresenter> mPresenterProvider) {
    return new MyCertificateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCertificateActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
