/*
 * Declares the mall list contract. The Model fetches the cart count, the categories and a filtered
 * goods list, the View receives each result, and the Presenter issues the same requests with void
 * returns.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.GoodsCartCountResponse;
import com.fs.edu.bean.GoodsCateResponse;
import com.fs.edu.bean.GoodsListResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.QueryMap;

/**
 * 商城列表
 *
 */
public interface GoodsListContract {

    interface Model {
        //获取购物车数量
        Observable<GoodsCartCountResponse> getCartCount();
        //获取商家分类
        Observable<GoodsCateResponse> getGoodsCategory();


        //获取商家列表
        Observable<GoodsListResponse> getGoodsList(@QueryMap HashMap<String, Object> map);

    }

    interface View extends BaseView {

        //获取购物车数量
        void getCartCount(GoodsCartCountResponse response);
        //获取商家分类
        void getGoodsCategory(GoodsCateResponse response);

        void getGoodsList(GoodsListResponse response);

    }


    interface Presenter {

        //获取购物车数量
        void getCartCount();
        //获取商家分类
        void getGoodsCategory();

        /**
         * Each map entry becomes one query parameter under its key, so filtering and paging depend
         * on the keys the caller puts in the map.
         */
        void getGoodsList(@QueryMap HashMap<String, Object> map);

    }

}
