/*
 * Defines the MVP contract for a coin screen. It fetches user info with no arguments and a paged
 * coin log list by page number and size, and delivers each response to the View method of the same
 * name.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.UserCoinLogsResponse;
import com.fs.edu.bean.UserResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface MyCoinContract {

    interface View extends BaseView {

        void getUserInfo(UserResponse userResponse);

        void getUserCoinList(UserCoinLogsResponse userCoinLogsResponse);
    }

    interface Model {

        Observable<UserResponse> getUserInfo();

        Observable<UserCoinLogsResponse> getUserCoinList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    }

    interface Presenter {
        void getUserInfo();

        void getUserCoinList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    }
}
