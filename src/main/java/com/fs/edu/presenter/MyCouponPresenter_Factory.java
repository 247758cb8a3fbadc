/*
 * Dagger Factory for MyCouponPresenter. get() and provideInstance build a new presenter on every
 * call, using the activity from activityProvider. create wraps a Provider in a new factory, and
 * newMyCouponPresenter builds without any Provider.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponPresenter_Factory implements Factory<MyCouponPresenter> {
  private final Provider<BaseMvpActivity> activityProvider;

  public MyCouponPresenter_Factory(Provider<BaseMvpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MyCouponPresenter get() {
    return provideInstance(activityProvider);
  }

  public static MyCouponPresenter provideInstance(Provider<BaseMvpActivity> activityProvider) {
    // activityProvider.get() runs before construction on each call, so the presenter receives
    // whatever the Provider currently returns.
    return new MyCouponPresenter(activityProvider.get());
  }

  public static MyCouponPresenter_Factory create(Provider<BaseMvpActivity> activityProvider) {
    return new MyCouponPresenter_Factory(activityProvider);
  }

  public static MyCouponPresenter newMyCouponPresenter(BaseMvpActivity activity) {
    return new MyCouponPresenter(activity);
  }
}
