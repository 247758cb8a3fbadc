/*
 * Dagger members injector for ExamResultActivity. On each injectMembers call it takes one
 * MyExamPresenter from the held provider and passes it to BaseMvpActivity's injector, which sets
 * the activity's presenter field.
 */
package com.fs.edu.ui.learn;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamResultActivity_MembersInjector implements MembersInjector<ExamResultActivity> {
  private final Provider<MyExamPresenter> mPresenterProvider;

  public ExamResultActivity_MembersInjector(Provider<MyExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory used in place of the constructor.
   */
  public static MembersInjector<ExamResultActivity> create(
      Provider<MyExamPresenter> mPresenterProvider) {
    return new ExamResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamResultActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
