/*
 * Dagger members injector that fills the presenter of a SearchLectuerActivity. create wraps a
 * provider of LecturerListPresenter, and each injectMembers call takes a fresh value from that
 * provider and hands it to the shared base-activity presenter setter.
 */
package com.fs.edu.ui;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.LecturerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLectuerActivity_MembersInjector implements MembersInjector<SearchLectuerActivity> {
  private final Provider<LecturerListPresenter> mPresenterProvider;

  public SearchLectuerActivity_MembersInjector(Provider<LecturerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchLectuerActivity> create(
      Provider<LecturerListPresenter> mPresenterProvider) {
    return new SearchLectuerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchLectuerActivity instance) {
    // A new provider lookup is made per injected instance, so whether instances are shared depends
    // on the provider's own scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
