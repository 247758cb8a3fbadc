/*
 * Loads a page of the user's coupons for a MyCouponContract.View through a MyCouponModel. The
 * sequence is: attach check, showLoading, model request, then either deliver the response or
 * report the error, and finally hideLoading.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.UserCouponResponse;
import com.fs.edu.contract.MyCouponContract;
import com.fs.edu.model.MyCouponModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyCouponPresenter extends BasePresenter<MyCouponContract.View> implements MyCouponContract.Presenter {
    /**
     * Each presenter instance creates its own model instead of having one injected.
     */
    private MyCouponContract.Model model = new MyCouponModel();
    @Inject
    public MyCouponPresenter(BaseMvpActivity activity) {

    }

    @Override
    public void getUserCoupon(Integer pageNum, Integer pageSize) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // pageNum and pageSize go to the model unchanged and unchecked, so null values pass
        // through as well.
        model.getUserCoupon(pageNum,pageSize)
                .compose(RxScheduler.<UserCouponResponse>Obs_io_main ())
                .subscribe(new Consumer<UserCouponResponse>() {
                    @Override
                    public void accept(UserCouponResponse response) throws Exception {
                        mView.getUserCoupon(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Guards against a view that detached before the failure arrived; in that
                        // case both onError and hideLoading are skipped.
                        if (mView == null) return;
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
