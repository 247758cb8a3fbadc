/*
 * Loads data for the user's own page: getUserInfo fetches a UserResponse and getMyNewCourseStudy
 * fetches a MyNewCourseStueyResponse, both from one MineModel. Each method checks the view, calls
 * showLoading, subscribes through RxScheduler's Obs_io_main, passes the result to the view method
 * of the same name and then calls hideLoading. On failure it calls onError and then hideLoading.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.MyNewCourseStueyResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MineContract;
import com.fs.edu.model.MineModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Created with the presenter and shared by both requests.
     */
    private MineContract.Model model  = new MineModel();

    @Inject
    public MinePresenter() {
    }

    @Override
    public void getUserInfo() {
        // Without an attached view the call returns before the request, so nothing is fetched and
        // no indicator is shown.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getUserInfo().compose(RxScheduler.<UserResponse>Obs_io_main())
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse entity) throws Exception {
                        mView.getUserInfo(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error is reported only while mView is set; otherwise it is dropped
                        // without touching the indicator.
                        if (mView != null){
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getMyNewCourseStudy() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Takes no paging arguments, so whatever the model returns reaches the view's
        // getMyNewCourseStudy as a single response.
        model.getMyNewCourseStudy().compose(RxScheduler.<MyNewCourseStueyResponse>Obs_io_main())
                .subscribe(new Consumer<MyNewCourseStueyResponse>() {
                    @Override
                    public void accept(MyNewCourseStueyResponse entity) throws Exception {
                        mView.getMyNewCourseStudy(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null){
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

}
