/*
 * Dagger members injector for the exam list fragment. Each injectMembers call takes a presenter
 * from the provider and passes it to the base fragment's injector, which assigns the mPresenter
 * field.
 */
package com.fs.edu.ui.learn;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.MyExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamFragment_MembersInjector implements MembersInjector<ExamFragment> {
  private final Provider<MyExamPresenter> mPresenterProvider;

  public ExamFragment_MembersInjector(Provider<MyExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamFragment> create(Provider<MyExamPresenter> mPresenterProvider) {
    return new ExamFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
