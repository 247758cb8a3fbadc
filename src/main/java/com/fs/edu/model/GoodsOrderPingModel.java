/*
 * Model with a single call, pingOrder, which hands the GoodsOrderPingParam to the API unchanged
 * and returns the BaseEntity stream without subscribing.
 */
package com.fs.edu.model;

import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsOrderPingParam;
import com.fs.edu.contract.GoodsOrderPingContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class GoodsOrderPingModel implements GoodsOrderPingContract.Model {

    @Override
    public Observable<BaseEntity> pingOrder(GoodsOrderPingParam param) {
        return RetrofitClient.getInstance().getApi().pingOrder(param);
    }
}
