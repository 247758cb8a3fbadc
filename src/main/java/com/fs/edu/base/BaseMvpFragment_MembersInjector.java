/*
 * Assigns a presenter to BaseMvpFragment's protected mPresenter field. injectMembers asks the
 * Provider for a value each time and passes it to the static injectMPresenter, which writes it.
 * Being in the same package as BaseMvpFragment is what lets it reach the protected field.
 */
package com.fs.edu.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for BaseMvpFragment's presenter field. The components and the subclass injectors
 * call injectMPresenter directly.
 */
public final class BaseMvpFragment_MembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      BaseMvpFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
