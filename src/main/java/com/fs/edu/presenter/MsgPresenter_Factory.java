/*
 * Dagger Factory for MsgPresenter. create returns one shared static instance, and get,
 * provideInstance and newMsgPresenter each build a new presenter with no arguments.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private static final MsgPresenter_Factory INSTANCE = new MsgPresenter_Factory();

  @Override
  public MsgPresenter get() {
    return provideInstance();
  }

  public static MsgPresenter provideInstance() {
    return new MsgPresenter();
  }

  public static MsgPresenter_Factory create() {
    return INSTANCE;
  }

  public static MsgPresenter newMsgPresenter() {
    return new MsgPresenter();
  }
}
