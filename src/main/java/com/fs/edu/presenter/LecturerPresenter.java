/*
 * Loads a lecturer's courses, profile details and paged reviews, each keyed by a string id, and
 * passes every reply to the attached view. The three methods follow the same order. Each checks
 * that a view is attached, shows loading, and requests from the model with RxScheduler.Obs_io_main
 * applied. It then hands over the response or the error, and hides loading last. The model is the
 * only shared state, and each call subscribes on its own.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.LecturerCourseResponse;
import com.fs.edu.bean.LecturerDetailsResponse;
import com.fs.edu.bean.LecturerPingResponse;
import com.fs.edu.contract.LecturerContract;
import com.fs.edu.model.LecturerModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LecturerPresenter extends BasePresenter<LecturerContract.View> implements LecturerContract.Presenter {

    /**
     * Assigned once in the constructor and reused by all three lecturer requests.
     */
    private LecturerContract.Model model;

    @Inject
    public LecturerPresenter(){
        this.model = new LecturerModel();
    }

    @Override
    public void getLecturerCourse(String id) {
        // If no view is attached, the course request is skipped with no loading and no callback.
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The id is a String here, unlike the Long ids of the goods requests, and it goes to the
        // model unchanged.
        model.getLecturerCourse(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<LecturerCourseResponse>() {
                    @Override
                    public void accept(LecturerCourseResponse response) throws Exception {
                        mView.getLecturerCourse(response);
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

    @Override
    public void getLecturerDetails(String id) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // Uses the same id as the course request, so a screen can start both calls with one
        // lecturer id.
        model.getLecturerDetails(id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<LecturerDetailsResponse>() {
                    @Override
                    public void accept(LecturerDetailsResponse response) throws Exception {
                        mView.getLecturerDetails(response);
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

    @Override
    public void getLecturerPingList(String id, Integer pageNo, Integer pageSize) {
        // The same attached-view guard as the other methods, applied before the paged review
        // request.
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The pageNo and pageSize values are forwarded as given, without range checks in this
        // class.
        model.getLecturerPingList(id,pageNo,pageSize)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<LecturerPingResponse>() {
                    @Override
                    public void accept(LecturerPingResponse response) throws Exception {
                        mView.getLecturerPingList(response);
                        // Loading is hidden only after the view has received the review page.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the error reaches the view only while mView is set, and
                        // loading is hidden in the same branch.
                        if (mView != null) {
                            mView.onError(e);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
