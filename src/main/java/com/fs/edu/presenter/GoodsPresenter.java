/*
 * Loads one goods item's details, adds entries to the cart, and pages through reviews for an item,
 * forwarding each reply to the attached view. All three methods share one pattern. Each returns
 * early if no view is attached, shows loading, and requests from the model with
 * RxScheduler.Obs_io_main applied. It then delivers the response or the error and hides loading.
 * They share only the model, and each call subscribes independently, so this class does not order
 * overlapping requests against one another.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsOrderPingResponse;
import com.fs.edu.bean.GoodsResponse;
import com.fs.edu.contract.GoodsContract;
import com.fs.edu.model.GoodsModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class GoodsPresenter extends BasePresenter<GoodsContract.View> implements GoodsContract.Presenter {

    /**
     * Set once in the constructor and shared by the details, cart and review requests.
     */
    private GoodsContract.Model model;

    @Inject
    public GoodsPresenter(){
        this.model = new GoodsModel();
    }

    @Override
    public void getGoodsDetails(Long id) {
        // Without an attached view the request is skipped entirely, with no loading shown and no
        // callback.
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The id goes to the model unchanged, since this class does not check it for null.
        model.getGoodsDetails(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<GoodsResponse>() {
                    @Override
                    public void accept(GoodsResponse response) throws Exception {
                        mView.getGoodsDetails(response);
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
    public void addCart(List<GoodsCartParamEntity> param) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The whole list is handed to the model in one call, and the response is passed to the
        // view's addCart callback.
        model.addCart(param)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity response) throws Exception {
                        mView.addCart(response);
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
    public void getGoodsPingList(Long id, Integer pageNo, Integer pageSize) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The id, pageNo and pageSize are forwarded as given, and this class does not validate the
        // paging values.
        model.getGoodsPingList(id,pageNo,pageSize)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<GoodsOrderPingResponse>() {
                    @Override
                    public void accept(GoodsOrderPingResponse response) throws Exception {
                        mView.getGoodsPingList(response);
                        // Loading is hidden after the view has received the page, just as in the
                        // other two methods.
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
