/*
 * Declares the course feature's contract. The Model lists the course, order, comment, exam and
 * live-class requests, all as RxJava Observables, and the View has a callback for each. The
 * Presenter takes the same argument types and returns nothing. Most requests are keyed by a String
 * course number or a Long period id. The period calls doStartPeriod, doStudyPeriod, doFinishPeriod
 * and finishPeriod, plus updateStudyCurrentTime and sendRedisPeriod, reappear with identical
 * signatures in the video contract, so changing one usually means matching the other.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePeriodPingParam;
import com.fs.edu.bean.CoursePingEntity;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.CourseUpdateTimeParam;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LiveConfigParam;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.RedisPeriodParamEnity;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 课程功能
 */
public interface CourseContract {

    /**
     * Every request here returns an Observable, never a Flowable, so consumers subscribe with an
     * Observer.
     */
    interface Model {
        //课程分类
        Observable<CourseCategoryResponse> getCourseCategory();

        //课程列表
        Observable<CourseResponse> getCourseList(@QueryMap HashMap<String, Object> map);

        //我的课程列表
        Observable<MyCoursePeriodResponse> getMyCoursePeriodList(@Query("courseNo") String courseNo);

        /**
         * The same String course number also keys isBuy and the three order-creation calls, so all
         * of them address a course the same way.
         */
        Observable<CourseDetailsResponse> getCourseDetails(@Query("courseNo") String courseNo);

        /**
         * pageNum selects the page and pageSize its length; the certificate, goods and lecturer
         * lists use the same pair of paging keys.
         */
        Observable<CoursePingResponse> getCoursePingList(@Query("courseNo") String courseNo, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        //评论
        Observable<BaseEntity> pingCourse(@Body CoursePingEntity enity);

        //获取版本
        Observable<VersionResponseEntity> getVersion();

        /**
         * Looks up a dictionary by its dictType key, with the same signature as in the certificate
         * and video contracts.
         */
        Observable<DictResponse> getDicts(@Query("dictType") String dictType);

        //课程是否已经购买
        Observable<CourseIsBuyResponse> isBuy(@Query("courseNo") String courseNo);

        //创建课程订单
        Observable<CourseCreatOrderResponse> createOrder(@Query("courseNo") String courseNo);

        //创建课程订单 （增值服务）
        Observable<CourseCreatOrderResponse> createVipOrder(@Query("courseNo") String courseNo);

        //创建课程订单(免费课程)
        Observable<CourseCreatOrderResponse> createFreeOrder(@Query("courseNo") String courseNo);

        //课堂点评评论
        Observable<BaseEntity> pingCoursePeriod(@Body CoursePeriodPingParam enity);

        //审核
        Observable<CheckPeriodPingResponse> checkPeriodPing(@Query("periodId") Long periodId);

        //学习记录
        Observable<PeriodRecordResponse> getPeriodRecordList(@Query("periodId") Long periodId);

        //生成连接腾讯sdk签名
        Observable<TrtcSigResponse> getTlsSig(@Query("userId") String userId
                , @Query("versionType") String versionType, @Query("versionCode") String versionCode);

        //个人信息
        Observable<UserResponse> getUserInfo();

        //问卷
        Observable<ExamResponse> courseGenGetUserExam(@Query("courseNo") String courseNo, @Query("mobile") String mobile);

        //创建课程问卷
        Observable<ExamResponse> createExam(@Query("pagerId") Long paperId);

        //点击视频
        Observable<ExamResponse> LiveSendMQ(@Query("user_no") String user_no, @Query("period_id") Long period_id, @Query("ss") Integer ss, @Query("current_times") Integer current_times);

        //记录时长
        Observable<BaseEntity> updateStudyCurrentTime(@Body CourseUpdateTimeParam enity);

        //当前在线人数
        Observable<BaseEntity> GetOnlineUserNumber(@Query("periodId") Long periodId);

        //直播点赞
        Observable<ExamResponse> LiveSendLiveMQ(@Query("user_no") String user_no, @Query("period_id") Long period_id, @Query("ss") Integer ss, @Query("current_times") Integer current_times);

        //获取直播Period
        Observable<LivePeriodResponse> getLivePeriod(@Query("periodId") Long periodId);

        //参与直播
        Observable<BaseEntity> joinLivePeriod(@Query("periodId") Long periodId);

        //开始学习
        Observable<BaseEntity> doStartPeriod(@Query("periodId") Long periodId);

        //学习
        Observable<BaseEntity> doStudyPeriod(@Query("periodId") Long periodId);

        //结束
        Observable<BaseEntity> doFinishPeriod(@Query("periodId") Long periodId);

        //完成
        Observable<BaseEntity> finishPeriod(@Query("periodId") Long periodId);

        //获取配置
        Observable<LiveConfigResponse> getLiveConfig(@Body LiveConfigParam enity);

        //发送在线MQ
        Observable<BaseEntity> sendRedisPeriod(@Body RedisPeriodParamEnity enity);

    }

    /**
     * The four period lifecycle callbacks and sendRedisPeriod carry only a BaseEntity, so a View
     * can tell them apart only by which method was called.
     */
    interface View extends BaseView {

