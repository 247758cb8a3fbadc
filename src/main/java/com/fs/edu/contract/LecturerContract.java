/*
 * Declares the lecturer contract. The Model fetches a lecturer's details, courses and paged
 * comments, all keyed by a String lecturer number. The View receives each result, and the
 * Presenter takes the same argument types with void returns.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.LecturerCourseResponse;
import com.fs.edu.bean.LecturerDetailsResponse;
import com.fs.edu.bean.LecturerPingResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface LecturerContract {

    /**
     * All three requests are keyed by lecturerNo; only the comment list also takes paging
     * arguments.
     */
    interface Model {
        //获取讲师详情
        Observable<LecturerDetailsResponse> getLecturerDetails(@Query("lecturerNo") String lecturerNo);

        //获取讲师的课程
        Observable<LecturerCourseResponse> getLecturerCourse(@Query("lecturerNo") String lecturerNo);

        //获取讲师的评论
        Observable<LecturerPingResponse> getLecturerPingList(@Query("lecturerNo") String lecturerNo, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    }

    interface View extends BaseView {

        void getLecturerDetails(LecturerDetailsResponse response);

        void getLecturerCourse(LecturerCourseResponse response);

        void getLecturerPingList(LecturerPingResponse response);

    }


    interface Presenter {

        void getLecturerDetails(@Query("lecturerNo") String lecturerNo);

        void getLecturerCourse(@Query("lecturerNo") String lecturerNo);

        /**
         * pageNum and pageSize go straight through to the Model's paged comment request.
         */
        void getLecturerPingList(@Query("lecturerNo") String lecturerNo, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    }

}
