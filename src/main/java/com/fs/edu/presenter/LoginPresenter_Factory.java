/*
 * Supplies LoginPresenter instances through Dagger's Factory interface. create returns one shared
 * static factory, while get, provideInstance and newLoginPresenter each build a fresh presenter
 * with no arguments.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  @Override
  public LoginPresenter get() {
    return provideInstance();
  }

  public static LoginPresenter provideInstance() {
    return new LoginPresenter();
  }

  public static LoginPresenter_Factory create() {
    return INSTANCE;
  }

  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }
}
