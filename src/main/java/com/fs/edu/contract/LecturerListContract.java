/*
 * Declares the MVP contract for a lecturer list screen. The Model streams a dictionary lookup by
 * type and a paged lecturer list as RxJava Observables, the Presenter offers the same calls as
 * void methods, and the View gets each response through a method of the same name.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.LecturerResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface LecturerListContract {

    interface View extends BaseView {

        void getDicts(DictResponse dictResponse);

        void getLecturerList(LecturerResponse lecturerResponse);
    }

    interface Model {
        Observable<DictResponse> getDicts(@Query("dictType") String dictType);

        Observable<LecturerResponse> getLecturerList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("pageSize") String tag);
    }

    interface Presenter {
        void getDicts(@Query("dictType") String dictType);

        void getLecturerList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("pageSize") String tag);
    }
}
