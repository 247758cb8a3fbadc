/*
 * Handles course payment screens by passing trade numbers to CoursePayModel and forwarding each
 * reply to the view. Each method checks that the view is attached, shows loading and subscribes to
 * the model's request. On success it calls the view method of the same name and then hides
 * loading; on error it calls onError and hides loading, skipping both if the view reference is
 * null. wxAppPay is composed with Flo_io_main, while aliAppPay and the order lookup use
 * Obs_io_main, each matching the type the model returns.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.CourseOrderResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.CoursePayContract;
import com.fs.edu.model.CoursePayModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CoursePayPresenter extends BasePresenter<CoursePayContract.View> implements CoursePayContract.Presenter  {

    /**
     * Built in the constructor and shared by all three request methods.
     */
    private CoursePayContract.Model model;

    @Inject
    public CoursePayPresenter() {
        model = new CoursePayModel();
    }

    /**
     * tradeNo and payType reach the model unchanged; the presenter neither checks nor maps them,
     * so their meaning is set between the caller and the model.
     */
    @Override
    public void wxAppPay(String tradeNo, Integer payType) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.wxAppPay(tradeNo, payType)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<WxPayResponseEntity>() {
                    @Override
                    public void accept(WxPayResponseEntity wxPayResponseEntity) throws Exception {
                        // The view receives the payment response before loading is hidden;
                        // whatever is done with that response happens in the view, not here.
                        mView.wxAppPay(wxPayResponseEntity);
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
    public void aliAppPay(String tradeNo, Integer payType) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.aliAppPay(tradeNo, payType)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<AlipayResponseEntity>() {
                    @Override
                    public void accept(AlipayResponseEntity alipayResponseEntity) throws Exception {
                        mView.aliAppPay(alipayResponseEntity);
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

    /**
     * The presenter never calls this after wxAppPay or aliAppPay, so the view decides when to look
     * up an order by outTradeNo.
     */
    @Override
    public void getCourseOrderByOrderNo(String outTradeNo) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCourseOrderByOrderNo(outTradeNo)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CourseOrderResponse>() {
                    @Override
                    public void accept(CourseOrderResponse courseOrderResponse) throws Exception {
                        mView.getCourseOrderByOrderNo(courseOrderResponse);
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
