/*
 * Model for the course video screen: each method passes its arguments unchanged to RetrofitClient
 * and returns the API stream without subscribing. Every call except getCourseVideoPeriodList also
 * appears in CourseModel with the same forwarding, so a change to an API signature must be carried
 * into both classes.
 */
package com.fs.edu.model;

import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CourseUpdateTimeParam;
import com.fs.edu.bean.CourseVideoPeriodResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.RedisPeriodParamEnity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.CourseVideoContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class CourseVideoModel implements CourseVideoContract.Model {

    @Override
    public Observable<CourseVideoPeriodResponse> getCourseVideoPeriodList(String cid) {
        return RetrofitClient.getInstance().getApi().getCourseVideoPeriodList(cid);
    }

    /**
     * finishPeriod and doFinishPeriod are separate API calls; the caller decides which one to
     * make, or whether to make both.
     */
    @Override
    public Observable<BaseEntity> finishPeriod(Long pid) {
        return RetrofitClient.getInstance().getApi().finishPeriod(pid);
    }

    /**
     * This is the only call here routed through getApiW() instead of getApi(); the arguments keep
     * their declared order.
     */
    @Override
    public Observable<ExamResponse> LiveSendMQ(String liveId, Long periodId, Integer type, Integer isSimulate) {
        return RetrofitClient.getInstance().getApiW().LiveSendMQ(liveId, periodId, type, isSimulate);
    }

    @Override
    public Observable<BaseEntity> doStudyPeriod(Long periodId) {
        return RetrofitClient.getInstance().getApi().doStudyPeriod(periodId);
    }

    @Override
    public Observable<UserResponse> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    @Override
    public Observable<BaseEntity> updateStudyCurrentTime(CourseUpdateTimeParam param) {
        return RetrofitClient.getInstance().getApi().updateStudyCurrentTime(param);
    }

    @Override
    public Observable<DictResponse> getDicts(String key) {
        return RetrofitClient.getInstance().getApi().getDicts(key);
    }

    /**
     * doStartPeriod takes the same Long period id as doFinishPeriod, and a null id is passed
     * through without a check here.
     */
    @Override
    public Observable<BaseEntity> doStartPeriod(Long pid) {
        return RetrofitClient.getInstance().getApi().doStartPeriod(pid);
    }

    @Override
    public Observable<BaseEntity> doFinishPeriod(Long pid) {
        return RetrofitClient.getInstance().getApi().doFinishPeriod(pid);
    }

    @Override
    public Observable<BaseEntity> sendRedisPeriod(RedisPeriodParamEnity param) {
        return RetrofitClient.getInstance().getApi().sendRedisPeriod(param);
    }
}
