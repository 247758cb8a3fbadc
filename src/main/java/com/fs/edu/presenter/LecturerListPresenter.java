/*
 * Loads a paged lecturer list filtered by a type string and dictionary entries for a type, and
 * delivers each to the attached view. Both methods return at once when no view is attached.
 * Otherwise they show loading and request from the model with RxScheduler.Obs_io_main applied. On
 * success or failure they update the view and then hide loading.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.LecturerResponse;
import com.fs.edu.contract.LecturerListContract;
import com.fs.edu.model.LecturerListModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LecturerListPresenter extends BasePresenter<LecturerListContract.View> implements LecturerListContract.Presenter {

    /**
     * Set once in the constructor and shared by the lecturer list and dictionary requests.
     */
    private LecturerListContract.Model model;

    @Inject
    public LecturerListPresenter(){
        this.model = new LecturerListModel();
    }

    @Override
    public void getLecturerList(Integer pageNo, Integer pageSize, String type) {
        // With no attached view the method returns before any loading state or request.
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The pageNo, pageSize and type values are passed through unchanged, so a null type
        // reaches the model as null.
        model.getLecturerList(pageNo,pageSize,type)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<LecturerResponse>() {
                    @Override
                    public void accept(LecturerResponse response) throws Exception {
                        mView.getLecturerList(response);
                        // Loading is hidden after the view receives the list page.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getDicts(String type) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The same type-string pattern as the list request, here used to fetch dictionary entries.
        model.getDicts(type)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<DictResponse>() {
                    @Override
                    public void accept(DictResponse response) throws Exception {
                        mView.getDicts(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are passed to the view only while it is still set, and loading is
                        // hidden in the same branch.
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
