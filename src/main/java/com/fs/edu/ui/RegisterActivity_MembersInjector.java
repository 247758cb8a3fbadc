/*
 * Injects RegisterActivity by getting a LoginPresenter from the provider and passing it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RegisterActivity's presenter through the base class injector, which owns the mPresenter
 * field.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * create only wraps the provider; no presenter is requested until injectMembers runs.
   */
  public static MembersInjector<RegisterActivity> create(Provider<LoginPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The provider is asked again on every call; whether that gives a fresh presenter or a shared
    // one depends on its binding.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
