/*
 * Runs three server calls for the main screen: a version lookup, a web login by QR code and a
 * system config fetch. Each follows the same sequence: return early without a view, call
 * showLoading, and subscribe to the MainContract.Model stream through an RxScheduler transformer.
 * The result then goes to the matching mView method, or the Throwable goes to onError, and
 * hideLoading runs in both cases. The model is a MainModel created with the presenter.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.ConfigResponse;
import com.fs.edu.bean.QrResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.MainContract;
import com.fs.edu.model.MainModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * One MainModel per presenter, built at field initialisation rather than taken from the
     * constructor.
     */
    private MainContract.Model model  = new MainModel();

    /**
     * Requires a BaseMvpActivity from the injector, which MainPresenter_Factory obtains from its
     * provider on every get.
     */
    @Inject
    public MainPresenter(BaseMvpActivity activity) {
    }


    @Override
    public void getVersion() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // VersionResponseEntity is handed to the view's getVersion unchanged; this presenter
        // neither inspects nor keeps it.
        model.getVersion().compose(RxScheduler.<VersionResponseEntity>Obs_io_main())
                .subscribe(new Consumer<VersionResponseEntity>() {
                    @Override
                    public void accept(VersionResponseEntity entity) throws Exception {
                        mView.getVersion(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same null guard as each error path in this class: with mView unset the
                        // error is dropped and no hideLoading call is made.
                        if (mView != null){
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void loginByWeb(String qrCode) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Unlike the other two calls in this class, loginByWeb goes through Flo_io_main; the
        // scanned qrCode string is sent as is, and the QrResponse reaches the view's loginByWeb.
        model.loginByWeb(qrCode).compose(RxScheduler.<QrResponse>Flo_io_main())
                .subscribe(new Consumer<QrResponse>() {
                    @Override
                    public void accept(QrResponse entity) throws Exception {
                        mView.loginByWeb(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null){
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getSysConfig() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // ConfigResponse goes straight to the view's getSysConfig; nothing is cached, so each call
        // makes a new request.
        model.getSysConfig().compose(RxScheduler.<ConfigResponse>Obs_io_main())
                .subscribe(new Consumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse entity) throws Exception {
                        mView.getSysConfig(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null){
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