        void getCourseCategory(CourseCategoryResponse response);

        void getCourseList(CourseResponse response);

        void getMyCoursePeriodList(MyCoursePeriodResponse response);

        void getCourseDetails(CourseDetailsResponse response);

        void getCoursePingList(CoursePingResponse response);

        void pingCourse(BaseEntity response);

        void getVersion(VersionResponseEntity response);

        void getDicts(DictResponse response);

        void isBuy(CourseIsBuyResponse response);

        /**
         * createOrder, createVipOrder and createFreeOrder all deliver a CourseCreatOrderResponse,
         * so one handler shape serves all three order kinds.
         */
        void createOrder(CourseCreatOrderResponse response);

        void createVipOrder(CourseCreatOrderResponse response);

        void createFreeOrder(CourseCreatOrderResponse response);

        void pingCoursePeriod(BaseEntity response);

        void checkPeriodPing(CheckPeriodPingResponse response);

        void getPeriodRecordList(PeriodRecordResponse response);

        /**
         * Receives the signature produced for the userId, versionType and versionCode passed to
         * getTlsSig.
         */
        void getTlsSig(TrtcSigResponse response);

        void getUserInfo(UserResponse response);

        void courseGenGetUserExam(ExamResponse response);

        void createExam(ExamResponse response);

        void LiveSendMQ(BaseEntity response);

        void updateStudyCurrentTime(BaseEntity response);

        void GetOnlineUserNumber(BaseEntity response);

        void LiveSendLiveMQ(BaseEntity response);

        /**
         * Joining the period is reported separately through joinLivePeriod.
         */
        void getLivePeriod(LivePeriodResponse response);

        void joinLivePeriod(BaseEntity response);

        void doStartPeriod(BaseEntity response);

        void doStudyPeriod(BaseEntity response);

        void doFinishPeriod(BaseEntity response);

        void finishPeriod(BaseEntity response);

        void getLiveConfig(LiveConfigResponse response);

        //发送在线MQ
        void sendRedisPeriod(BaseEntity response);

    }


    /**
     * Each method takes exactly the argument types of its same-named Model request.
     */
    interface Presenter {

        void getCourseCategory();

        /**
         * Each map entry becomes one query parameter under its key, so which filters are sent
         * depends wholly on what the caller puts in the map.
         */
        void getCourseList(@QueryMap HashMap<String, Object> map);

        void getMyCoursePeriodList(@Query("courseNo") String courseNo);

        void getCourseDetails(@Query("courseNo") String courseNo);

        void getCoursePingList(@Query("courseNo") String courseNo, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        void pingCourse(@Body CoursePingEntity enity);

        //获取版本
        void getVersion();

        void getDicts(@Query("dictType") String dictType);

        void isBuy(@Query("courseNo") String courseNo);

        void createOrder(@Query("courseNo") String courseNo);

        void createVipOrder(@Query("courseNo") String courseNo);

        void createFreeOrder(@Query("courseNo") String courseNo);

        void pingCoursePeriod(@Body CoursePeriodPingParam enity);

        void checkPeriodPing(@Query("periodId") Long periodId);

        void getPeriodRecordList(@Query("periodId") Long periodId);

        /**
         * The three values travel as separate String query parameters.
         */
        void getTlsSig(@Query("userId") String userId, @Query("versionType") String versionType, @Query("versionCode") String versionCode);

        void getUserInfo();

        void courseGenGetUserExam(@Query("courseNo") String courseNo, @Query("mobile") String mobile);

        /**
         * The value is sent under the key pagerId, which is what the request carries, not the Java
         * parameter name paperId.
         */
        void createExam(@Query("pagerId") Long paperId);

        /**
         * Sends the user number, the period id and two Integer values under snake_case keys
         * (user_no, period_id, ss, current_times). The other period calls use the camelCase key
         * periodId instead.
         */
        void LiveSendMQ(@Query("user_no") String user_no, @Query("period_id") Long period_id, @Query("ss") Integer ss, @Query("current_times") Integer current_times);

        void updateStudyCurrentTime(@Body CourseUpdateTimeParam enity);

        void GetOnlineUserNumber(@Query("periodId") Long periodId);

        /**
         * Takes the same four arguments and keys as LiveSendMQ.
         */
        void LiveSendLiveMQ(@Query("user_no") String user_no, @Query("period_id") Long period_id, @Query("ss") Integer ss, @Query("current_times") Integer current_times);

        void getLivePeriod(@Query("periodId") Long periodId);

        void joinLivePeriod(@Query("periodId") Long periodId);

        /**
         * Like the other lifecycle calls, this takes only the period id.
         */
        void doStartPeriod(@Query("periodId") Long periodId);

        void doStudyPeriod(@Query("periodId") Long periodId);

        void doFinishPeriod(@Query("periodId") Long periodId);

        void finishPeriod(@Query("periodId") Long periodId);
        /**
         * Sends the whole LiveConfigParam as the request body rather than as query values.
         */
        void getLiveConfig(@Body LiveConfigParam enity);

        /**
         * Has the same signature as sendRedisPeriod in the video contract.
         */
        void sendRedisPeriod(@Body RedisPeriodParamEnity enity);
    }


}
