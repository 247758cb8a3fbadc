/*
 * Model behind the course screens: every method passes its arguments unchanged to a RetrofitClient
 * API and returns that call's Observable. It neither subscribes nor chooses threads, leaving both
 * to the caller. Most calls use getApi(). The two MQ sends go through getApiW(), and the online
 * user count goes through getApiOL(), so they reach whatever separate API objects those accessors
 * return. The client singleton is looked up on every call instead of being held in a field.
 */
package com.fs.edu.model;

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
import com.fs.edu.contract.CourseContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class CourseModel implements CourseContract.Model {

    @Override
    public Observable<CourseCategoryResponse> getCourseCategory() {
        return RetrofitClient.getInstance().getApi().getCourseCategory();
    }

    @Override
    public Observable<CourseResponse> getCourseList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getCourseList(params);
    }

    @Override
    public Observable<CourseDetailsResponse> getCourseDetails(String id) {
        return RetrofitClient.getInstance().getApi().getCourseDetails(id);
    }

    @Override
    public Observable<CoursePingResponse> getCoursePingList(String courseId, Integer page, Integer limit) {
        return RetrofitClient.getInstance().getApi().getCoursePingList(courseId, page, limit);
    }

    @Override
    public Observable<ExamResponse> courseGenGetUserExam(String id, String type) {
        return RetrofitClient.getInstance().getApi().courseGenGetUserExam(id, type);
    }

    @Override
    public Observable<UserResponse> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    @Override
    public Observable<CourseIsBuyResponse> isBuy(String courseId) {
        return RetrofitClient.getInstance().getApi().isBuy(courseId);
    }

    /**
     * The argument goes to the same getDicts call that CertModel and CourseVideoModel pass a key
     * to.
     */
    @Override
    public Observable<DictResponse> getDicts(String courseId) {
        return RetrofitClient.getInstance().getApi().getDicts(courseId);
    }

    /**
     * joinLivePeriod and getLivePeriod both take a Long period id, and a null id is passed through
     * without a check here.
     */
    @Override
    public Observable<BaseEntity> joinLivePeriod(Long periodId) {
        return RetrofitClient.getInstance().getApi().joinLivePeriod(periodId);
    }

    @Override
    public Observable<LivePeriodResponse> getLivePeriod(Long periodId) {
        return RetrofitClient.getInstance().getApi().getLivePeriod(periodId);
    }

    @Override
    public Observable<MyCoursePeriodResponse> getMyCoursePeriodList(String cid) {
        return RetrofitClient.getInstance().getApi().getMyCoursePeriodList(cid);
    }

    @Override
    public Observable<BaseEntity> pingCourse(CoursePingEntity param) {
        return RetrofitClient.getInstance().getApi().pingCourse(param);
    }

    /**
     * Unlike most methods here, this one goes through getApiW(); the four arguments are forwarded
     * in their declared order.
     */
    @Override
    public Observable<ExamResponse> LiveSendMQ(String liveId, Long periodId, Integer type, Integer isSimulate) {
        return RetrofitClient.getInstance().getApiW().LiveSendMQ(liveId, periodId, type, isSimulate);
    }

    /**
     * Same signature and getApiW() route as LiveSendMQ, but it calls a separate API method, so the
     * two are not interchangeable.
     */
    @Override
    public Observable<ExamResponse> LiveSendLiveMQ(String liveId, Long periodId, Integer type, Integer isSimulate) {
        return RetrofitClient.getInstance().getApiW().LiveSendLiveMQ(liveId, periodId, type, isSimulate);
    }


    /**
     * CourseVideoModel makes the same sendRedisPeriod call, so a change to its parameter type
     * affects both models.
     */
    @Override
    public Observable<BaseEntity> sendRedisPeriod(RedisPeriodParamEnity param) {
        return RetrofitClient.getInstance().getApi().sendRedisPeriod(param);
    }

    @Override
    public Observable<VersionResponseEntity> getVersion() {
        return RetrofitClient.getInstance().getApi().getVersion();
    }


    /**
     * finishPeriod, doStartPeriod and doFinishPeriod are three distinct API calls that each take a
     * period id; changing one leaves the others as they are.
     */
    @Override
    public Observable<BaseEntity> finishPeriod(Long pid) {
        return RetrofitClient.getInstance().getApi().finishPeriod(pid);
    }

    /**
     * This is the only call in this file routed through getApiOL().
     */
    @Override
    public Observable<BaseEntity> GetOnlineUserNumber(Long pid) {
        return RetrofitClient.getInstance().getApiOL().GetOnlineUserNumber(pid);
    }

    @Override
    public Observable<PeriodRecordResponse> getPeriodRecordList(Long pid) {
        return RetrofitClient.getInstance().getApi().getPeriodRecordList(pid);
    }

    /**
     * createFreeOrder, createVipOrder and createOrder each take a course id and return
     * CourseCreatOrderResponse, but each calls a different API method; the caller picks which one
     * to use.
     */
    @Override
    public Observable<CourseCreatOrderResponse> createFreeOrder(String courseId) {
        return RetrofitClient.getInstance().getApi().createFreeOrder(courseId);
    }

    @Override
    public Observable<CourseCreatOrderResponse> createVipOrder(String courseId) {
        return RetrofitClient.getInstance().getApi().createVipOrder(courseId);
    }

    @Override
    public Observable<CourseCreatOrderResponse> createOrder(String courseId) {
        return RetrofitClient.getInstance().getApi().createOrder(courseId);
    }

    /**
     * This returns an ExamResponse, the same type as courseGenGetUserExam and the MQ sends, so
     * callers read one response type from all of them.
     */
    @Override
    public Observable<ExamResponse> createExam(Long pid) {
        return RetrofitClient.getInstance().getApi().createExam(pid);
    }

    @Override
    public Observable<BaseEntity> doStudyPeriod(Long periodId) {
        return RetrofitClient.getInstance().getApi().doStudyPeriod(periodId);
    }


    @Override
    public Observable<LiveConfigResponse> getLiveConfig(LiveConfigParam param) {
        return RetrofitClient.getInstance().getApi().getLiveConfig(param);
    }

    @Override
    public Observable<BaseEntity> pingCoursePeriod(CoursePeriodPingParam param) {
        return RetrofitClient.getInstance().getApi().pingCoursePeriod(param);
    }

    @Override
    public Observable<CheckPeriodPingResponse> checkPeriodPing(Long periodId) {
        return RetrofitClient.getInstance().getApi().checkPeriodPing(periodId);
    }

    /**
     * The three strings are forwarded by position as userSig, userId and channel; swapping them at
     * a call site would still compile.
     */
    @Override
    public Observable<TrtcSigResponse> getTlsSig(String userSig, String userId, String channel) {
        return RetrofitClient.getInstance().getApi().getTlsSig(userSig, userId, channel);
    }

    @Override
    public Observable<BaseEntity> doStartPeriod(Long pid) {
        return RetrofitClient.getInstance().getApi().doStartPeriod(pid);
    }

    @Override
    public Observable<BaseEntity> doFinishPeriod(Long pid) {
        return RetrofitClient.getInstance().getApi().doFinishPeriod(pid);
    }

    /**
     * CourseVideoModel forwards to the same updateStudyCurrentTime call, so both screens send the
     * same parameter type.
     */
    @Override
    public Observable<BaseEntity> updateStudyCurrentTime(CourseUpdateTimeParam param) {
        return RetrofitClient.getInstance().getApi().updateStudyCurrentTime(param);
    }
}
