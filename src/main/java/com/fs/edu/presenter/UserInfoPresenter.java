/*
 * Relays the user profile screen's requests to UserInfoModel and passes each result to the
 * matching method on the attached view. Each method checks that a view is attached, shows loading
 * and subscribes to the model's stream through an RxScheduler transformer. On success the response
 * goes to the view before loading is hidden; on failure the throwable goes to onError, but only
 * while the view is still set. Reads, the upload and the code request use Obs_io_main, while every
 * profile, mobile, reminder and password update uses Flo_io_main. The only shared state is the
 * inherited view and the model owned by this presenter.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserMobileParam;
import com.fs.edu.bean.UserPasswordParam;
import com.fs.edu.bean.UserRemindMobileParam;
import com.fs.edu.bean.UserRemindParam;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.UserInfoContract;
import com.fs.edu.model.UserInfoModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    /**
     * Created with new together with the presenter rather than injected, so every presenter holds
     * a separate UserInfoModel.
     */
    private UserInfoContract.Model model = new UserInfoModel();

    @Inject
    public UserInfoPresenter() {
    }

    @Override
    public void getUserInfo() {
        // Skipping everything while detached means no loading indicator is shown and no request is
        // sent to the model.
        if (!isViewAttached()) return;
        // Shown before the request starts; both callbacks hide it, on success only after the view
        // has received the data.
        mView.showLoading();
        // The call takes no arguments, so which user is loaded is decided entirely inside the
        // model.
        model.getUserInfo()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(final UserResponse entity) throws Exception {
                        // The view gets the UserResponse first and the indicator is hidden
                        // afterwards, so view updates happen while loading is still visible.
                        mView.getUserInfo(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure may arrive after the view is gone, so onError and hideLoading
                        // are only called while mView is still set.
                        if (mView != null) {
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void updateUserInfo(UserEntity user) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Profile updates are composed with Flo_io_main; the transformer must fit the stream type
        // the model returns, so it cannot be swapped for Obs_io_main on its own.
        model.updateUserInfo(user)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.updateUserInfo(entity);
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

    @Override
    public void getDicts(String dictType) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Identical to the dictionary lookup in MyOrderPresenter: dictType is passed unchanged and
        // the DictResponse goes to getDicts on the view.
        model.getDicts(dictType)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<DictResponse>() {
                    @Override
                    public void accept(final DictResponse entity) throws Exception {
                        mView.getDicts(entity);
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


    @Override
    public void uploadFile(MultipartBody.Part part) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The multipart part is built by the caller and handed to the model unchanged; the
        // UploadResponseEntity is delivered to the view's uploadFile.
        model.uploadFile(part)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<UploadResponseEntity>() {
                    @Override
                    public void accept(final UploadResponseEntity entity) throws Exception {
                        mView.uploadFile(entity);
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

    @Override
    public void updateMobile(UserMobileParam param) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Mobile changes use Flo_io_main like the other updates and report the BaseEntity result
        // through updateMobile.
        model.updateMobile(param)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.updateMobile(entity);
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

    @Override
    public void sendRegisterCode(String mobile) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Although it returns BaseEntity like the updates, the code request is composed with
        // Obs_io_main, because the transformer follows the model's stream type, not the response
        // type.
        model.sendRegisterCode(mobile)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.sendRegisterCode(entity);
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

    @Override
    public void updateUserRemind(UserRemindParam param) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The reminder settings object goes to the model as given; this presenter reads none of
        // its fields.
        model.updateUserRemind(param)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.updateUserRemind(entity);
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

    @Override
    public void updateUserRemindMobile(UserRemindMobileParam param) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The reminder mobile update has its own parameter type and view callback but the same
        // Flo_io_main flow as the other reminder update.
        model.updateUserRemindMobile(param)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.updateUserRemindMobile(entity);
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

    @Override
    public void updatePassword(UserPasswordParam param) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The password parameter object is passed through without any checks here; any rejection
        // reaches the view through onError.
        model.updatePassword(param)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(final BaseEntity entity) throws Exception {
                        mView.updatePassword(entity);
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
