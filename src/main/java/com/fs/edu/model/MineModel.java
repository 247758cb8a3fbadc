/*
 * Feeds the "mine" screen with the user's profile and their newest course study. Both calls go
 * straight to the shared API and return an Observable that the caller subscribes to.
 */
package com.fs.edu.model;

import com.fs.edu.bean.MyNewCourseStueyResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MineContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class MineModel implements MineContract.Model {

    @Override
    public Observable<UserResponse> getUserInfo() {
        // The same getUserInfo endpoint is forwarded by several models in this package, so they
        // all receive one UserResponse type.
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    @Override
    public Observable<MyNewCourseStueyResponse> getMyNewCourseStudy() {
        return RetrofitClient.getInstance().getApi().getMyNewCourseStudy();
    }
}
