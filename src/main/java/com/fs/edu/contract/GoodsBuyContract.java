/*
 * Declares the order confirmation contract. The Model loads the default delivery address and the
 * goods being bought, submits the order, and starts a WeChat or Alipay payment. The View has one
 * callback per request, and the Presenter repeats the Model's argument types with void returns.
 * The payment calls take an order number and order type, the same pair used in the course payment
 * contract.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.GoodsBuyCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.bean.GoodsCreatOrderParam;
import com.fs.edu.bean.GoodsCreatOrderResponse;
import com.fs.edu.bean.MyDetaulsAddressResponse;
import com.fs.edu.bean.WxPayResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Query;

/**
 * 确认订单
 *
 */
public interface GoodsBuyContract {

    /**
     * getBuyGoodsList and createOrder send their whole parameter object as the request body, while
     * the payment calls pass individual keyed values.
     */
    interface Model {
        //微信支付
        Flowable<WxPayResponseEntity> wxAppPay(@Field("orderNo") String orderNo, @Field("orderType") Integer orderType);

        //支付宝支付
        Observable<AlipayResponseEntity> aliAppPay(@Query("orderNo") String orderNo, @Field("orderType") Integer orderType);

        //默认收获地址
        Observable<MyDetaulsAddressResponse> getDefaultAddress();

        //要购买的商品列表
        Observable<GoodsCartResponse> getBuyGoodsList(@Body GoodsBuyCartParamEntity enity);

        //提交订单
        Observable<GoodsCreatOrderResponse> createOrder(@Body GoodsCreatOrderParam enity);
    }

    interface View extends BaseView {

        void wxAppPay(WxPayResponseEntity response);

        void aliAppPay(AlipayResponseEntity response);

        void getDefaultAddress(MyDetaulsAddressResponse response);

        void getBuyGoodsList(GoodsCartResponse response);

        void createOrder(GoodsCreatOrderResponse response);

    }


    interface Presenter {

        void getDefaultAddress();

        //微信支付
        void wxAppPay(@Field("orderNo") String orderNo, @Field("orderType") Integer orderType);

        void aliAppPay(@Query("orderNo") String orderNo, @Field("orderType") Integer orderType);

        /**
         * Returns nothing; the goods list arrives through the View's getBuyGoodsList callback.
         */
        void getBuyGoodsList(@Body GoodsBuyCartParamEntity enity);

        void createOrder(@Body GoodsCreatOrderParam enity);
    }

}
