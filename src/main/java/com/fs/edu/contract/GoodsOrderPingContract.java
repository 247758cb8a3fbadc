/*
 * Declares the order review contract, in which the Model sends a GoodsOrderPingParam as the
 * request body and the View receives the BaseEntity result of that single call.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsOrderPingParam;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 订单评论
 *
 */
public interface GoodsOrderPingContract {

    interface Model {
        Observable<BaseEntity> pingOrder(@Body GoodsOrderPingParam enity);
    }

    interface View extends BaseView {

        void pingOrder(BaseEntity response);

    }


    interface Presenter {
        void pingOrder(@Body GoodsOrderPingParam enity);
    }

}
