/*
 * Serves the profile screen: reading and updating the user, dictionary lookups, file upload,
 * mobile and password changes, reminder settings and sending a code. Each method fetches the API
 * from RetrofitClient per call and returns its stream unchanged. Updates return Flowable while
 * reads, the upload and sending the code return Observable, so a caller must use the right RxJava
 * type for each.
 */
package com.fs.edu.model;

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
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class UserInfoModel implements UserInfoContract.Model {

    @Override
    public Observable<UserResponse> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    @Override
    public Flowable<BaseEntity> updateUserInfo(UserEntity param) {
        // The whole UserEntity is forwarded, so the fields the caller leaves in it are what the
        // API receives.
        return RetrofitClient.getInstance().getApi().updateUserInfo(param);
    }

    @Override
    public Observable<DictResponse> getDicts(String dictType) {
        return RetrofitClient.getInstance().getApi().getDicts(dictType);
    }

    @Override
    public Observable<UploadResponseEntity> uploadFile(MultipartBody.Part file) {
        // The MultipartBody.Part is built by the caller, including its form name and content type;
        // this method only forwards it.
        return RetrofitClient.getInstance().getApi().uploadFile(file);
    }

    @Override
    public Flowable<BaseEntity> updateMobile(UserMobileParam param) {
        // The param object holds the new mobile number, and any code check depends on what the
        // caller puts in it.
        return RetrofitClient.getInstance().getApi().updateMobile(param);
    }

    @Override
    public Observable<BaseEntity> sendRegisterCode(String mobile) {
        // Same code-sending call as LoginModel uses, returning an Observable rather than a
        // Flowable.
        return RetrofitClient.getInstance().getApi().sendRegisterCode(mobile);
    }

    @Override
    public Flowable<BaseEntity> updateUserRemind(UserRemindParam param) {
        // updateUserRemind and updateUserRemindMobile take separate param types and reach separate
        // API calls.
        return RetrofitClient.getInstance().getApi().updateUserRemind(param);
    }

    @Override
    public Flowable<BaseEntity> updateUserRemindMobile(UserRemindMobileParam param) {
        return RetrofitClient.getInstance().getApi().updateUserRemindMobile(param);
    }

    @Override
    public Flowable<BaseEntity> updatePassword(UserPasswordParam param) {
        // The password change is forwarded as a UserPasswordParam object; nothing here compares or
        // checks its fields.
        return RetrofitClient.getInstance().getApi().updatePassword(param);
    }
}
