/*
 * Handles the login screen's account requests: code login, password login, register code,
 * registration, WeChat login, and binding or unbinding a WeChat user. Each public method first
 * checks that a view is attached. It then calls showLoading on mView, asks the LoginContract.Model
 * for a reactive stream, passes it through an RxScheduler transformer with compose, and subscribes
 * with two callbacks. The success callback hands the reply to the view method of the same name and
 * then calls hideLoading. The error callback passes the Throwable to onError and then calls
 * hideLoading. All requests go through the one LoginModel held in model.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.BindWeixinParam;
import com.fs.edu.bean.LoginResponse;
import com.fs.edu.contract.LoginContract;
import com.fs.edu.model.LoginModel;
import com.fs.edu.net.RxScheduler;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Created when the presenter is constructed rather than passed in, so the no-argument
     * constructor needs nothing from the injector and every request here uses this single
     * LoginModel.
     */
    private LoginContract.Model model  = new LoginModel();

    /**
     * The view is not set here, so each method checks isViewAttached before it touches mView.
     */
    @Inject
    public LoginPresenter() {
    }

    @Override
    public void loginByCode(String phone, String code) {
        // Without an attached view the method returns before the request starts, so neither the
        // network call nor the loading indicator begins.
        if (!isViewAttached()) return;
        mView.showLoading();
        // compose runs the model's stream through the RxScheduler transformer typed to
        // LoginResponse; the two Consumers passed to subscribe receive the reply and any error.
        model.loginByCode(phone, code).compose(RxScheduler.<LoginResponse>Flo_io_main())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse entity) throws Exception {
                        // The reply reaches the view's loginByCode first, and the indicator is
                        // hidden only after that call returns.
                        mView.loginByCode(entity);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // mView is checked for null before use, so an error that arrives while no
                        // view is set is dropped; otherwise onError runs before hideLoading, which
                        // clears the indicator on failure as on success.
                        if (mView != null){
                            mView.onError(throwable);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void sendRegisterCode(String phone) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Sends only the phone number; this call uses Obs_io_main rather than the Flo_io_main used
        // by the login calls, and its BaseEntity reply goes to the view's sendRegisterCode.
        model.sendRegisterCode(phone).compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.sendRegisterCode(entity);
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

    @Override
    public void loginByPwd(String phone, String password) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Same sequence as loginByCode, with a password in place of the code; the LoginResponse
        // goes to the view's loginByPwd.
        model.loginByPwd(phone, password).compose(RxScheduler.<LoginResponse>Flo_io_main())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse entity) throws Exception {
                        mView.loginByPwd(entity);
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

    @Override
    public void register(String phone, String password, String code) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Phone, password and code go to the model in one call, and the reply is a BaseEntity
        // rather than a LoginResponse, so this path hands the view no login response.
        model.register(phone, password, code).compose(RxScheduler.<BaseEntity>Flo_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.register(entity);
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

    @Override
    public void thirdloginWeixin(String code) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Only the code is sent; the LoginResponse the model yields is passed to the view's
        // thirdloginWeixin.
        model.thirdloginWeixin(code).compose(RxScheduler.<LoginResponse>Flo_io_main())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse entity) throws Exception {
                        mView.thirdloginWeixin(entity);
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

    @Override
    public void bindWxUser(BindWeixinParam param) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The BindWeixinParam goes to the model as given, with no field checked here; the reply is
        // a LoginResponse, as for the login calls.
        model.bindWxUser(param).compose(RxScheduler.<LoginResponse>Flo_io_main())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse entity) throws Exception {
                        mView.bindWxUser(entity);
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

    @Override
    public void unbindWxUser() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Takes no argument, so this class sends no account identifier for the unbind; the
        // BaseEntity reply goes to the view's unbindWxUser.
        model.unbindWxUser().compose(RxScheduler.<BaseEntity>Obs_io_main())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        mView.unbindWxUser(entity);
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
