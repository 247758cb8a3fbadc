/*
 * Defines the MVP contract for a paged list of the user's coupons. A single Model call takes page
 * number and size, the Presenter mirrors it, and the View receives a UserCouponResponse.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.UserCouponResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface MyCouponContract {

    interface View extends BaseView {

        void getUserCoupon(UserCouponResponse userCouponResponse);
    }

    interface Model {

        Observable<UserCouponResponse> getUserCoupon(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    }

    interface Presenter {

        void getUserCoupon(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    }
}
