/*
 * Defines the MVP contract for goods and course orders: paged lists filtered by a query map,
 * details looked up by order number, cancelling, finishing and refunding, plus a dictionary lookup
 * by type. Each change call sends a dedicated parameter object as the body and returns only a
 * BaseEntity. cancelOrder is the one Model call that returns a Flowable; the rest return
 * Observables.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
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

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MyOrderContract {

    interface View extends BaseView {

        void getMyGoodsOrderList(MyGoodsOrderResponse myGoodsOrderResponse);

        void getMyCourseOrderList(MyCourseOrderResponse myCourseOrderResponse);

        void getMyGoodsOrderDetails(MyGoodsOrderDetailsResponse myGoodsOrderDetailsResponse);

        void getMyCourseOrderDetails(MyCourseOrderDetailsResponse myCourseOrderDetailsResponse);

        void cancelOrder(BaseEntity baseEntity);

        void finishOrder(BaseEntity baseEntity);

        void refundGoodsOrder(BaseEntity baseEntity);

        void refundCourseOrder(BaseEntity baseEntity);

        void getDicts(DictResponse dictResponse);
    }

    interface Model {

        /**
         * Both list calls take a HashMap whose entries are sent as query parameters, so the caller
         * chooses the paging and filter keys.
         */
        Observable<MyGoodsOrderResponse> getMyGoodsOrderList(@QueryMap HashMap<String, Object> query);

        Observable<MyCourseOrderResponse> getMyCourseOrderList(@QueryMap HashMap<String, Object> query);

        /**
         * The Java parameter is named id, but it fills the orderNo query parameter; both details
         * calls take the order number as a String.
         */
        Observable<MyGoodsOrderDetailsResponse> getMyGoodsOrderDetails(@Query("orderNo") String id);

        Observable<MyCourseOrderDetailsResponse> getMyCourseOrderDetails(@Query("orderNo") String id);

        Flowable<BaseEntity> cancelOrder(@Body MyGoodsOrderCancelParam myGoodsOrderCancelParam);

        Observable<BaseEntity> finishOrder(@Body GoodsOrderFinishParam goodsOrderFinishParam);

        /**
         * Goods and course refunds use separate parameter types and separate View callbacks, even
         * though both return a BaseEntity.
         */
        Observable<BaseEntity> refundGoodsOrder(@Body GoodsOrderRefundParam goodsOrderRefundParam);

        Observable<BaseEntity> refundCourseOrder(@Body CourseOrderRefundParam courseOrderRefundParam);

        Observable<DictResponse> getDicts(@Query("dictType") String dictType);
    }

    interface Presenter {
        void getMyGoodsOrderList(@QueryMap HashMap<String, Object> query);

        void getMyCourseOrderList(@QueryMap HashMap<String, Object> query);

        void getMyGoodsOrderDetails(@Query("orderNo") String id);

        void getMyCourseOrderDetails(@Query("orderNo") String id);

        void cancelOrder(@Body MyGoodsOrderCancelParam myGoodsOrderCancelParam);

        void finishOrder(@Body GoodsOrderFinishParam goodsOrderFinishParam);

        void refundGoodsOrder(@Body GoodsOrderRefundParam goodsOrderRefundParam);

        void refundCourseOrder(@Body CourseOrderRefundParam courseOrderRefundParam);

        void getDicts(@Query("dictType") String dictType);
    }
}
