/*
 * Model for a single goods item: it fetches the item's details and its paged ping list and adds it
 * to the cart, passing each call to the API and returning it without subscribing.
 */
package com.fs.edu.model;

import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsOrderPingResponse;
import com.fs.edu.bean.GoodsResponse;
import com.fs.edu.contract.GoodsContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class GoodsModel implements GoodsContract.Model {

    @Override
    public Observable<GoodsResponse> getGoodsDetails(Long id) {
        return RetrofitClient.getInstance().getApi().getGoodsDetails(id);
    }

    /**
     * This is the same addCart API call as in GoodsCartModel, so an item added here takes the same
     * List form.
     */
    @Override
    public Observable<BaseEntity> addCart(List<GoodsCartParamEntity> param) {
        return RetrofitClient.getInstance().getApi().addCart(param);
    }

    @Override
    public Observable<GoodsOrderPingResponse> getGoodsPingList(Long id, Integer page, Integer limit) {
        return RetrofitClient.getInstance().getApi().getGoodsPingList(id, page, limit);
    }
}
