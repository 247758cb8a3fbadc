/*
 * Writes a presenter into BaseMvpActivity's protected mPresenter field. An instance built from a
 * Provider fetches a value on every injectMembers call and hands it to the static
 * injectMPresenter, which does the assignment. Sitting in the same package as BaseMvpActivity is
 * what lets it reach the protected field without reflection.
 */
package com.fs.edu.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for BaseMvpActivity's presenter field. The components and the subclass injectors
 * call injectMPresenter directly.
 */
public final class BaseMvpActivity_MembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      BaseMvpActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
