/*
 * Dagger MembersInjector for MsgActivity: each injectMembers call takes a MsgPresenter from the
 * provider and passes it, with the activity, to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgActivity_MembersInjector implements MembersInjector<MsgActivity> {
  private final Provider<MsgPresenter> mPresenterProvider;

  public MsgActivity_MembersInjector(Provider<MsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgActivity> create(Provider<MsgPresenter> mPresenterProvider) {
    return new MsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    // get() runs once per injection, so the provider's scope decides whether activities share a
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
