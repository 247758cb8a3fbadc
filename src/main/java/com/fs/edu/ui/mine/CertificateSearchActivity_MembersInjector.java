/*
 * Supplies a CertificateSearchActivity with its presenter. Each injectMembers call takes one
 * CertPresenter from the Provider given at construction and passes it to the base class injector,
 * which stores it in the inherited mPresenter field that initView later calls.
 */
package com.fs.edu.ui.mine;

import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.presenter.CertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateSearchActivity_MembersInjector implements MembersInjector<CertificateSearchActivity> {
    private final Provider<CertPresenter> mPresenterProvider;

    public CertificateSearchActivity_MembersInjector(Provider<CertPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CertificateSearchActivity> create(Provider<CertPresenter> mPresenterProvider) {
        return new CertificateSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CertificateSearchActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
