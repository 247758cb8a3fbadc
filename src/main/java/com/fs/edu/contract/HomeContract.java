/*
 * Declares the home screen contract. The Model fetches the index data and the advertisement list,
 * the View receives each result, and the Presenter starts both requests without arguments.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.AdvResponse;
import com.fs.edu.bean.IndexResponse;

import io.reactivex.Observable;

/**
 * 首页
 *
 */
public interface HomeContract {

    interface Model {
        Observable<IndexResponse> getIndexData();

        Observable<AdvResponse> getAdvList();
    }

    interface View extends BaseView {

        void getIndexData(IndexResponse response);

        void getAdvList(AdvResponse response);

    }


    interface Presenter {

        void getIndexData();

        void getAdvList();

    }

}
