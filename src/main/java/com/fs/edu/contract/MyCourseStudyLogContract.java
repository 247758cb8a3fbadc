/*
 * Defines the MVP contract for a paged course study log list and for joining a live period by its
 * Long id. Both Model calls return Observables, and joining reports only a BaseEntity to the View.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.MyCourseStudyLogResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface MyCourseStudyLogContract {

    interface View extends BaseView {

        void getMyCourseStudyLogList(MyCourseStudyLogResponse myCourseStudyLogResponse);

        void joinLivePeriod(BaseEntity baseEntity);
    }

    interface Model {

        Observable<MyCourseStudyLogResponse> getMyCourseStudyLogList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        Observable<BaseEntity> joinLivePeriod(@Query("periodId") Long periodId);
    }

    interface Presenter {
        void getMyCourseStudyLogList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        void joinLivePeriod(@Query("periodId") Long periodId);
    }
}
