/*
 * Fetches the user's messages a page at a time by passing page and pageSize to the shared API and
 * returning its Observable unchanged.
 */
package com.fs.edu.model;

import com.fs.edu.bean.MsgResponse;
import com.fs.edu.contract.MsgContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class MsgModel implements MsgContract.Model {

    @Override
    public Observable<MsgResponse> getUserMsg(Integer page, Integer pageSize) {
        return RetrofitClient.getInstance().getApi().getUserMsg(page,pageSize);
    }
}
