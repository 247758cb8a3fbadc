/*
 * Supplies a CourseLiveActivity with its CoursePresenter. Dagger calls injectMembers, which takes
 * a presenter from the provider and stores it through the base activity's injector, so the
 * activity can use mPresenter afterwards.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseLiveActivity_MembersInjector implements MembersInjector<CourseLiveActivity> {
    private final Provider<CoursePresenter> mPresenterProvider;
    public CourseLiveActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseLiveActivity> create(Provider<CoursePresenter> mPresenterProvider) {
        return new CourseLiveActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseLiveActivity instance) {
        // A presenter is fetched from the provider on each injection call, not once at
        // construction.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
