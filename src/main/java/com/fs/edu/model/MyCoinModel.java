/*
 * Loads the user's coin log page by page together with the user's profile, both by forwarding to
 * the shared API and returning Observables.
 */
package com.fs.edu.model;

import com.fs.edu.bean.UserCoinLogsResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyCoinContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class MyCoinModel implements MyCoinContract.Model {

    @Override
    public Observable<UserCoinLogsResponse> getUserCoinList(Integer page, Integer pageSize) {
        // page and pageSize go on in that order, unchecked.
        return RetrofitClient.getInstance().getApi().getUserCoinList(page,pageSize);
    }

    @Override
    public Observable<UserResponse> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }
}
