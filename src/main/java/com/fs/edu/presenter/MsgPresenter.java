/*
 * Fetches one page of the user's messages from a MsgModel and hands the MsgResponse to the view. A
 * loading indicator is shown for the request, and any error is reported through onError.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.MsgResponse;
import com.fs.edu.contract.MsgContract;
import com.fs.edu.model.MsgModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MsgPresenter extends BasePresenter<MsgContract.View> implements MsgContract.Presenter {

    private MsgContract.Model model  = new MsgModel();

    @Inject
    public MsgPresenter() {
    }

    @Override
    public void getUserMsg(Integer page, Integer pageSize) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // page and pageSize are boxed Integers passed to the model unchanged, so null or
        // out-of-range values are not checked here. This presenter keeps no page counter, so the
        // caller tracks which page comes next.
        model.getUserMsg(page, pageSize).compose(RxScheduler.<MsgResponse>Obs_io_main())
                .subscribe(new Consumer<MsgResponse>() {
                    @Override
                    public void accept(MsgResponse entity) throws Exception {
                        mView.getUserMsg(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With mView null the error is dropped; otherwise onError runs and then
                        // hideLoading clears the indicator.
                        if (mView != null){
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
