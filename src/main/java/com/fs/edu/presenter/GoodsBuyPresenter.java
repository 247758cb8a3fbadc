/*
 * Drives the goods purchase screen through GoodsBuyModel: it loads the goods being bought, creates
 * an order, requests wxAppPay or aliAppPay payment data, and fetches the default address. Every
 * method checks for an attached view, then shows loading and runs the model request through an
 * RxScheduler transformer. On success it passes the reply to the view method of the same name,
 * then hides loading. On failure it calls onError, then hides loading. Nothing is kept between
 * calls, so the caller must supply the pay calls' payOrderId itself.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.GoodsBuyCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.bean.GoodsCreatOrderParam;
import com.fs.edu.bean.GoodsCreatOrderResponse;
import com.fs.edu.bean.MyDetaulsAddressResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.GoodsBuyContract;
import com.fs.edu.model.GoodsBuyModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class GoodsBuyPresenter extends BasePresenter<GoodsBuyContract.View> implements GoodsBuyContract.Presenter {
    /**
     * Created once per presenter in the constructor and used by all five requests.
     */
    private GoodsBuyContract.Model model;

    @Inject
    public GoodsBuyPresenter() {
        model = new GoodsBuyModel();
    }

    /**
     * Sends the selection in goodsBuyCartParamEntity. The reply type is GoodsCartResponse, the
     * same type GoodsCartPresenter.getCartList delivers.
     */
    @Override
    public void getBuyGoodsList(GoodsBuyCartParamEntity goodsBuyCartParamEntity) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getBuyGoodsList(goodsBuyCartParamEntity)
                .compose(RxScheduler.<GoodsCartResponse>Obs_io_main())
                .subscribe(new Consumer<GoodsCartResponse>() {
                    @Override
                    public void accept(GoodsCartResponse goodsCartResponse) throws Exception {
                        mView.getBuyGoodsList(goodsCartResponse);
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
     * Submits goodsCreatOrderParam and gives the GoodsCreatOrderResponse to the view. Starting a
     * payment is left to a later wxAppPay or aliAppPay call.
     */
    @Override
    public void createOrder(GoodsCreatOrderParam goodsCreatOrderParam) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.createOrder(goodsCreatOrderParam)
                .compose(RxScheduler.<GoodsCreatOrderResponse>Obs_io_main())
                .subscribe(new Consumer<GoodsCreatOrderResponse>() {
                    @Override
                    public void accept(GoodsCreatOrderResponse goodsCreatOrderResponse) throws Exception {
                        mView.createOrder(goodsCreatOrderResponse);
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
     * This request is composed with RxScheduler.Flo_io_main, while every other request here uses
     * Obs_io_main. compose only accepts a transformer that fits the stream type model.wxAppPay
     * returns, so changing that return type means changing this line too.
     */
    @Override
    public void wxAppPay(String payOrderId, Integer orderType) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.wxAppPay(payOrderId, orderType)
                .compose(RxScheduler.<WxPayResponseEntity>Flo_io_main())
                .subscribe(new Consumer<WxPayResponseEntity>() {
                    @Override
                    public void accept(WxPayResponseEntity wxPayResponseEntity) throws Exception {
                        mView.wxAppPay(wxPayResponseEntity);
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
     * Same inputs as wxAppPay. The AlipayResponseEntity is passed to the view's aliAppPay
     * unchanged.
     */
    @Override
    public void aliAppPay(String payOrderId, Integer orderType) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.aliAppPay(payOrderId, orderType)
                .compose(RxScheduler.<AlipayResponseEntity>Obs_io_main())
                .subscribe(new Consumer<AlipayResponseEntity>() {
                    @Override
                    public void accept(AlipayResponseEntity alipayResponseEntity) throws Exception {
                        mView.aliAppPay(alipayResponseEntity);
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
     * Needs no input. The MyDetaulsAddressResponse is handed to the view's getDefaultAddress as
     * received.
     */
    @Override
    public void getDefaultAddress() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getDefaultAddress()
                .compose(RxScheduler.<MyDetaulsAddressResponse>Obs_io_main())
                .subscribe(new Consumer<MyDetaulsAddressResponse>() {
                    @Override
                    public void accept(MyDetaulsAddressResponse myAddressResponse) throws Exception {
                        mView.getDefaultAddress(myAddressResponse);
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
