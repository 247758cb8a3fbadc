/*
 * Submits an order review described by a GoodsOrderPingParam and passes the BaseEntity reply to
 * the attached view. pingOrder first checks that a view is attached and shows loading. It then
 * sends the request through the model with RxScheduler.Obs_io_main applied, and either delivers
 * the reply or reports the error, hiding loading in both cases.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsOrderPingParam;
import com.fs.edu.contract.GoodsOrderPingContract;
import com.fs.edu.model.GoodsOrderPingModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 评价
 */

public class GoodsOrderPingPresenter extends BasePresenter<GoodsOrderPingContract.View> implements GoodsOrderPingContract.Presenter {

    /**
     * Created once in the constructor and used for every submission.
     */
    private GoodsOrderPingContract.Model model;

    @Inject
    public GoodsOrderPingPresenter(){
        this.model = new GoodsOrderPingModel();
    }
    @Override
    public void pingOrder(GoodsOrderPingParam goodsOrderPingParam) {
        // If no view is attached, nothing is sent and no loading indicator is shown.
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.pingOrder(goodsOrderPingParam)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity response) throws Exception {
                        mView.pingOrder(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            // The error branch still hides loading, so a failed submission does
                            // not leave the indicator showing.
                            mView.hideLoading();
                        }
                    }
                });
    }

}
