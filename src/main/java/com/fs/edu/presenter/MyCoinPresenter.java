/*
 * Shows a user's coin log and profile on a MyCoinContract.View. Each public method first checks
 * that the view is attached, then shows loading and asks a MyCoinModel for data. It passes the
 * response or the error back to the view and hides loading on either outcome. The two requests are
 * independent and may overlap, and each one calls hideLoading on its own. The model is created
 * inline instead of being injected, so each presenter owns its own MyCoinModel.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.UserCoinLogsResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyCoinContract;
import com.fs.edu.model.MyCoinModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyCoinPresenter extends BasePresenter<MyCoinContract.View> implements MyCoinContract.Presenter {

    /**
     * Built when the field is initialised, so it exists before any request method can run.
     */
    private MyCoinContract.Model model =new MyCoinModel() ;


    @Inject
    public MyCoinPresenter(BaseMvpActivity activity) {

    }


    @Override
    public void getUserCoinList(Integer pageNum, Integer pageSize) {
        // With no attached view, no request is sent and no loading indicator is shown.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getUserCoinList(pageNum,pageSize)
                .compose(RxScheduler.<UserCoinLogsResponse>Obs_io_main ())
                .subscribe(new Consumer<UserCoinLogsResponse>() {
                    @Override
                    public void accept(UserCoinLogsResponse response) throws Exception {
                        // The response reaches the view before hideLoading, so the view gets its
                        // data while still in the loading state.
                        mView.getUserCoinList(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view may have detached while the request was in flight; the error is
                        // then dropped and hideLoading is skipped too.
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
        // Same sequence as getUserCoinList, but the model call takes no paging arguments.
        mView.showLoading();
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
