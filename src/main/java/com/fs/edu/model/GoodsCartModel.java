/*
 * Cart model: it fetches the cart and adds or deletes items by passing lists of
 * GoodsCartParamEntity to the API, returning each stream without subscribing.
 */
package com.fs.edu.model;

import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.contract.GoodsCartContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class GoodsCartModel implements GoodsCartContract.Model {

    @Override
    public Observable<GoodsCartResponse> getCartList() {
        return RetrofitClient.getInstance().getApi().getCartList();
    }

    /**
     * The whole list goes in one call; this method neither splits it nor checks it for empty or
     * duplicate entries.
     */
    @Override
    public Observable<BaseEntity> addCart(List<GoodsCartParamEntity> param) {
        return RetrofitClient.getInstance().getApi().addCart(param);
    }

    @Override
    public Observable<BaseEntity> delCart(List<GoodsCartParamEntity> param) {
        return RetrofitClient.getInstance().getApi().delCart(param);
    }
}
