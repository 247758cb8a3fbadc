/*
 * Connects the course-video screen to CourseVideoModel. Each public method returns at once when
 * isViewAttached() is false; otherwise it shows the loading indicator, calls the model method of
 * the same name, applies an RxScheduler transformer, and subscribes. On success, the reply goes to
 * the view method of the same name and loading is hidden. On failure, onError runs first and then
 * loading is hidden. sendRedisPeriod is the exception: on failure it only hides loading. The one
 * model instance is shared by every call, and nothing here stores replies or orders the requests.
 */
package com.fs.edu.presenter;

import android.util.Log;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CourseUpdateTimeParam;
import com.fs.edu.bean.CourseVideoPeriodResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.RedisPeriodParamEnity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.CourseVideoContract;
import com.fs.edu.model.CourseVideoModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Holds no state besides the model, so calls can be made in any order and several requests may be
 * in flight at once, each with its own showLoading and hideLoading pair.
 */
public class CourseVideoPresenter extends BasePresenter<CourseVideoContract.View> implements CourseVideoContract.Presenter {
    /**
     * Built in the constructor rather than injected, so each presenter instance has its own
     * CourseVideoModel.
     */
    private CourseVideoContract.Model model;

    @Inject
    public CourseVideoPresenter() {
        model = new CourseVideoModel();
    }

    /**
     * Requests the period list for itemId. When no view is attached, the method returns before
     * showLoading, so no indicator is left showing and no request is made.
     */
    @Override
    public void getCourseVideoPeriodList(String itemId) {
        if (!isViewAttached()) {
            return;
        }
        // Shown before the request starts. Each completion path below hides it after the view has
        // been given the result or error.
        mView.showLoading();
        model.getCourseVideoPeriodList(itemId)
                .compose(RxScheduler.<CourseVideoPeriodResponse>Obs_io_main())
                .subscribe(new Consumer<CourseVideoPeriodResponse>() {
                    @Override
                    public void accept(CourseVideoPeriodResponse courseVideoPeriodResponse) throws Exception {
                        // The view gets the response while the indicator is still visible, and
                        // hideLoading runs only after this call returns.
                        mView.getCourseVideoPeriodList(courseVideoPeriodResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // mView is checked here because the view may be gone by the time the
                        // request fails. When it is null, the failure is dropped with no view
                        // call.
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the study position in courseUpdateTimeParam and passes the BaseEntity reply unchanged
     * to the view's updateStudyCurrentTime.
     */
    @Override
    public void updateStudyCurrentTime(CourseUpdateTimeParam courseUpdateTimeParam) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.updateStudyCurrentTime(courseUpdateTimeParam)
                .compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.updateStudyCurrentTime(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Requests the entries for one dictType and hands the whole DictResponse to the view's
     * getDicts without filtering.
     */
    @Override
    public void getDicts(String dictType) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getDicts(dictType)
                .compose(RxScheduler.<DictResponse>Obs_io_main())
                .subscribe(new Consumer<DictResponse>() {
                    @Override
                    public void accept(DictResponse dictResponse) throws Exception {
                        mView.getDicts(dictResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Forwards all four arguments to the model unchanged and in the same order. The reply is typed
     * ExamResponse and goes to the view's LiveSendMQ.
     */
    @Override
    public void LiveSendMQ(String simpleCode,  Long periodId, Integer authType, Integer authStatus) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.LiveSendMQ(simpleCode,  periodId, authType, authStatus)
                .compose(RxScheduler.<ExamResponse>Obs_io_main())
                .subscribe(new Consumer<ExamResponse>() {
                    @Override
                    public void accept(ExamResponse examResponse) throws Exception {
                        mView.LiveSendMQ(examResponse);
                        // Concatenating with an empty string writes the response's toString() text
                        // to the Android info log.
                        Log.i("Marlo", examResponse + "");
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }



    /**
     * Posts redisPeriodParamEnity. On success the BaseEntity goes to the view's sendRedisPeriod.
     * On failure the view is not told, and only the loading indicator goes away.
     */
    @Override
    public void sendRedisPeriod(RedisPeriodParamEnity redisPeriodParamEnity) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.sendRedisPeriod(redisPeriodParamEnity)
                .compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.sendRedisPeriod(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is not used: only hideLoading runs.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends periodId to model.doStudyPeriod. The BaseEntity reply reaches only the view's
     * doStudyPeriod, so the view can tell this reply apart from the start and finish replies.
     */
    @Override
    public void doStudyPeriod(Long periodId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.doStudyPeriod(periodId)
                .compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.doStudyPeriod(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends periodId to model.doStartPeriod and routes the reply only to the view's doStartPeriod.
     */
    @Override
    public void doStartPeriod(Long periodId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.doStartPeriod(periodId)
                .compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.doStartPeriod(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends periodId to model.doFinishPeriod. This is a separate request from finishPeriod below,
     * and each reply goes only to its own view method.
     */
    @Override
    public void doFinishPeriod(Long periodId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.doFinishPeriod(periodId)
                .compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.doFinishPeriod(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Calls model.finishPeriod, not doFinishPeriod, and delivers the reply to the view's
     * finishPeriod.
     */
    @Override
    public void finishPeriod(Long periodId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.finishPeriod(periodId)
                .compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.finishPeriod(baseEntity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Takes no arguments, so the model alone decides which user is fetched. The UserResponse is
     * passed to the view's getUserInfo unchanged.
     */
    @Override
    public void getUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getUserInfo()
                .compose(RxScheduler.<UserResponse>Obs_io_main())
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse userResponse) throws Exception {
                        mView.getUserInfo(userResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

}
