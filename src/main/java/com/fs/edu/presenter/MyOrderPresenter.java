/*
 * Turns each order request from the order screen into one asynchronous model call and sends the
 * outcome back to the attached view. Every public method follows the same sequence. It returns at
 * once when no view is attached, shows the loading indicator and subscribes to the model's stream
 * through an RxScheduler transformer. On success it passes the response to the matching view
 * method and hides loading; on failure it passes the throwable to onError and hides loading. The
 * only shared state is the view inherited from BasePresenter and the model built with the
 * presenter.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CourseOrderRefundParam;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.GoodsOrderFinishParam;
import com.fs.edu.bean.GoodsOrderRefundParam;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyGoodsOrderCancelParam;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.contract.MyOrderContract;
import com.fs.edu.model.MyOrderModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    /**
     * Built with new when the presenter is constructed rather than injected, so each presenter
     * instance owns its own MyOrderModel for its whole life.
     */
    private MyOrderContract.Model model = new MyOrderModel();

    @Inject
    public MyOrderPresenter() {
    }

    @Override
    public void getMyGoodsOrderList(HashMap<String, Object> params) {
        // Returning before showLoading means a detached presenter neither calls the model nor
        // touches the view, so no request is started at all.
        if (!isViewAttached()) return;
        // Shown before subscribing so the indicator covers the whole request; each of the two
        // callbacks below hides it again.
        mView.showLoading();
        // The params map goes to the model untouched; this presenter adds and checks no keys, so a
        // null or empty map is passed on as is.
        model.getMyGoodsOrderList(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<MyGoodsOrderResponse>() {
                    @Override
                    public void accept(final MyGoodsOrderResponse entity) throws Exception {
                        // The view receives the response before the indicator is hidden, so
                        // whatever the view does with the list runs while loading is still
                        // displayed.
                        mView.getMyGoodsOrderList(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure can arrive after the view has been cleared, so the error is
                        // only reported while mView is still set and is otherwise dropped without
                        // a trace.
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getMyCourseOrderList(HashMap<String, Object> params) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Same flow as the goods list, with the result routed to getMyCourseOrderList on the view.
        model.getMyCourseOrderList(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<MyCourseOrderResponse>() {
                    @Override
                    public void accept(final MyCourseOrderResponse entity) throws Exception {
                        mView.getMyCourseOrderList(entity);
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
    public void getDicts(String dictType) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // dictType is forwarded as given and the DictResponse goes to the view's getDicts;
        // UserInfoPresenter runs the identical call for its own view.
        model.getDicts(dictType)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<DictResponse>() {
                    @Override
                    public void accept(final DictResponse entity) throws Exception {
                        mView.getDicts(entity);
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
    public void getMyCourseOrderDetails(String orderId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // orderId is passed as a String without any check here; an empty or unknown id is left to
        // the model, and any failure it emits reaches onError below.
        model.getMyCourseOrderDetails(orderId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<MyCourseOrderDetailsResponse>() {
                    @Override
                    public void accept(final MyCourseOrderDetailsResponse entity) throws Exception {
                        mView.getMyCourseOrderDetails(entity);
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
    public void getMyGoodsOrderDetails(String orderId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Goods details follow the course-details flow, only with a different response type and
        // view callback.
        model.getMyGoodsOrderDetails(orderId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<MyGoodsOrderDetailsResponse>() {
                    @Override
                    public void accept(final MyGoodsOrderDetailsResponse entity) throws Exception {
                        mView.getMyGoodsOrderDetails(entity);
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
    public void cancelOrder(MyGoodsOrderCancelParam order) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Unlike every other call in this presenter, cancellation is composed with Flo_io_main
        // instead of Obs_io_main; the transformer has to fit the stream type the model returns, so
        // changing one means changing the other.
        model.cancelOrder(order)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        // The BaseEntity is handed over as is; judging from its contents whether
                        // the cancellation went through is left to the view.
                        mView.cancelOrder(entity);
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
    public void refundCourseOrder(CourseOrderRefundParam order) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Course refunds use Obs_io_main like the list and detail calls, and report through
        // refundCourseOrder on the view.
        model.refundCourseOrder(order)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.refundCourseOrder(entity);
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
    public void refundGoodsOrder(GoodsOrderRefundParam order) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Goods refunds take their own parameter type but share the refund flow and error handling
        // used for courses.
        model.refundGoodsOrder(order)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.refundGoodsOrder(entity);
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
    public void finishOrder(GoodsOrderFinishParam order) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Completing a goods order reports through finishOrder on the view, with the same success
        // and failure handling as the other order actions.
        model.finishOrder(order)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.finishOrder(entity);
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
