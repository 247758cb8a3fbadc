/*
 * Payment model for courses: wxAppPay and aliAppPay take the same order code and discount
 * arguments but return different stream types, and getCourseOrderByOrderNo looks up an order by
 * its number.
 */
package com.fs.edu.model;

import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.CourseOrderResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.CoursePayContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class CoursePayModel implements CoursePayContract.Model {

    /**
     * This returns a Flowable while aliAppPay returns an Observable, so callers handle two stream
     * types.
     */
    @Override
    public Flowable<WxPayResponseEntity> wxAppPay(String orderCode, Integer discounts) {
        return RetrofitClient.getInstance().getApi().wxAppPay(orderCode, discounts);
    }

    @Override
    public Observable<AlipayResponseEntity> aliAppPay(String orderCode, Integer discounts) {
        return RetrofitClient.getInstance().getApi().aliAppPay(orderCode, discounts);
    }

    @Override
    public Observable<CourseOrderResponse> getCourseOrderByOrderNo(String orderNo) {
        return RetrofitClient.getInstance().getApi().getCourseOrderByOrderNo(orderNo);
    }
}
