/*
 * Supplies UserInfoPresenter instances through Dagger's Factory interface. get and both static
 * helpers build a new presenter on every call, while create always returns the one shared factory.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private static final UserInfoPresenter_Factory INSTANCE = new UserInfoPresenter_Factory();

  @Override
  public UserInfoPresenter get() {
    return provideInstance();
  }

  public static UserInfoPresenter provideInstance() {
    return new UserInfoPresenter();
  }

  public static UserInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static UserInfoPresenter newUserInfoPresenter() {
    return new UserInfoPresenter();
  }
}
