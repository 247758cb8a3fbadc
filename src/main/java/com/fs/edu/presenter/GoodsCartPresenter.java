/*
 * Backs the cart screen with three GoodsCartModel requests: list the cart, add entries and delete
 * entries. Each returns early when no view is attached; otherwise it shows loading and subscribes
 * through RxScheduler.Obs_io_main. On success it calls the view method of the same name before
 * hideLoading. On failure it calls onError first. Add and delete reply with a plain BaseEntity and
 * reload nothing themselves, so the view has to call getCartList again to show the changed cart.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.contract.GoodsCartContract;
import com.fs.edu.model.GoodsCartModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class GoodsCartPresenter extends BasePresenter<GoodsCartContract.View> implements GoodsCartContract.Presenter {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    private GoodsCartContract.Model model;

    @Inject
    public GoodsCartPresenter() {
        model = new GoodsCartModel();
    }

    /**
     * Takes no arguments and hands the full GoodsCartResponse to the view's getCartList.
     */
    @Override
    public void getCartList() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getCartList()
                .compose(RxScheduler.<GoodsCartResponse>Obs_io_main())
                .subscribe(new Consumer<GoodsCartResponse>() {
                    @Override
                    public void accept(GoodsCartResponse goodsCartResponse) throws Exception {
                        mView.getCartList(goodsCartResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * The whole list goes out in one request. No size or null check is made here, so an empty list
     * is still passed to the model.
     */
    @Override
    public void addCart(List<GoodsCartParamEntity> goodsCartParamEntity) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.addCart(goodsCartParamEntity)
                .compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.addCart(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Takes the same list type as addCart. Its reply reaches only the view's delCart, so add and
     * delete results stay apart.
     */
    @Override
    public void delCart(List<GoodsCartParamEntity> goodsCartParamEntity) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.delCart(goodsCartParamEntity)
                .compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.delCart(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
