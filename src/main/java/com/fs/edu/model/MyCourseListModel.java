/*
 * Supplies the course list screen: the paged list of courses being studied, the user's exam for a
 * course and the user profile. Each call goes straight to the shared API and returns its
 * Observable unchanged.
 */
package com.fs.edu.model;

import com.fs.edu.bean.CourseStudyResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyCourseListContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class MyCourseListModel implements MyCourseListContract.Model {

    @Override
    public Observable<CourseStudyResponse> getMyCourseStudyList(Integer page, Integer pageSize, Integer is_renew, Integer is_short) {
        // is_renew and is_short are boxed Integers passed through as given, so null is forwarded
        // rather than replaced by a default.
        return RetrofitClient.getInstance().getApi().getMyCourseStudyList(page,pageSize,is_renew,is_short);
    }

    @Override
    public Observable<ExamResponse> courseGenGetUserExam(String courseId, String kType) {
        // The same call with the same argument order appears in MyExamModel; courseId comes first,
        // then kType.
        return RetrofitClient.getInstance().getApi().courseGenGetUserExam(courseId,kType);
    }

    @Override
    public Observable<UserResponse> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }
}
