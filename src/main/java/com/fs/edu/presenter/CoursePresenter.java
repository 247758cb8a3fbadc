/*
 * Connects the course screens' view to a CourseModel. Each public method asks the model for one
 * request, applies RxScheduler.Obs_io_main() to it, and subscribes two consumers that hand either
 * the response or the error back to the view. Every method follows the same order: return early
 * when no view is attached, call mView.showLoading(), start the request, and on success pass the
 * response to the view's matching method before calling hideLoading(). The only state shared
 * across calls is the model field and the inherited mView. No Disposable is kept, so a request
 * that has started is not cancelled from this class.
 */
package com.fs.edu.presenter;

import android.util.Log;

import com.fs.edu.base.BasePresenter;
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
import com.fs.edu.model.CourseModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Serves as CourseContract.Presenter for a CourseContract.View reached through BasePresenter,
 * which supplies mView and isViewAttached(). The methods do not depend on one another and can be
 * in flight together. Each one issues its own showLoading/hideLoading pair, and both the success
 * path and the failure path call hideLoading(). Overlapping calls therefore interleave their show
 * and hide calls on the same view.
 */
public class CoursePresenter extends BasePresenter<CourseContract.View> implements CourseContract.Presenter {
    private CourseContract.Model model = new CourseModel();

    /**
     * An empty constructor marked for javax.inject, so an injection graph can build the presenter
     * with no arguments. The view is attached afterwards through BasePresenter, which is why each
     * method first checks isViewAttached().
     */
    @Inject
    public CoursePresenter() {
    }

