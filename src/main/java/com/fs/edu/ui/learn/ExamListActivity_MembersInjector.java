/*
 * Dagger members injector for the exam list activity. Each injectMembers call takes a presenter
 * from the provider and passes it to the base activity's injector, which assigns the mPresenter
 * field.
 */
package com.fs.edu.ui.learn;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamListActivity_MembersInjector implements MembersInjector<ExamListActivity> {
  private final Provider<MyExamPresenter> mPresenterProvider;

  public ExamListActivity_MembersInjector(Provider<MyExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamListActivity> create(
      Provider<MyExamPresenter> mPresenterProvider) {
    return new ExamListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
