/*
 * Dagger Factory for CertPresenter: get, provideInstance and newCertPresenter each build a new
 * presenter with its own CertModel, while create always returns the single static factory.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class CertPresenter_Factory implements Factory<CertPresenter> {
  private static final CertPresenter_Factory INSTANCE = new CertPresenter_Factory();

  @Override
  public CertPresenter get() {
    return provideInstance();
  }

  public static CertPresenter provideInstance() {
    return new CertPresenter();
  }

  public static CertPresenter_Factory create() {
    return INSTANCE;
  }

  public static CertPresenter newCertPresenter() {
    return new CertPresenter();
  }
}
