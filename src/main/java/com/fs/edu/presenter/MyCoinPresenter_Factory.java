/*
 * Dagger Factory that builds a new MyCoinPresenter on every get(), taking the activity from the
 * held Provider each time. create wraps a Provider, while newMyCoinPresenter takes an activity
 * directly.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCoinPresenter_Factory implements Factory<MyCoinPresenter> {
  private final Provider<BaseMvpActivity> activityProvider;

  public MyCoinPresenter_Factory(Provider<BaseMvpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MyCoinPresenter get() {
    return provideInstance(activityProvider);
  }

  public static MyCoinPresenter provideInstance(Provider<BaseMvpActivity> activityProvider) {
    // The Provider is queried again for every instance, so get() never returns a cached presenter.
    return new MyCoinPresenter(activityProvider.get());
  }

  public static MyCoinPresenter_Factory create(Provider<BaseMvpActivity> activityProvider) {
    return new MyCoinPresenter_Factory(activityProvider);
  }

  public static MyCoinPresenter newMyCoinPresenter(BaseMvpActivity activity) {
    return new MyCoinPresenter(activity);
  }
}
