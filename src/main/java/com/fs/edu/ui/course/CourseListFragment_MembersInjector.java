/*
 * Supplies a CourseListFragment with its CoursePresenter. Dagger calls injectMembers, which takes
 * a presenter from the provider and stores it through the base fragment's injector, so mPresenter
 * must be set before getData runs.
 */
package com.fs.edu.ui.course;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListFragment_MembersInjector implements MembersInjector<CourseListFragment> {
    private final Provider<CoursePresenter> mPresenterProvider;
    public CourseListFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseListFragment> create(Provider<CoursePresenter> mPresenterProvider) {
        return new CourseListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseListFragment instance) {
        // A presenter is fetched from the provider on each injection call, not once at
        // construction.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
