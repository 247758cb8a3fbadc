/*
 * Turns ActivityModule's provideActivity into Dagger's Factory of BaseMvpActivity. Both get and
 * provideInstance end in proxyProvideActivity, which calls the module and refuses a null result.
 */
package com.fs.edu.di.module;

import com.fs.edu.base.BaseMvpActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks ActivityModule.provideActivity on each get; DaggerActivityComponent caches the result.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<BaseMvpActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseMvpActivity get() {
    return provideInstance(module);
  }

  public static BaseMvpActivity provideInstance(ActivityModule module) {
    return proxyProvideActivity(module);
  }

  /**
   * create only wraps the module; nothing is asked of it until get runs.
   */
  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException carrying this message when provideActivity returns
   * null, so a missing activity fails at injection rather than later at first use.
   */
  public static BaseMvpActivity proxyProvideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
