/*
 * Supplies the presenter to an ExamActivity: injectMembers takes a presenter from the provider on
 * each call and stores it through the base activity's injector, which sets the activity's
 * mPresenter.
 */
package com.fs.edu.ui.learn;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamActivity_MembersInjector implements MembersInjector<ExamActivity> {
  private final Provider<MyExamPresenter> mPresenterProvider;

  public ExamActivity_MembersInjector(Provider<MyExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that does the same as the constructor.
   */
  public static MembersInjector<ExamActivity> create(
      Provider<MyExamPresenter> mPresenterProvider) {
    return new ExamActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
