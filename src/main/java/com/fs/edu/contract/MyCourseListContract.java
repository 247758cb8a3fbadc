/*
 * Defines the MVP contract for a course study list screen, which also loads user info and requests
 * an exam for a course. Every Model call returns an Observable, and each response goes to the View
 * method of the same name.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.CourseStudyResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.UserResponse;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface MyCourseListContract {

    interface View extends BaseView {

        void getMyCourseStudyList(CourseStudyResponse courseStudyResponse);

        void getUserInfo(UserResponse userResponse);

        void courseGenGetUserExam(ExamResponse examResponse);
    }

    interface Model {

        /**
         * Filters the paged list by status and courseType as well as page number and size; all
         * four are boxed Integers.
         */
        Observable<CourseStudyResponse> getMyCourseStudyList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("status") Integer status, @Query("courseType") Integer courseType);

        Observable<UserResponse> getUserInfo();

        Observable<ExamResponse> courseGenGetUserExam(@Query("courseNo") String courseNo, @Query("mobile") String mobile);
    }

    interface Presenter {
        void getMyCourseStudyList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("status") Integer status, @Query("courseType") Integer courseType);

        void getUserInfo();

        void courseGenGetUserExam(@Query("courseNo") String courseNo, @Query("mobile") String mobile);
    }
}
