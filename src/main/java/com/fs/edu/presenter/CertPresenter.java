/*
 * Connects the certificate screens to CertModel. Each public method first checks that a view is
 * attached and shows a loading indicator. It then asks the model for a reactive request, passes it
 * through an RxScheduler transformer and subscribes with two consumers. On success, the typed
 * response goes to the view method of the same name and loading is hidden; on error, the Throwable
 * goes to onError and loading is hidden. The only state is the model built in the constructor and
 * the view reference kept by BasePresenter, so a view must be attached before any call does work.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CertEditAddressParam;
import com.fs.edu.bean.CertInfoEntity;
import com.fs.edu.bean.CertInfoResponse;
import com.fs.edu.bean.CertResponse;
import com.fs.edu.bean.CertSearchResponse;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.contract.CertContract;
import com.fs.edu.model.CertModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class CertPresenter extends BasePresenter<CertContract.View> implements CertContract.Presenter {

    /**
     * Created once in the constructor and reused for every request; because it is not a
     * constructor parameter, the Dagger factory has no way to supply a different model.
     */
    private CertContract.Model model;

    @Inject
    public CertPresenter() {
        model = new CertModel();
    }

    @Override
    public void getProvinceList() {
        // Returning before showLoading means a detached view never receives a loading indicator
        // that no callback would later hide.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getProvinceList()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<ProvinceResponse>() {
                    @Override
                    public void accept(ProvinceResponse provinceResponse) throws Exception {
                        // The view gets the response before loading is hidden; if this callback
                        // throws, RxJava routes the exception to the error consumer below, which
                        // then reports it and hides loading.
                        mView.getProvinceList(provinceResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The view may have been detached while the request was in flight, so
                        // attachment is checked again before any view method is called.
                        if (!isViewAttached()) return;
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }


    /**
     * Same flow as getProvinceList.
     */
    @Override
    public void getCityList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCityList()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CityResponse>() {
                    @Override
                    public void accept(CityResponse cityResponse) throws Exception {
                        mView.getCityList(cityResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Guards on the view reference being null, so an error that arrives after
                        // the view is released touches no UI.
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getAreaList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getAreaList()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<AreaResponse>() {
                    @Override
                    public void accept(AreaResponse areaResponse) throws Exception {
                        mView.getAreaList(areaResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * pageNum and pageSize are boxed Integers passed to the model unchanged, so a null is
     * forwarded as is rather than replaced with a default.
     */
    @Override
    public void getMyCert(Integer pageNum, Integer pageSize) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getMyCert(pageNum, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CertResponse>() {
                    @Override
                    public void accept(CertResponse certResponse) throws Exception {
                        // Only the page just fetched goes to the view; nothing here merges it with
                        // earlier pages, so any list accumulation belongs to the view.
                        mView.getMyCert(certResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getMyCertInfo() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getMyCertInfo()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CertInfoResponse>() {
                    @Override
                    public void accept(CertInfoResponse certInfoResponse) throws Exception {
                        mView.getMyCertInfo(certInfoResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * params is forwarded without checks, so any validation of the CertInfoEntity has to happen
     * before this call or inside the model.
     */
    @Override
    public void updateCertInfo(CertInfoEntity params) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.updateCertInfo(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        // The presenter does not inspect the returned BaseEntity; the view
                        // receives it exactly as the model emitted it.
                        mView.updateCertInfo(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * code is passed through unchanged to choose which dictionary the model fetches, and the
     * DictResponse goes to the view's getDicts.
     */
    @Override
    public void getDicts(String code) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getDicts(code)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<DictResponse>() {
                    @Override
                    public void accept(DictResponse dictResponse) throws Exception {
                        mView.getDicts(dictResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * part must arrive as a finished multipart body part; this method only forwards it, so the
     * field name, file name and content type are all fixed by the caller.
     */
    @Override
    public void uploadFile(MultipartBody.Part part) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.uploadFile(part)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<UploadResponseEntity>() {
                    @Override
                    public void accept(UploadResponseEntity uploadResponseEntity) throws Exception {
                        mView.uploadFile(uploadResponseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void updateAddress(CertEditAddressParam params) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.updateAddress(params)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.updateAddress(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * languageType is forwarded unchanged to the model, and the resulting CertSearchResponse is
     * handed to the view's getCertList.
     */
    @Override
    public void getCertList(String languageType) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCertList(languageType)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CertSearchResponse>() {
                    @Override
                    public void accept(CertSearchResponse certSearchResponse) throws Exception {
                        mView.getCertList(certSearchResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
