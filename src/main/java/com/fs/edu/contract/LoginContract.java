/*
 * Defines the MVP contract for sign-in and account setup: login by code or password, sending a
 * registration code, registering, and the Weixin-named login, bind and unbind calls. Each Model
 * call returns an RxJava stream, and the Presenter mirrors it with a void method taking the same
 * arguments. The View has a callback of the same name that receives the resulting response.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.BindWeixinParam;
import com.fs.edu.bean.LoginResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;

public interface LoginContract {

    interface View extends BaseView {

        void loginByCode(LoginResponse loginResponse);

        void loginByPwd(LoginResponse loginResponse);

        void sendRegisterCode(BaseEntity baseEntity);

        void register(BaseEntity baseEntity);

        void thirdloginWeixin(LoginResponse baseEntity);

        void bindWxUser(LoginResponse loginResponse);

        void unbindWxUser(BaseEntity baseEntity);
    }

    /**
     * Login, registration and bind calls return Flowable, while sendRegisterCode and unbindWxUser
     * return Observable, so subscribers deal with both RxJava stream types. The three login-style
     * calls and bindWxUser emit LoginResponse; registering, code sending and unbinding emit only
     * BaseEntity.
     */
    interface Model {
        Flowable<LoginResponse> loginByCode(@Field("mobile") String mobile, @Field("code") String code);

        Flowable<LoginResponse> loginByPwd(@Field("mobile") String mobile, @Field("password") String password);

        Observable<BaseEntity> sendRegisterCode(@Field("mobile") String mobile);

        Flowable<BaseEntity> register(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

        Flowable<LoginResponse> thirdloginWeixin(@Field("openId") String openId);

        /**
         * Unlike the other calls here that take arguments, this one passes a whole parameter
         * object as the request body rather than separate form fields.
         */
        Flowable<LoginResponse> bindWxUser(@Body BindWeixinParam bindWeixinParam);

        Observable<BaseEntity> unbindWxUser();
    }

    interface Presenter {
        void loginByCode(@Field("mobile") String mobile, @Field("code") String code);

        void loginByPwd(@Field("mobile") String mobile, @Field("password") String password);

        void sendRegisterCode(@Field("mobile") String mobile);

        void register(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

        void thirdloginWeixin(@Field("openId") String openId);

        void bindWxUser(@Body BindWeixinParam bindWeixinParam);

        void unbindWxUser();
    }
}
