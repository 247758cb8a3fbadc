/*
 * Model for buying goods: it passes the cart selection lookup, order creation, both payment calls
 * and the default address query to RetrofitClient.getInstance().getApi(), returning each stream
 * without subscribing.
 */
package com.fs.edu.model;

import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.GoodsBuyCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.bean.GoodsCreatOrderParam;
import com.fs.edu.bean.GoodsCreatOrderResponse;
import com.fs.edu.bean.MyDetaulsAddressResponse;
import com.fs.edu.bean.WxPayResponseEntity;
import com.fs.edu.contract.GoodsBuyContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class GoodsBuyModel implements GoodsBuyContract.Model {

    @Override
    public Observable<GoodsCartResponse> getBuyGoodsList(GoodsBuyCartParamEntity param) {
        return RetrofitClient.getInstance().getApi().getBuyGoodsList(param);
    }

    /**
     * This takes a GoodsCreatOrderParam, while CourseModel's createOrder passes a course id
     * string, so the two reach different overloads of the API method.
     */
    @Override
    public Observable<GoodsCreatOrderResponse> createOrder(GoodsCreatOrderParam param) {
        return RetrofitClient.getInstance().getApi().createOrder(param);
    }

    /**
     * These are the same wxAppPay and aliAppPay calls as in CoursePayModel, with the same split
     * between Flowable and Observable.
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
    public Observable<MyDetaulsAddressResponse> getDefaultAddress() {
        return RetrofitClient.getInstance().getApi().getDefaultAddress();
    }
}
