/*
 * Declares the contract for the video study screen. The Model fetches the period list,
 * dictionaries and user info, and sends the study-progress requests. The View has one callback per
 * request, and the Presenter takes the same argument types with void returns. The lifecycle calls
 * doStartPeriod, doStudyPeriod, doFinishPeriod and finishPeriod, along with updateStudyCurrentTime
 * and sendRedisPeriod, carry the same signatures as in the course contract.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CourseUpdateTimeParam;
import com.fs.edu.bean.CourseVideoPeriodResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.RedisPeriodParamEnity;
import com.fs.edu.bean.UserResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Query;

public interface CourseVideoContract {

    /**
     * Every request here returns an Observable. Among the progress calls, LiveSendMQ is typed
     * ExamResponse and the rest are typed BaseEntity.
     */
    interface Model {
        //获取课堂列表
        Observable<CourseVideoPeriodResponse> getCourseVideoPeriodList(@Query("orderNo") String orderNo);

        //获取字典
        Observable<DictResponse> getDicts(@Query("dictType") String dictType);

        //完成视频
        Observable<ExamResponse> LiveSendMQ(@Query("user_no") String user_no, @Query("period_id") Long period_id, @Query("ss") Integer ss, @Query("current_times") Integer current_times);

        //个人信息
        Observable<UserResponse> getUserInfo();

        //记录时长
        Observable<BaseEntity> updateStudyCurrentTime(@Body CourseUpdateTimeParam enity);

        //开始学习
        Observable<BaseEntity> doStartPeriod(@Query("periodId") Long periodId);

        //学习
        Observable<BaseEntity> doStudyPeriod(@Query("periodId") Long periodId);

        //结束
        Observable<BaseEntity> doFinishPeriod(@Query("periodId") Long periodId);

        //完成
        Observable<BaseEntity> finishPeriod(@Query("periodId") Long periodId);

        //发送在线MQ
        Observable<BaseEntity> sendRedisPeriod(@Body RedisPeriodParamEnity enity);

    }

    /**
     * Every study-progress callback takes a BaseEntity, so they share one handler shape.
     */
    interface View extends BaseView {

        void getCourseVideoPeriodList(CourseVideoPeriodResponse response);

        void getDicts(DictResponse response);

        void LiveSendMQ(BaseEntity response);

        void getUserInfo(UserResponse response);

        void updateStudyCurrentTime(BaseEntity response);

        void doStartPeriod(BaseEntity response);

        void doStudyPeriod(BaseEntity response);

        void doFinishPeriod(BaseEntity response);

        void finishPeriod(BaseEntity response);

        void sendRedisPeriod(BaseEntity response);
    }


    interface Presenter {
        void getCourseVideoPeriodList(@Query("courseNo") String courseNo);

        void getDicts(@Query("dictType") String dictType);

        /**
         * The user number, period id and the ss and current_times values are taken in the order
         * the Model call expects them.
         */
        void LiveSendMQ(@Query("user_no") String user_no, @Query("period_id") Long period_id, @Query("ss") Integer ss, @Query("current_times") Integer current_times);

        void getUserInfo();

        /**
         * The CourseUpdateTimeParam is sent whole, as the body of the time-recording request.
         */
        void updateStudyCurrentTime(@Body CourseUpdateTimeParam enity);

        void doStartPeriod(@Query("periodId") Long periodId);

        void doStudyPeriod(@Query("periodId") Long periodId);

        void doFinishPeriod(@Query("periodId") Long periodId);

        void finishPeriod(@Query("periodId") Long periodId);

        /**
         * The RedisPeriodParamEnity is passed on as a request body, with the same signature as in
         * the course contract.
         */
        void sendRedisPeriod(@Body RedisPeriodParamEnity enity);
    }

}
