/*
 * Supplies a LearningTrajectoryActivity with its MyCourseStudyLogPresenter. injectMembers pulls
 * one presenter from the provider on each call and stores it through
 * BaseMvpActivity_MembersInjector.injectMPresenter. The activity's mPresenter must therefore be
 * injected, through initInject, before initView runs its first page request.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyCourseStudyLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningTrajectoryActivity_MembersInjector implements MembersInjector<LearningTrajectoryActivity> {
  private final Provider<MyCourseStudyLogPresenter> mPresenterProvider;

  public LearningTrajectoryActivity_MembersInjector(
      Provider<MyCourseStudyLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningTrajectoryActivity> create(
      Provider<MyCourseStudyLogPresenter> mPresenterProvider) {
    return new LearningTrajectoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningTrajectoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
