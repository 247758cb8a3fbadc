/*
 * Dagger Factory for MyCourseStudyLogPresenter that holds one Provider of BaseMvpActivity. get()
 * delegates to provideInstance, which reads the Provider and builds a new presenter on each call.
 * create wraps a Provider, and newMyCourseStudyLogPresenter builds directly from an activity.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCourseStudyLogPresenter_Factory implements Factory<MyCourseStudyLogPresenter> {
  private final Provider<BaseMvpActivity> activityProvider;

  public MyCourseStudyLogPresenter_Factory(Provider<BaseMvpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MyCourseStudyLogPresenter get() {
    return provideInstance(activityProvider);
  }

  public static MyCourseStudyLogPresenter provideInstance(
      Provider<BaseMvpActivity> activityProvider) {
    // No caching: two get() calls return two separate presenters.
    return new MyCourseStudyLogPresenter(activityProvider.get());
  }

  public static MyCourseStudyLogPresenter_Factory create(
      Provider<BaseMvpActivity> activityProvider) {
    return new MyCourseStudyLogPresenter_Factory(activityProvider);
  }

  public static MyCourseStudyLogPresenter newMyCourseStudyLogPresenter(BaseMvpActivity activity) {
    return new MyCourseStudyLogPresenter(activity);
  }
}
