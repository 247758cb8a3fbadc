/*
 * Supplies a CourseOrderRefundActivity with its presenter. Each injectMembers call takes one
 * MyOrderPresenter from the Provider given at construction and passes it to the base class
 * injector, which stores it in the inherited mPresenter field used by initView and submit.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseOrderRefundActivity_MembersInjector implements MembersInjector<CourseOrderRefundActivity> {
    private final Provider<MyOrderPresenter> mPresenterProvider;

    public CourseOrderRefundActivity_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseOrderRefundActivity> create(Provider<MyOrderPresenter> mPresenterProvider) {
        return new CourseOrderRefundActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseOrderRefundActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
