/*
 * Loads goods categories, a goods list built from a parameter map, and the cart count, and hands
 * each result to the attached view. Every public method follows the same order. It checks that a
 * view is attached, shows loading, and asks the model for an observable with
 * RxScheduler.Obs_io_main applied. On success it passes the response to the view and hides
 * loading. On failure it reports the error and hides loading. The model is the only state the
 * methods share, and each call starts its own subscription.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.GoodsCartCountResponse;
import com.fs.edu.bean.GoodsCateResponse;
import com.fs.edu.bean.GoodsListResponse;
import com.fs.edu.contract.GoodsListContract;
import com.fs.edu.model.GoodsListModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class GoodsListPresenter extends BasePresenter<GoodsListContract.View> implements GoodsListContract.Presenter {

    /**
     * Assigned once in the constructor and reused by every request, since nothing else in the
     * class reassigns it.
     */
    private GoodsListContract.Model model;

    /**
     * Dagger builds the presenter through this no-argument constructor, while the model is created
     * here directly rather than injected.
     */
    @Inject
    public GoodsListPresenter(){
        this.model = new GoodsListModel();
    }

    @Override
    public void getGoodsCategory() {
        // With no view attached the method returns before showing loading or calling the model, so
        // the view receives no callback at all.
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getGoodsCategory()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<GoodsCateResponse>() {
            @Override
            public void accept(GoodsCateResponse response) throws Exception {
                mView.getGoodsCategory(response);
                // Loading is hidden only after the view has been given the response, so the
                // indicator stays up while the view handles the result.
                mView.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // The failure path reports the error and hides loading only while mView is still
                // set; otherwise the error is dropped here.
                if (mView != null) {
                    mView.onError(e);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void getGoodsList(HashMap<String, Object> param) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The map is handed to the model exactly as received; no keys are added, removed or
        // checked in this class.
        model.getGoodsList(param)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<GoodsListResponse>() {
                    @Override
                    public void accept(GoodsListResponse response) throws Exception {
                        mView.getGoodsList(response);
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
    public void getCartCount() {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // Uses the same guard, loading and result order as the two methods above, only for the
        // cart count.
        model.getCartCount()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<GoodsCartCountResponse>() {
                    @Override
                    public void accept(GoodsCartCountResponse response) throws Exception {
                        mView.getCartCount(response);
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
}
