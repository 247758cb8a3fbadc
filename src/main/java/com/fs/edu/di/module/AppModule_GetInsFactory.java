/*
 * Dagger factory that supplies the Application by calling getIns on the AppModule it was built
 * with. The calls run get, then provideInstance, then proxyGetIns, and the last one checks for
 * null.
 */
package com.fs.edu.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetInsFactory implements Factory<Application> {

  private final AppModule module;

  public AppModule_GetInsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(AppModule module) {
    return proxyGetIns(module);
  }

  public static AppModule_GetInsFactory create(AppModule module) {
    return new AppModule_GetInsFactory(module);
  }

  /**
   * A null from getIns throws a NullPointerException with this message instead of being injected.
   */
  public static Application proxyGetIns(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getIns(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
