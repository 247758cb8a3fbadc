/*
 * Supplies CoursePingActivity's presenter through Dagger: the provider given at creation is kept,
 * and each injectMembers call asks it for a CoursePresenter that the base activity's injector
 * assigns.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePingActivity_MembersInjector implements MembersInjector<CoursePingActivity> {
    private final Provider<CoursePresenter> mPresenterProvider;

    public CoursePingActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CoursePingActivity> create(Provider<CoursePresenter> mPresenterProvider) {
        return new CoursePingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CoursePingActivity instance) {
        // The provider is queried on every call, so whether instances are shared depends on how it
        // is scoped.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
