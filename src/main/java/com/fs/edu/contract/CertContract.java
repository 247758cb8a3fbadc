/*
 * Declares the three roles of the certificate screens. The Model holds the requests, each
 * returning an RxJava stream. The View has one callback per request, and each callback takes the
 * result type of the same-named stream. The Presenter repeats each Model method's argument types
 * but returns void. The roles share no state and are linked only by matching method names and
 * result types, so renaming or retyping one member means changing its counterparts in all three
 * interfaces.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CertEditAddressParam;
import com.fs.edu.bean.CertInfoEntity;
import com.fs.edu.bean.CertInfoResponse;
import com.fs.edu.bean.CertResponse;
import com.fs.edu.bean.CertSearchResponse;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.bean.UploadResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 证件功能
 */
public interface CertContract {

    /**
     * updateAddress returns a Flowable while every other request here returns an Observable, so
     * code that subscribes to it needs a Reactive Streams Subscriber rather than an Observer.
     */
    interface Model {
        //获取证件列表
        Observable<CertSearchResponse> getCertList(@Field("searchKey") String searchKey);

        //我的证件列表
        Observable<CertResponse> getMyCert(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        //邮寄地址
        Flowable<BaseEntity> updateAddress(@Body CertEditAddressParam enity);

        //获取地区列表
        Observable<ProvinceResponse> getProvinceList();

        Observable<CityResponse> getCityList();

        //获取字典
        Observable<DictResponse> getDicts(@Query("dictType") String dictType);

        //上传图片
        Observable<UploadResponseEntity> uploadFile(@Part MultipartBody.Part file);

        //证件信息
        Observable<CertInfoResponse> getMyCertInfo();

        //提交证件信息
        Observable<BaseEntity> updateCertInfo(@Body CertInfoEntity enity);

        //地址
        Observable<AreaResponse> getAreaList();

    }

    /**
     * updateAddress and updateCertInfo both report back only a BaseEntity, unlike the lookups,
     * which deliver their own response types.
     */
    interface View extends BaseView {

        void getCertList(CertSearchResponse response);

        void getMyCert(CertResponse response);

        void updateAddress(BaseEntity baseEntity);

        void getProvinceList(ProvinceResponse response);

        void getCityList(CityResponse response);

        void getDicts(DictResponse response);

        void uploadFile(UploadResponseEntity response);

        void getMyCertInfo(CertInfoResponse response);

        void getAreaList(AreaResponse response);

        void updateCertInfo(BaseEntity response);
    }


    /**
     * Results can reach the screen only through the View callbacks, because every method here
     * returns void.
     */
    interface Presenter {

        void getCertList(@Field("searchKey") String searchKey);

        void getMyCert(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        void updateAddress(@Body CertEditAddressParam enity);

        void getProvinceList();

        void getCityList();

        void getDicts(@Query("dictType") String dictType);

        void uploadFile(@Part MultipartBody.Part file);

        void getMyCertInfo();

        void updateCertInfo(@Body CertInfoEntity enity);

        //地址
        void getAreaList();

    }


}
