/*
 * Supplies LearnPresenter instances for Dagger. create() returns the single shared factory, and
 * get(), provideInstance() and newLearnPresenter() each build a new presenter.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class LearnPresenter_Factory implements Factory<LearnPresenter> {
  private static final LearnPresenter_Factory INSTANCE = new LearnPresenter_Factory();

  @Override
  public LearnPresenter get() {
    return provideInstance();
  }

  public static LearnPresenter provideInstance() {
    return new LearnPresenter();
  }

  public static LearnPresenter_Factory create() {
    return INSTANCE;
  }

  public static LearnPresenter newLearnPresenter() {
    return new LearnPresenter();
  }
}
