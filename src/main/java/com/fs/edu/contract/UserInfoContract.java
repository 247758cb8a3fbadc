/*
 * Defines the MVP contract for editing a user profile: loading and updating user info, uploading a
 * file, a dictionary lookup, sending a code, and changing mobile, password and two reminder
 * settings. Reads, the upload and code sending return Observables, while every update returns a
 * Flowable. Each update reports only a BaseEntity to its View callback.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserMobileParam;
import com.fs.edu.bean.UserPasswordParam;
import com.fs.edu.bean.UserRemindMobileParam;
import com.fs.edu.bean.UserRemindParam;
import com.fs.edu.bean.UserResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserInfoContract {

    interface View extends BaseView {

        void getUserInfo(UserResponse userResponse);

        void updateUserInfo(BaseEntity baseEntity);

        void uploadFile(UploadResponseEntity uploadResponseEntity);

        void getDicts(DictResponse dictResponse);

        void sendRegisterCode(BaseEntity baseEntity);

        void updateMobile(BaseEntity baseEntity);

        void updatePassword(BaseEntity baseEntity);

        void updateUserRemind(BaseEntity baseEntity);

        void updateUserRemindMobile(BaseEntity baseEntity);
    }

    interface Model {

        Observable<UserResponse> getUserInfo();

        Flowable<BaseEntity> updateUserInfo(UserEntity userEntity);

        /**
         * Takes one prebuilt OkHttp MultipartBody.Part, so the caller must build the form part,
         * including its file name and media type, before calling.
         */
        Observable<UploadResponseEntity> uploadFile(@Part MultipartBody.Part file);

        Observable<DictResponse> getDicts(@Query("dictType") String dictType);

        /**
         * Uses the same single mobile field as LoginContract's sendRegisterCode and likewise
         * returns an Observable of BaseEntity.
         */
        Observable<BaseEntity> sendRegisterCode(@Field("mobile") String mobile);

        /**
         * The mobile, password and both reminder changes each take their own parameter class as
         * the body, which keeps the request fields for each change separate.
         */
        Flowable<BaseEntity> updateMobile(@Body UserMobileParam userMobileParam);

        Flowable<BaseEntity> updatePassword(@Body UserPasswordParam userPasswordParam);

        Flowable<BaseEntity> updateUserRemind(@Body UserRemindParam userRemindParam);

        Flowable<BaseEntity> updateUserRemindMobile(@Body UserRemindMobileParam userRemindMobileParam);
    }

    interface Presenter {
        void getUserInfo();

        void updateUserInfo(UserEntity userEntity);

        void uploadFile(@Part MultipartBody.Part file);

        void getDicts(@Query("dictType") String dictType);

        void sendRegisterCode(@Field("mobile") String mobile);

        void updateMobile(@Body UserMobileParam userMobileParam);

        void updatePassword(@Body UserPasswordParam userPasswordParam);

        void updateUserRemind(@Body UserRemindParam userRemindParam);

        void updateUserRemindMobile(@Body UserRemindMobileParam userRemindMobileParam);
    }
}
