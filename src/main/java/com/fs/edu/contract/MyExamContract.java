/*
 * Defines the MVP contract for the exam flow: loading user info and exam categories, listing exams
 * by category, and creating, applying for and starting an exam. It continues with submitting
 * answers and finishing, then reading results, answer analysis and error items. The start and
 * result calls take an examNo string, while applying, creating and listing take Long ids, so
 * callers need both forms. Every Model call returns an Observable; the Presenter mirrors each one
 * with a void method, and the View has a callback of the same name for each response.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamDoItemParamEntity;
import com.fs.edu.bean.ExamFinishParamEntity;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.ExamStartSubmitParamEntity;
import com.fs.edu.bean.UserResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MyExamContract {

    interface View extends BaseView {

        void getUserInfo(UserResponse userResponse);

        void getExamCate(ExamCategoryResponse examCategoryResponse);

        void getExamList(ExamPagerResponse examPagerResponse);

        void startExam(ExamStartResponse examStartResponse);

        void examApplyForExam(ExamResponse examResponse);

        void doItems(BaseEntity baseEntity);

        void finishExam(BaseEntity baseEntity);

        void getExamResult(ExamResultResponse examResultResponse);

        void getExamResultItems(ExamAnalysisResponse examAnalysisResponse);

        void getExamResultErrorItems(ExamAnalysisResponse examAnalysisResponse);

        void getMyExamList(ExamListResponse examListResponse);

        void createExam(ExamResponse examResponse);

        void createNextExam(ExamResponse examResponse);

        void startSubmitExam(ExamStartResponse examStartResponse);


        void courseGenGetUserExam(ExamResponse examResponse);

        void getMyCourseStudyExamList(ExamListResponse examListResponse);
    }

    interface Model {

        Observable<UserResponse> getUserInfo();

        Observable<ExamCategoryResponse> getExamCate();

        Observable<ExamPagerResponse> getExamList(@Query("categoryId") Long categoryId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        Observable<ExamStartResponse> startExam(@Query("examNo") String examNo);

        Observable<ExamResponse> examApplyForExam(@Query("examId") Long examId);

        /**
         * Sends answers as an ExamDoItemParamEntity body and gets back only a BaseEntity, the same
         * type as finishExam. Result data comes from its own ExamResultResponse and
         * ExamAnalysisResponse calls.
         */
        Observable<BaseEntity> doItems(@Body ExamDoItemParamEntity examDoItemParamEntity);

        Observable<BaseEntity> finishExam(@Body ExamFinishParamEntity examFinishParamEntity);

        Observable<ExamResultResponse> getExamResult(@Query("examNo") String examNo);

        /**
         * This call and getExamResultErrorItems share the examNo argument and the
         * ExamAnalysisResponse type, so the View tells the two apart only by which callback
         * receives the response.
         */
        Observable<ExamAnalysisResponse> getExamResultItems(@Query("examNo") String examNo);

        Observable<ExamAnalysisResponse> getExamResultErrorItems(@Query("examNo") String examNo);

        Observable<ExamListResponse> getMyExamList(@QueryMap HashMap<String, Object> query);

        /**
         * Returns the same ExamStartResponse type as startExam, but takes a whole parameter entity
         * as the body instead of an examNo.
         */
        Observable<ExamStartResponse> startSubmitExam(@Body ExamStartSubmitParamEntity examStartSubmitParamEntity);


        Observable<ExamListResponse> getMyCourseStudyExamList(@QueryMap HashMap<String, Object> query);

        /**
         * createExam starts from a pagerId, while createNextExam starts from an existing examId.
         * Both yield an ExamResponse, as do examApplyForExam and courseGenGetUserExam.
         */
        Observable<ExamResponse> createExam(@Query("pagerId") Long pagerId);

        Observable<ExamResponse> createNextExam(@Query("examId") Long examId);

        /**
         * Same signature as in MyCourseListContract: a courseNo string and a mobile string.
         */
        Observable<ExamResponse> courseGenGetUserExam(@Query("courseNo") String courseNo, @Query("mobile") String mobile);
    }

    interface Presenter {
        void getUserInfo();

        void getExamCate();

        void getExamList(@Query("categoryId") Long categoryId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        void startExam(@Query("examNo") String examNo);

        void examApplyForExam(@Query("examId") Long examId);

        void doItems(@Body ExamDoItemParamEntity examDoItemParamEntity);

        void finishExam(@Body ExamFinishParamEntity examFinishParamEntity);

        void getExamResult(@Query("examNo") String examNo);

        void getExamResultItems(@Query("examNo") String examNo);

        void getExamResultErrorItems(@Query("examNo") String examNo);

        void getMyExamList(@QueryMap HashMap<String, Object> query);

        void startSubmitExam(@Body ExamStartSubmitParamEntity examStartSubmitParamEntity);

        void getMyCourseStudyExamList(@QueryMap HashMap<String, Object> query);

        void createExam(@Query("pagerId") Long pagerId);

        void createNextExam(@Query("examId") Long examId);

        void courseGenGetUserExam(@Query("courseNo") String courseNo, @Query("mobile") String mobile);
    }
}
