/*
 * Injects UserCourseRemindActivity's presenter for Dagger: the injector keeps the Provider of
 * UserInfoPresenter handed to create or the constructor, and each injectMembers call obtains a
 * presenter through get() and passes it with the activity to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCourseRemindActivity_MembersInjector implements MembersInjector<UserCourseRemindActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserCourseRemindActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCourseRemindActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserCourseRemindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCourseRemindActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
