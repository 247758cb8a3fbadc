/*
 * Supplies the lecturer list screen with data. Each method fetches the shared API through
 * RetrofitClient.getInstance().getApi() on every call and returns that API's RxJava Observable
 * unchanged. Nothing is subscribed here, so the caller chooses threads, subscribes and handles
 * errors.
 */
package com.fs.edu.model;

import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.LecturerResponse;
import com.fs.edu.contract.LecturerListContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class LecturerListModel implements LecturerListContract.Model {

    @Override
    public Observable<LecturerResponse> getLecturerList(Integer page, Integer pageSize, String userId) {
        // page, pageSize and userId are passed on unchecked and in this order, so a null or
        // out-of-range value reaches the API exactly as the caller gave it.
        return RetrofitClient.getInstance().getApi().getLecturerList(page,pageSize,userId);
    }

    @Override
    public Observable<DictResponse> getDicts(String dictType) {
        // The same dictionary lookup is also forwarded by MyOrderModel and UserInfoModel, so one
        // dictType string serves all three.
        return RetrofitClient.getInstance().getApi().getDicts(dictType);
    }
}
