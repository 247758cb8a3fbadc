/*
 * Handles start-up requests for the main screen: a version check, a scene-based web login and the
 * system config. Each method gets the API from RetrofitClient and returns its stream untouched,
 * leaving subscription and error handling to the caller.
 */
package com.fs.edu.model;

import com.fs.edu.bean.ConfigResponse;
import com.fs.edu.bean.QrResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.MainContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class MainModel implements MainContract.Model {

    @Override
    public Observable<VersionResponseEntity> getVersion() {
        return RetrofitClient.getInstance().getApi().getVersion();
    }

    @Override
    public Flowable<QrResponse> loginByWeb(String sceneId) {
        // Unlike its two neighbours, this returns a Flowable, and the sceneId string is passed on
        // without checks.
        return RetrofitClient.getInstance().getApi().loginByWeb(sceneId);
    }

    @Override
    public Observable<ConfigResponse> getSysConfig() {
        return RetrofitClient.getInstance().getApi().getSysConfig();
    }
}
