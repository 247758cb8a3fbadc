/*
 * Backs the address screens: it lists, adds, updates and deletes the user's addresses and loads
 * the province, city and area lists, all through one MyAddressModel. Every method checks the view,
 * calls showLoading and subscribes to the model's stream through RxScheduler's Obs_io_main. It
 * then passes the result to the view method of the same name and calls hideLoading, or calls
 * onError and then hideLoading on failure. The region-list methods take no arguments, so this
 * class passes no province or city into the next request.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.bean.MyAddressResponse;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.contract.MyAddressContract;
import com.fs.edu.model.MyAddressModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyAddressPresenter extends BasePresenter<MyAddressContract.View> implements MyAddressContract.Presenter {

    /**
     * Shared by all seven requests; created with the presenter, not supplied by the constructor.
     */
    private MyAddressContract.Model model  = new MyAddressModel();

    /**
     * Requires a BaseMvpActivity from the injector, which MyAddressPresenter_Factory supplies from
     * its provider.
     */
    @Inject
    public MyAddressPresenter(BaseMvpActivity activity) {
    }

    @Override
    public void getAddressList(Integer page, Integer pageSize) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // page and pageSize pass to the model unchanged; no paging state is held here, so the
        // caller chooses which page to request next.
        model.getAddressList(page, pageSize).compose(RxScheduler.<MyAddressResponse>Obs_io_main())
                .subscribe(new Consumer<MyAddressResponse>() {
                    @Override
                    public void accept(MyAddressResponse entity) throws Exception {
                        mView.getAddressList(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reports the error only while mView is set; after onError, hideLoading
                        // clears the indicator that showLoading raised.
                        if (mView != null){
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getProvinceList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The ProvinceResponse is handed to the view's getProvinceList; nothing is cached, so each
        // call makes a new request.
        model.getProvinceList().compose(RxScheduler.<ProvinceResponse>Obs_io_main())
                .subscribe(new Consumer<ProvinceResponse>() {
                    @Override
                    public void accept(ProvinceResponse entity) throws Exception {
                        mView.getProvinceList(entity);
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
    public void getCityList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // No province is sent to the model, so the model alone decides which cities come back.
        model.getCityList().compose(RxScheduler.<CityResponse>Obs_io_main())
                .subscribe(new Consumer<CityResponse>() {
                    @Override
                    public void accept(CityResponse entity) throws Exception {
                        mView.getCityList(entity);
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
    public void getAreaList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // As with getCityList, no parent region is passed, so the AreaResponse depends only on the
        // model.
        model.getAreaList().compose(RxScheduler.<AreaResponse>Obs_io_main())
                .subscribe(new Consumer<AreaResponse>() {
                    @Override
                    public void accept(AreaResponse entity) throws Exception {
                        mView.getAreaList(entity);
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
    public void delAddress(Long id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The id goes to the model as a boxed Long. On success the view gets the BaseEntity reply,
        // and the address list is not reloaded here.
        model.delAddress(id).compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.delAddress(entity);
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
    public void addAddress(MyAddressEntity addressEntity) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The MyAddressEntity is passed to the model as given, with none of its fields checked
        // here; the BaseEntity reply goes to the view's addAddress.
        model.addAddress(addressEntity).compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.addAddress(entity);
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
    public void updateAddress(MyAddressEntity addressEntity) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Same call shape and entity type as addAddress; which record changes is determined by the
        // entity's contents and the model, not by this method.
        model.updateAddress(addressEntity).compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.updateAddress(entity);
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
