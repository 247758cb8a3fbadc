/*
 * Fetches the home screen's advertisement list and index data and passes each to the attached
 * view. Both methods check that a view is attached, show loading, request from the model with
 * RxScheduler.Obs_io_main applied, and then either deliver the response or report the error. Each
 * request ends with its own hideLoading call, so when a caller starts both, the indicator can be
 * hidden by whichever finishes first while the other is still loading.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.AdvResponse;
import com.fs.edu.bean.IndexResponse;
import com.fs.edu.contract.HomeContract;
import com.fs.edu.model.HomeModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Created in the constructor and used by both requests.
     */
    private HomeContract.Model model;

    @Inject
    public HomePresenter(){
        this.model = new HomeModel();
    }

    @Override
    public void getAdvList() {
        // Returns without showing loading or requesting anything when no view is attached.
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getAdvList()
             .compose(RxScheduler.Obs_io_main())
             .subscribe(new Consumer<AdvResponse>() {
                 @Override
                 public void accept(AdvResponse advResponse) throws Exception {
                     mView.getAdvList(advResponse);
                     // Hiding loading follows the delivery of the result, so it runs after the
                     // view has handled the advertisement list.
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
    public void getIndexData() {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // Independent of getAdvList, this request can run at the same time as it.
        model.getIndexData()
             .compose(RxScheduler.Obs_io_main())
             .subscribe(new Consumer<IndexResponse>() {
                 @Override
                 public void accept(IndexResponse indexResponse) throws Exception {
                     mView.getIndexData(indexResponse);
                     mView.hideLoading();
                 }
             }, new Consumer<Throwable>() {
                 @Override
                 public void accept(Throwable e) throws Exception {
                     // The error is reported only while the view reference is still set.
                     if (mView != null) {
                         mView.onError(e);
                         mView.hideLoading();
                     }
                 }
             });
    }
}
