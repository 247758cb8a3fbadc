/*
 * Model for the goods list: the category list, the filtered goods list and the cart count each map
 * to one API call, returned without subscribing.
 */
package com.fs.edu.model;

import com.fs.edu.bean.GoodsCartCountResponse;
import com.fs.edu.bean.GoodsCateResponse;
import com.fs.edu.bean.GoodsListResponse;
import com.fs.edu.contract.GoodsListContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class GoodsListModel implements GoodsListContract.Model {

    @Override
    public Observable<GoodsCateResponse> getGoodsCategory() {
        return RetrofitClient.getInstance().getApi().getGoodsCategory();
    }

    /**
     * The map is passed on as the caller built it, so its entries alone decide the parameters the
     * request carries.
     */
    @Override
    public Observable<GoodsListResponse> getGoodsList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getGoodsList(params);
    }

    @Override
    public Observable<GoodsCartCountResponse> getCartCount() {
        return RetrofitClient.getInstance().getApi().getCartCount();
    }
}
