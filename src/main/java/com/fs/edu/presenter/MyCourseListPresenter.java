/*
 * Drives the course list screen for a MyCourseListContract.View through three independent
 * requests. One fetches a paged study list filtered by course and payment flag, one looks up a
 * user exam by exam and certificate ids, and one loads the user profile. Each request checks
 * isViewAttached, shows loading and calls a MyCourseListModel owned by this presenter. On success
 * it forwards the response to the matching view method, and on failure it calls onError; loading
 * is hidden in both cases. When calls overlap, each finished call runs hideLoading regardless of
 * the others.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.CourseStudyResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyCourseListContract;
import com.fs.edu.model.MyCourseListModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyCourseListPresenter extends BasePresenter<MyCourseListContract.View> implements MyCourseListContract.Presenter {
    private MyCourseListContract.Model model =new MyCourseListModel();

    /**
     * Takes no arguments, unlike the other presenters here, so its factory needs no Provider.
     */
    @Inject
    public MyCourseListPresenter() {

    }

    @Override
    public void getMyCourseStudyList(Integer pageNum, Integer pageSize, Integer courseId, Integer isPayment) {
        if (!isViewAttached()) {
            return;
        }

        mView.showLoading();
        // All four filters reach the model exactly as given; courseId and isPayment are not
        // interpreted here.
        model.getMyCourseStudyList(pageNum,pageSize,courseId,isPayment)
                .compose(RxScheduler.<CourseStudyResponse>Obs_io_main ())
                .subscribe(new Consumer<CourseStudyResponse>() {
                    @Override
                    public void accept(CourseStudyResponse response) throws Exception {
                        // Data is delivered first and hideLoading runs second; if
                        // getMyCourseStudyList throws, the hideLoading below it is never reached.
                        mView.getMyCourseStudyList(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A view detached mid-request gets neither the error nor hideLoading.
                        if (mView == null) return;
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void courseGenGetUserExam(String examId,String certId) {
        if (!isViewAttached()) {
            return;
        }

        mView.showLoading();
        // examId and certId are Strings here, unlike the Integer ids used by the study list.
        model.courseGenGetUserExam(examId,certId)
                .compose(RxScheduler.<ExamResponse>Obs_io_main ())
                .subscribe(new Consumer<ExamResponse>() {
                    @Override
                    public void accept(ExamResponse response) throws Exception {
                        mView.courseGenGetUserExam(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }


    @Override
    public void getUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Same pattern as the two requests above, with no arguments.
        model.getUserInfo()
                .compose(RxScheduler.<UserResponse>Obs_io_main ())
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse response) throws Exception {
                        mView.getUserInfo(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
