/*
 * Dagger members injector for the analysis activity. It keeps a presenter provider, and on each
 * injectMembers call it takes a presenter from that provider and passes it to the base activity's
 * injector, which assigns the mPresenter field.
 */
package com.fs.edu.ui.learn;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamErrorAnalysisActivity_MembersInjector implements MembersInjector<ExamErrorAnalysisActivity> {
  private final Provider<MyExamPresenter> mPresenterProvider;

  public ExamErrorAnalysisActivity_MembersInjector(Provider<MyExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamErrorAnalysisActivity> create(
      Provider<MyExamPresenter> mPresenterProvider) {
    return new ExamErrorAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamErrorAnalysisActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
