/*
 * Home screen model: getAdvList and getIndexData are two independent API calls, each returned as
 * an Observable that the caller has not subscribed to and can run alone or combine.
 */
package com.fs.edu.model;

import com.fs.edu.bean.AdvResponse;
import com.fs.edu.bean.IndexResponse;
import com.fs.edu.contract.HomeContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<AdvResponse> getAdvList() {
        return RetrofitClient.getInstance().getApi().getAdvList();
    }

    @Override
    public Observable<IndexResponse> getIndexData() {
        return RetrofitClient.getInstance().getApi().getIndexData();
    }
}
