/*
 * Sends login, registration and WeChat binding requests to the shared API from RetrofitClient.
 * Calls that log in, register or bind return Flowable, while sending a code and unbinding return
 * Observable, so a caller must subscribe to each with the matching RxJava type. No method
 * validates its input or keeps a result; each one fetches the API afresh and returns its stream.
 */
package com.fs.edu.model;

import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.BindWeixinParam;
import com.fs.edu.bean.LoginResponse;
import com.fs.edu.contract.LoginContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Flowable<LoginResponse> loginByCode(String mobile, String code) {
        // The mobile number goes first and the verification code second; swapping them would send
        // each value in the other's place.
        return RetrofitClient.getInstance().getApi().loginByCode( mobile,code);
    }

    @Override
    public Observable<BaseEntity> sendRegisterCode(String mobile) {
        // UserInfoModel forwards to the same code-sending call, so both screens share one
        // endpoint.
        return RetrofitClient.getInstance().getApi().sendRegisterCode(mobile);
    }

    @Override
    public Flowable<LoginResponse> loginByPwd(String account, String password) {
        // account and password are forwarded as plain strings; nothing here trims, hashes or
        // checks them for null.
        return RetrofitClient.getInstance().getApi().loginByPwd(account,password);
    }

    @Override
    public Flowable<BaseEntity> register(String account, String password,String code) {
        // The three strings keep the order account, password, code, and the reply is a BaseEntity
        // rather than a LoginResponse.
        return RetrofitClient.getInstance().getApi().register(account,password,code);
    }

    @Override
    public Flowable<LoginResponse> thirdloginWeixin(String code) {
        // Only the code string is sent; it returns the same LoginResponse type as the other login
        // calls.
        return RetrofitClient.getInstance().getApi().thirdloginWeixin(code);
    }

    @Override
    public Flowable<LoginResponse> bindWxUser(BindWeixinParam param) {
        // The whole BindWeixinParam object is forwarded, so every field it carries is filled in by
        // the caller.
        return RetrofitClient.getInstance().getApi().bindWxUser(param);
    }

    @Override
    public Observable<BaseEntity> unbindWxUser() {
        // No argument is sent, so nothing in this call names which user is unbound.
        return RetrofitClient.getInstance().getApi().unbindWxUser();
    }
}
