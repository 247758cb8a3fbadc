/*
 * Creates MyAddressPresenter instances for Dagger from a Provider<BaseMvpActivity>. get and
 * provideInstance ask the provider for an activity on every call and build a new presenter with
 * it. create wraps a provider in a new factory, and newMyAddressPresenter takes the activity
 * directly.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAddressPresenter_Factory implements Factory<MyAddressPresenter> {
  private final Provider<BaseMvpActivity> activityProvider;

  public MyAddressPresenter_Factory(Provider<BaseMvpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MyAddressPresenter get() {
    return provideInstance(activityProvider);
  }

  public static MyAddressPresenter provideInstance(Provider<BaseMvpActivity> activityProvider) {
    // A new presenter is built on every call, so each one gets its own MyAddressModel.
    return new MyAddressPresenter(activityProvider.get());
  }

  public static MyAddressPresenter_Factory create(Provider<BaseMvpActivity> activityProvider) {
    return new MyAddressPresenter_Factory(activityProvider);
  }

  public static MyAddressPresenter newMyAddressPresenter(BaseMvpActivity activity) {
    return new MyAddressPresenter(activity);
  }
}
