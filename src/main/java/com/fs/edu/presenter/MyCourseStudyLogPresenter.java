/*
 * Serves a MyCourseStudyLogContract.View with two independent actions backed by a
 * MyCourseStudyLogModel: fetching a page of the user's course study log, and joining a live period
 * by id. Both follow the same sequence: attach check, showLoading, model call, then either pass
 * the result to the view or call onError, and finally hideLoading. The join result is a plain
 * BaseEntity, so the view receives the bare response without a typed payload.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.MyCourseStudyLogResponse;
import com.fs.edu.contract.MyCourseStudyLogContract;
import com.fs.edu.model.MyCourseStudyLogModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyCourseStudyLogPresenter extends BasePresenter<MyCourseStudyLogContract.View> implements MyCourseStudyLogContract.Presenter {

    private MyCourseStudyLogContract.Model model =new MyCourseStudyLogModel();


    @Inject
    public MyCourseStudyLogPresenter(BaseMvpActivity activity) {

    }

    @Override
    public void getMyCourseStudyLogList(Integer pageNum,Integer pageSize) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Paging arguments are forwarded as given, with no range or null checks.
        model.getMyCourseStudyLogList(pageNum,pageSize)
                .compose(RxScheduler.<MyCourseStudyLogResponse>Obs_io_main ())
                .subscribe(new Consumer<MyCourseStudyLogResponse>() {
                    @Override
                    public void accept(MyCourseStudyLogResponse response) throws Exception {
                        mView.getMyCourseStudyLogList(response);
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
    public void joinLivePeriod(Long livePeriodId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // livePeriodId goes to the model unchanged; a null id is not rejected here.
        model.joinLivePeriod(livePeriodId)
                .compose(RxScheduler.<BaseEntity>Obs_io_main ())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity response) throws Exception {
                        // The BaseEntity is passed on without being inspected, so the view alone
                        // decides what the join outcome means.
                        mView.joinLivePeriod(response);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the view detached before the failure, the error is dropped and
                        // loading is left as the view last had it.
                        if (mView == null) return;
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
