/*
 * Declares the course payment contract. The Model starts a WeChat or Alipay payment for an order
 * number and order type, and looks up a course order by its number. The View receives each result,
 * and the Presenter repeats the Model's argument types with void returns.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.CourseOrderResponse;
import com.fs.edu.bean.WxPayResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.Query;

public interface CoursePayContract {
    /**
     * wxAppPay returns a Flowable while the other two return Observables, so their consumers
     * subscribe with different consumer types.
     */
    interface Model {
        //微信支付
        Flowable<WxPayResponseEntity> wxAppPay(@Field("orderNo") String orderNo, @Field("orderType") Integer orderType);

        //支付宝支付
        Observable<AlipayResponseEntity> aliAppPay(@Query("orderNo") String orderNo, @Field("orderType") Integer orderType);

        //根据订单号，查询课程订单
        Observable<CourseOrderResponse> getCourseOrderByOrderNo(@Query("orderNo") String orderNo);

    }

    interface View extends BaseView {
        void wxAppPay(WxPayResponseEntity response);

        void aliAppPay(AlipayResponseEntity response);

        void getCourseOrderByOrderNo(CourseOrderResponse response);

    }


    interface Presenter {
        //微信支付
        void wxAppPay(@Field("orderNo") String orderNo, @Field("orderType") Integer orderType);

        //支付宝支付
        void aliAppPay(@Query("orderNo") String orderNo, @Field("orderType") Integer orderType);

        //根据订单号，查询课程订单
        void getCourseOrderByOrderNo(@Query("orderNo") String orderNo);
    }

}
