/*
 * Declares the shopping cart contract. The Model fetches the cart and adds or removes items, the
 * View receives each result, and the Presenter takes the same argument types with void returns.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

/**
 * 购物车
 *
 */
public interface GoodsCartContract {

    interface Model {
        //获取列表
        Observable<GoodsCartResponse> getCartList();

        //加入购物车
        Observable<BaseEntity> addCart(@Body List<GoodsCartParamEntity> goodsCartParamEntity);

        /**
         * Takes a list in the request body, so one call can remove several entries; the list type
         * is the same one addCart takes.
         */
        Observable<BaseEntity> delCart(@Body List<GoodsCartParamEntity> goodsCartParamEntity);

    }

    interface View extends BaseView {
        void getCartList(GoodsCartResponse response);

        void addCart(BaseEntity response);

        void delCart(BaseEntity response);

    }


    interface Presenter {
        //获取列表
        void getCartList();

        void addCart(@Body List<GoodsCartParamEntity> goodsCartParamEntity);

        void delCart(@Body List<GoodsCartParamEntity> goodsCartParamEntity);

    }

}
