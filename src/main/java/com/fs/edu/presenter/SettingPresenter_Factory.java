/*
 * Supplies SettingPresenter instances through Dagger's Factory interface. get and both static
 * helpers build a new presenter on every call, while create always returns the one shared factory.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private static final SettingPresenter_Factory INSTANCE = new SettingPresenter_Factory();

  @Override
  public SettingPresenter get() {
    return provideInstance();
  }

  public static SettingPresenter provideInstance() {
    return new SettingPresenter();
  }

  public static SettingPresenter_Factory create() {
    return INSTANCE;
  }

  public static SettingPresenter newSettingPresenter() {
    return new SettingPresenter();
  }
}
