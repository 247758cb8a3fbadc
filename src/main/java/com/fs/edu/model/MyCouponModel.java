package com.fs.edu.model;

import com.fs.edu.bean.UserCouponResponse;
import com.fs.edu.contract.MyCouponContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

/**
 * Fetches the user's coupons through the shared API and returns the Observable without
 * subscribing.
 */
public class MyCouponModel implements MyCouponContract.Model {

    @Override
    public Observable<UserCouponResponse> getUserCoupon(Integer page, Integer status) {
        // The second argument is a status filter, not a page size, so no page length is sent from
        // here, unlike the other paged calls in this package.
        return RetrofitClient.getInstance().getApi().getUserCoupon(page, status);
    }
}
