/*
 * Builds MainPresenter instances for Dagger from a Provider<BaseMvpActivity>. get and
 * provideInstance ask the provider for an activity each time and pass it to a new presenter.
 * create wraps a given provider in a new factory, and newMainPresenter takes the activity
 * directly.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<BaseMvpActivity> activityProvider;

  public MainPresenter_Factory(Provider<BaseMvpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(activityProvider);
  }

  public static MainPresenter provideInstance(Provider<BaseMvpActivity> activityProvider) {
    return new MainPresenter(activityProvider.get());
  }

  public static MainPresenter_Factory create(Provider<BaseMvpActivity> activityProvider) {
    return new MainPresenter_Factory(activityProvider);
  }

  public static MainPresenter newMainPresenter(BaseMvpActivity activity) {
    return new MainPresenter(activity);
  }
}
