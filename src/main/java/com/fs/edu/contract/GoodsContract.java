/*
 * Declares the goods detail contract. The Model fetches a product by its Long id, pages its
 * comments and adds items to the cart. The View receives each result, and the Presenter takes the
 * same argument types with void returns.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsOrderPingResponse;
import com.fs.edu.bean.GoodsResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Query;

public interface GoodsContract {

    /**
     * addCart has the same signature as in the cart contract and sends a list of cart entries as
     * the body.
     */
    interface Model {
        //获取商品详情
        Observable<GoodsResponse> getGoodsDetails(@Query("goodsId") Long goodsId);

        //获取评论列表
        Observable<GoodsOrderPingResponse> getGoodsPingList(@Query("goodsId") Long goodsId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        //加入购物车
        Observable<BaseEntity> addCart(@Body List<GoodsCartParamEntity> goodsCartParamEntity);

    }

    interface View extends BaseView {

        void getGoodsDetails(GoodsResponse response);

        void getGoodsPingList(GoodsOrderPingResponse response);

        void addCart(BaseEntity response);

    }


    interface Presenter {

        void getGoodsDetails(@Query("goodsId") Long goodsId);

        void getGoodsPingList(@Query("goodsId") Long goodsId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        void addCart(@Body List<GoodsCartParamEntity> goodsCartParamEntity);

    }

}
