/*
 * Supplies MyExamPresenter instances to Dagger; get, provideInstance and newMyExamPresenter each
 * build a new presenter.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class MyExamPresenter_Factory implements Factory<MyExamPresenter> {
  /**
   * Holds no state, so this one shared instance serves every caller of create.
   */
  private static final MyExamPresenter_Factory INSTANCE = new MyExamPresenter_Factory();

  @Override
  public MyExamPresenter get() {
    return provideInstance();
  }

  public static MyExamPresenter provideInstance() {
    return new MyExamPresenter();
  }

  public static MyExamPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyExamPresenter newMyExamPresenter() {
    return new MyExamPresenter();
  }
}
