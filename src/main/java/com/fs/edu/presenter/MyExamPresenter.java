/*
 * Presents exam data to a MyExamContract.View by forwarding each request to a MyExamContract.Model
 * and sending the reply back to the view. Every public method follows the same sequence: return
 * silently if no view is attached, show loading, get an observable from the model, pass it through
 * the RxScheduler.Obs_io_main transformer, and subscribe with two consumers. The success consumer
 * hands the response to the view method of the same name and then hides loading. The error
 * consumer, only when mView is non-null, reports the throwable through onError and then hides
 * loading.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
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
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.model.MyExamModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class MyExamPresenter extends BasePresenter<MyExamContract.View> implements MyExamContract.Presenter {
    /**
     * Set once in the constructor and reused by every request; each method calls one model method
     * and passes its own arguments through unchanged.
     */
    private MyExamContract.Model model;

    @Inject
    public MyExamPresenter() {
        // The model is built directly rather than injected, so each presenter instance owns its
        // own MyExamModel even when Dagger creates the presenter.
        model = new MyExamModel();
    }

    /**
     * Requests one page of exams for a course. The boxed arguments are forwarded as they are, so a
     * null pageNum, pageSize or courseId reaches the model without any check here.
     */
    @Override
    public void getExamList(Long pageNum, Integer pageSize, Integer courseId) {
        // The guard runs before showLoading, so with no attached view nothing is requested and no
        // loading indicator is left on without a matching hide.
        if (!isViewAttached()) return;
        mView.showLoading();
        // Subscribing starts the request; each emitted response goes to the first consumer and a
        // failure goes to the second.
        model.getExamList(pageNum, pageSize, courseId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamPagerResponse>() {
            @Override
            public void accept(ExamPagerResponse examPagerResponse) throws Exception {
                // The view gets the data before hideLoading, so any work the view does in
                // getExamList still happens while the loading state is on.
                mView.getExamList(examPagerResponse);
                mView.hideLoading();
            }
        }, new Consumer<Throwable>() {
            // Because an error consumer is given, failures come here instead of RxJava raising an
            // OnErrorNotImplementedException through its global error handler.
            @Override
            public void accept(Throwable throwable) throws Exception {
                // mView is checked again because the view may have been detached between the
                // request and the failure; if it is null, nothing else happens.
                if (mView != null) {
                    // onError comes before hideLoading, matching the success path, where the view
                    // is updated before the indicator is hidden.
                    mView.onError(throwable);
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Asks the model to create an exam from examId and delivers the ExamResponse to the view's
     * createExam callback.
     */
    @Override
    public void createExam(Long examId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.createExam(examId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamResponse>() {
            @Override
            public void accept(ExamResponse examResponse) throws Exception {
                mView.createExam(examResponse);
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
     * Passes studenId and subId to the model unchanged, and sends the ExamResponse to
     * courseGenGetUserExam on the view.
     */
    @Override
    public void courseGenGetUserExam(String studenId,String subId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.courseGenGetUserExam(studenId,subId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamResponse>() {
            @Override
            public void accept(ExamResponse examResponse) throws Exception {
                mView.courseGenGetUserExam(examResponse);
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
     * Takes examId as a String, unlike createExam and createNextExam, which take a Long; the
     * ExamStartResponse goes to the view's startExam.
     */
    @Override
    public void startExam(String examId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.startExam(examId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamStartResponse>() {
            @Override
            public void accept(ExamStartResponse examStartResponse) throws Exception {
                mView.startExam(examStartResponse);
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
     * Sends the submission entity without inspecting it and returns an ExamStartResponse, the same
     * type startExam yields, to the view's startSubmitExam.
     */
    @Override
    public void startSubmitExam(ExamStartSubmitParamEntity entity) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.startSubmitExam(entity).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamStartResponse>() {
            @Override
            public void accept(ExamStartResponse examResponse) throws Exception {
                mView.startSubmitExam(examResponse);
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
     * Looks up a result by examResultId and delivers the ExamResultResponse to getExamResult on
     * the view.
     */
    @Override
    public void getExamResult(String examResultId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getExamResult(examResultId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamResultResponse>() {
            @Override
            public void accept(ExamResultResponse examResultResponse) throws Exception {
                mView.getExamResult(examResultResponse);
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
     * The reply is a bare BaseEntity, so the view's finishExam gets only what that type carries,
     * not an exam or result object.
     */
    @Override
    public void finishExam(ExamFinishParamEntity entity) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.finishExam(entity).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                mView.finishExam(baseEntity);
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
     * The query map goes to the model as the caller built it; this presenter adds no keys, so any
     * paging or filter entries come from the caller.
     */
    @Override
    public void getMyExamList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getMyExamList(map).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamListResponse>() {
            @Override
            public void accept(ExamListResponse examListResponse) throws Exception {
                mView.getMyExamList(examListResponse);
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
     * Takes no arguments; the UserResponse goes to the view's getUserInfo and shares the same
     * loading indicator and onError path as the exam requests.
     */
    @Override
    public void getUserInfo() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getUserInfo().compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<UserResponse>() {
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

    /**
     * Same flow and same ExamListResponse type as getMyExamList, but calls a different model
     * method and view callback, so the two lists arrive separately.
     */
    @Override
    public void getMyCourseStudyExamList(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getMyCourseStudyExamList(map).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamListResponse>() {
            @Override
            public void accept(ExamListResponse examListResponse) throws Exception {
                mView.getMyCourseStudyExamList(examListResponse);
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
     * Keyed by paperId, whereas getExamResultErrorItems is keyed by examResultId; both deliver an
     * ExamAnalysisResponse to their own view callback.
     */
    @Override
    public void getExamResultItems(String paperId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getExamResultItems(paperId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamAnalysisResponse>() {
            @Override
            public void accept(ExamAnalysisResponse analysisResponse) throws Exception {
                mView.getExamResultItems(analysisResponse);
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
     * Uses the same response type as getExamResultItems; the view tells the two apart only by
     * which callback receives it, getExamResultErrorItems here.
     */
    @Override
    public void getExamResultErrorItems(String examResultId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getExamResultErrorItems(examResultId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamAnalysisResponse>() {
            @Override
            public void accept(ExamAnalysisResponse analysisResponse) throws Exception {
                mView.getExamResultErrorItems(analysisResponse);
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
     * Takes no parameters; the ExamCategoryResponse, held in a variable named analysisResponse,
     * goes to the view's getExamCate.
     */
    @Override
    public void getExamCate() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getExamCate().compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamCategoryResponse>() {
            @Override
            public void accept(ExamCategoryResponse analysisResponse) throws Exception {
                mView.getExamCate(analysisResponse);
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
     * Sends the ExamDoItemParamEntity and, like finishExam, receives only a BaseEntity, which is
     * forwarded to the view's doItems.
     */
    @Override
    public void doItems(ExamDoItemParamEntity entity) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.doItems(entity).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                mView.doItems(baseEntity);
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
     * Same Long examId and ExamResponse as createExam, but goes through the model's createNextExam
     * and the view's createNextExam.
     */
    @Override
    public void createNextExam(Long examId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.createNextExam(examId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamResponse>() {
            @Override
            public void accept(ExamResponse examResponse) throws Exception {
                mView.createNextExam(examResponse);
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
     * Takes a Long paperId and returns an ExamResponse to examApplyForExam, so it shares its reply
     * type with createExam and createNextExam.
     */
    @Override
    public void examApplyForExam(Long paperId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.examApplyForExam(paperId).compose(RxScheduler.Obs_io_main()).subscribe(new Consumer<ExamResponse>() {
            @Override
            public void accept(ExamResponse examResponse) throws Exception {
                mView.examApplyForExam(examResponse);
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
