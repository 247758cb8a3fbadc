/*
 * Defines the MVP contract for a paged user message list. The Model takes a page number and page
 * size, the Presenter mirrors that call, and the View receives the MsgResponse.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.MsgResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface MsgContract {

    interface View extends BaseView {

        void getUserMsg(MsgResponse msgResponse);
    }

    interface Model {
        Observable<MsgResponse> getUserMsg(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    }

    interface Presenter {
        void getUserMsg(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    }
}