    /**
     * Fetches the course categories and hands the CourseCategoryResponse to the view's
     * getCourseCategory. The other methods in this class repeat the same steps with a different
     * model call and a different view callback.
     */
    @Override
    public void getCourseCategory() {
        // With no attached view the method does nothing: it shows no loading indicator and never
        // asks the model, so no request is started.
        if (!isViewAttached()) return;
        // Shown before the request so that the hideLoading() in either consumer has an indicator
        // to close.
        mView.showLoading();
        // The model's stream goes through Obs_io_main() before subscribe, so both consumers below
        // receive it as that transformer delivers it.
        model.getCourseCategory()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CourseCategoryResponse>() {
                    // On success the response is passed to the view first and the indicator is
                    // hidden afterwards, so the view fills in its content while loading is still
                    // shown. mView is used here without a null check.
                    @Override
                    public void accept(CourseCategoryResponse response) throws Exception {
                        mView.getCourseCategory(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the model or the transformer arrive here. In RxJava's lambda
                    // observer, an exception thrown by the success consumer above is also routed
                    // to this consumer, so a failure inside the view's handler shows up as
                    // onError.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // mView is read again when the error arrives. If it is null by then, both
                        // onError and hideLoading are skipped and the indicator is left as it was.
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Asks the model for version information and passes the VersionResponseEntity to the view's
     * getVersion. Any decision based on the version is left to the view.
     */
    @Override
    public void getVersion() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getVersion()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<VersionResponseEntity>() {
                    @Override
                    public void accept(VersionResponseEntity response) throws Exception {
                        mView.getVersion(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * The map goes to the model unchanged, so its keys and values are whatever the caller and
     * CourseModel agree on. An empty map is forwarded as it is, and nothing here adds defaults or
     * paging.
     */
    @Override
    public void getCourseList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCourseList(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CourseResponse>() {
                    @Override
                    public void accept(CourseResponse response) throws Exception {
                        mView.getCourseList(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }
    /**
     * Loads one course by its id string. The id is not checked here, so an empty or null id
     * reaches the model exactly as given.
     */
    @Override
    public void getCourseDetails(String courseId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCourseDetails(courseId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CourseDetailsResponse>() {
                    @Override
                    public void accept(CourseDetailsResponse response) throws Exception {
                        mView.getCourseDetails(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Requests a page of the list for one course. pageNum and pageSize are boxed Integers passed
     * on unchanged, so for example (courseId, 1, 10) reaches the model as 1 and 10. Whether pages
     * count from zero or one, and any size limit, are decided outside this class.
     */
    @Override
    public void getCoursePingList(String courseId, Integer pageNum, Integer pageSize) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCoursePingList(courseId,pageNum,pageSize)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CoursePingResponse>() {
                    @Override
                    public void accept(CoursePingResponse response) throws Exception {
                        mView.getCoursePingList(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Asks whether the course has been bought and returns the CourseIsBuyResponse through the
     * view's isBuy. Nothing is cached, so every call makes a fresh request and shows the indicator
     * again.
     */
    @Override
    public void isBuy(String courseId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.isBuy(courseId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CourseIsBuyResponse>() {
                    @Override
                    public void accept(CourseIsBuyResponse response) throws Exception {
                        mView.isBuy(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Looks up dictionary entries by dictCode. Every code reports through the same view callback
     * getDicts, so a view that requests several codes one after another has to tell the results
     * apart from the responses themselves.
     */
    @Override
    public void getDicts(String dictCode) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getDicts(dictCode)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<DictResponse>() {
                    @Override
                    public void accept(DictResponse response) throws Exception {
                        mView.getDicts(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the join call for a live period identified by a Long id. The reply is a plain
     * BaseEntity, handed to joinLivePeriod for the view to inspect.
     */
    @Override
    public void joinLivePeriod(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.joinLivePeriod(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.joinLivePeriod(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }
    /**
     * Fetches the live period for the given id and passes the LivePeriodResponse to the view's
     * getLivePeriod.
     */
    @Override
    public void getLivePeriod(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getLivePeriod(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<LivePeriodResponse>() {
                    @Override
                    public void accept(LivePeriodResponse response ) throws Exception {
                        mView.getLivePeriod(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Takes the id as a String, while most period calls here take a Long periodId. The value
     * reaches getMyCoursePeriodList on the model as given.
     */
    @Override
    public void getMyCoursePeriodList(String id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getMyCoursePeriodList(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<MyCoursePeriodResponse>() {
                    @Override
                    public void accept(MyCoursePeriodResponse response ) throws Exception {
                        mView.getMyCoursePeriodList(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Submits the CoursePingEntity to the model and reports the BaseEntity reply through the
     * view's pingCourse. The lambda parameter named entity shadows the method argument only inside
     * the consumer.
     */
    @Override
    public void pingCourse(CoursePingEntity entity) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.pingCourse(entity)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.pingCourse(entity );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }


    /**
     * This is separate from doFinishPeriod below. The two call different model methods and
     * different view callbacks, although both take a Long period id and reply with a BaseEntity.
     */
    @Override
    public void finishPeriod(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.finishPeriod(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.finishPeriod(entity );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Also shows the loading indicator, so a caller that asks for this count repeatedly shows and
     * hides the indicator once per request. The count comes back wrapped in a BaseEntity.
     */
    @Override
    public void GetOnlineUserNumber(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.GetOnlineUserNumber(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.GetOnlineUserNumber(entity );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Loads the current user's information with no arguments and passes the UserResponse to the
     * view's getUserInfo.
     */
    @Override
    public void getUserInfo() {
        if(!isViewAttached()) return;
        mView.showLoading();
        model.getUserInfo()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse response) throws Exception {
                        mView.getUserInfo(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Fetches the record list for one period by its Long id and passes the PeriodRecordResponse to
     * getPeriodRecordList.
     */
    @Override
    public void getPeriodRecordList(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getPeriodRecordList(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<PeriodRecordResponse>() {
                    @Override
                    public void accept(PeriodRecordResponse response) throws Exception {
                        mView.getPeriodRecordList(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Creates a free order for a course. createFreeOrder, createOrder and createVipOrder all reply
     * with a CourseCreatOrderResponse, but each reports to its own view callback, so the view can
     * tell which kind of order the response belongs to.
     */
    @Override
    public void createFreeOrder(String courseId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.createFreeOrder(courseId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CourseCreatOrderResponse>() {
                    @Override
                    public void accept(CourseCreatOrderResponse response) throws Exception {
                        mView.createFreeOrder(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Creates a normal order for the course id and reports through the view's createOrder. The
     * shape of the call is the same as createFreeOrder.
     */
    @Override
    public void createOrder(String courseId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.createOrder(courseId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CourseCreatOrderResponse>() {
                    @Override
                    public void accept(CourseCreatOrderResponse response) throws Exception {
                        mView.createOrder(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });

    }
    /**
     * Asks the model to create an exam for the given Long id and passes the ExamResponse to the
     * view's createExam.
     */
    @Override
    public void createExam(Long id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.createExam(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<ExamResponse>() {
                    @Override
                    public void accept(ExamResponse response) throws Exception {
                        mView.createExam(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });

    }

    /**
     * Fetches a user's exam for a course through its own model call. The ExamResponse is delivered
     * through mView.createExam, the same callback createExam uses, so the view receives both
     * results the same way.
     */
    @Override
    public void courseGenGetUserExam(String courseId, String userId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.courseGenGetUserExam(courseId,userId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<ExamResponse>() {
                    @Override
                    public void accept(ExamResponse response) throws Exception {
                        mView.createExam(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Creates an order from an id string and reports the CourseCreatOrderResponse through the
     * view's createVipOrder.
     */
    @Override
    public void createVipOrder(String id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.createVipOrder(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CourseCreatOrderResponse>() {
                    @Override
                    public void accept(CourseCreatOrderResponse response ) throws Exception {
                        mView.createVipOrder(response );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the study call for a period by Long id and passes the BaseEntity reply to
     * doStudyPeriod.
     */
    @Override
    public void doStudyPeriod(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.doStudyPeriod(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity  entity) throws Exception {
                        mView.doStudyPeriod(entity );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the LiveConfigParam to the model and passes the LiveConfigResponse to getLiveConfig.
     * The parameter object is forwarded without being read or changed here.
     */
    @Override
    public void getLiveConfig(LiveConfigParam param) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getLiveConfig(param)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<LiveConfigResponse>() {
                    @Override
                    public void accept(LiveConfigResponse response) throws Exception {
                        mView.getLiveConfig(response );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Submits the CoursePeriodPingParam and reports the BaseEntity reply through pingCoursePeriod.
     * The parameter is passed on untouched.
     */
    @Override
    public void pingCoursePeriod(CoursePeriodPingParam param) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.pingCoursePeriod(param)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity response) throws Exception {
                        mView.pingCoursePeriod(response );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });

    }

    /**
     * Checks the state for one period by Long id and hands the CheckPeriodPingResponse to
     * checkPeriodPing, leaving the view to act on what it says.
     */
    @Override
    public void checkPeriodPing(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.checkPeriodPing(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<CheckPeriodPingResponse>() {
                    @Override
                    public void accept(CheckPeriodPingResponse response) throws Exception {
                        mView.checkPeriodPing(response );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Passes userId, roomId and token straight to the model and delivers the TrtcSigResponse to
     * getTlsSig. None of the three values is stored or logged in this method.
     */
    @Override
    public void getTlsSig(String userId, String roomId, String token) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getTlsSig(userId,roomId,token)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<TrtcSigResponse>() {
                    @Override
                    public void accept(TrtcSigResponse response) throws Exception {
                        mView.getTlsSig(response );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the start call for a period by Long id and passes the BaseEntity reply to
     * doStartPeriod.
     */
    @Override
    public void doStartPeriod(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.doStartPeriod(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.doStartPeriod(baseEntity );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends a message built from type, periodId, code and status, and passes the reply to the
     * view's LiveSendMQ as an ExamResponse. On failure the view only gets hideLoading() and is not
     * sent onError.
     */
    @Override
    public void LiveSendMQ(String type, Long periodId, Integer code, Integer status) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.LiveSendMQ(type,periodId,code,status)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<ExamResponse>() {
                    @Override
                    public void accept(ExamResponse  response) throws Exception {
                        mView.LiveSendMQ(response );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // The Throwable is neither logged nor forwarded. After a failure the view can
                    // see only that loading stopped and that no LiveSendMQ callback came.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the RedisPeriodParamEnity to the model and reports the BaseEntity reply through
     * sendRedisPeriod. As with LiveSendMQ, a failure only hides the indicator.
     */
    @Override
    public void sendRedisPeriod(RedisPeriodParamEnity enity) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.sendRedisPeriod(enity)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity  baseEntity) throws Exception {
                        mView.sendRedisPeriod(baseEntity );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // Errors here end in hideLoading() alone, so the view's onError is never
                    // called for this request.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
    /**
     * Works like LiveSendMQ but calls the model's LiveSendLiveMQ and the view's LiveSendLiveMQ,
     * and also logs the reply. A failure again reaches the view only as hideLoading().
     */
    @Override
    public void LiveSendLiveMQ(String type, Long periodId, Integer code, Integer status) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.LiveSendLiveMQ(type,periodId,code,status)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<ExamResponse>() {
                    @Override
                    public void accept(ExamResponse  response) throws Exception {
                        mView.LiveSendLiveMQ(response );
                        // Concatenating with an empty string turns the response into its
                        // toString() text, which is written to the Android info log after the view
                        // has already been given the response.
                        Log.i("Sam",(response)+"");
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // Errors from LiveSendLiveMQ are dropped after the indicator is hidden;
                    // neither onError nor a log entry is produced.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the finish call for a period through the model's doFinishPeriod, a separate call from
     * finishPeriod above, and passes the BaseEntity reply to the view's doFinishPeriod.
     */
    @Override
    public void doFinishPeriod(Long periodId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.doFinishPeriod(periodId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.doFinishPeriod(baseEntity );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Reports study progress from a CourseUpdateTimeParam and passes the BaseEntity reply to
     * updateStudyCurrentTime. Each call shows and hides the loading indicator, so frequent
     * progress reports cause that many show and hide pairs on the view.
     */
    @Override
    public void updateStudyCurrentTime(CourseUpdateTimeParam param) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.updateStudyCurrentTime(param)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity response ) throws Exception {
                        mView.updateStudyCurrentTime(response );
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
