/*
 * Handles the user's goods and course orders: paged lists built from caller maps, details by order
 * number, cancel, refunds, finishing and dictionary lookups. Each method takes the API from
 * RetrofitClient and returns its stream untouched. cancelOrder returns a Flowable while every
 * other method returns an Observable, so callers subscribe to it with the Flowable type.
 */
package com.fs.edu.model;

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
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;

public class MyOrderModel implements MyOrderContract.Model {

    @Override
    public Observable<MyGoodsOrderResponse> getMyGoodsOrderList(HashMap<String, Object> param) {
        // The param map is sent as given; filters and paging live in whatever keys the caller puts
        // in it.
        return RetrofitClient.getInstance().getApi().getMyGoodsOrderList(param);
    }

    @Override
    public Observable<MyCourseOrderResponse> getMyCourseOrderList(HashMap<String, Object> param) {
        return RetrofitClient.getInstance().getApi().getMyCourseOrderList(param);
    }

    @Override
    public Observable<DictResponse> getDicts(String dictType) {
        // Also forwarded by LecturerListModel and UserInfoModel, so the same dictType strings work
        // in all three.
        return RetrofitClient.getInstance().getApi().getDicts(dictType);
    }

    @Override
    public Observable<MyCourseOrderDetailsResponse> getMyCourseOrderDetails(String orderNo) {
        // Order numbers are Strings and pass through unchecked.
        return RetrofitClient.getInstance().getApi().getMyCourseOrderDetails(orderNo);
    }

    @Override
    public Observable<MyGoodsOrderDetailsResponse> getMyGoodsOrderDetails(String orderNo) {
        return RetrofitClient.getInstance().getApi().getMyGoodsOrderDetails(orderNo);
    }

    @Override
    public Flowable<BaseEntity> cancelOrder(MyGoodsOrderCancelParam param) {
        // The only Flowable in this class; it takes a goods-order cancel param.
        return RetrofitClient.getInstance().getApi().cancelOrder(param);
    }

    @Override
    public Observable<BaseEntity> refundCourseOrder(CourseOrderRefundParam param) {
        // Course and goods refunds use separate param types and separate API calls, so a course
        // order cannot be refunded through refundGoodsOrder.
        return RetrofitClient.getInstance().getApi().refundCourseOrder(param);
    }

    @Override
    public Observable<BaseEntity> refundGoodsOrder(GoodsOrderRefundParam param) {
        return RetrofitClient.getInstance().getApi().refundGoodsOrder(param);
    }

    @Override
    public Observable<BaseEntity> finishOrder(GoodsOrderFinishParam param) {
        // Finishing takes GoodsOrderFinishParam, so it applies to goods orders only, and the reply
        // is just a BaseEntity.
        return RetrofitClient.getInstance().getApi().finishOrder(param);
    }
}
