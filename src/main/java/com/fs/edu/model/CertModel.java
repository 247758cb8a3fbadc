/*
 * Model for the certificate screens: each method passes its arguments unchanged to
 * RetrofitClient.getInstance().getApi(). It returns the resulting stream without subscribing or
 * choosing threads. The client is looked up on every call and nothing is cached, so the class
 * holds no state.
 */
package com.fs.edu.model;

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
import com.fs.edu.contract.CertContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class CertModel implements CertContract.Model {

    /**
     * num and size are boxed Integers passed straight through, so a null reaches the API call
     * without any check here.
     */
    @Override
    public Observable<CertResponse> getMyCert(Integer num, Integer size) {
        return RetrofitClient.getInstance().getApi().getMyCert(num, size);
    }

    @Override
    public Observable<CertInfoResponse> getMyCertInfo() {
        return RetrofitClient.getInstance().getApi().getMyCertInfo();
    }

    @Override
    public Observable<BaseEntity> updateCertInfo(CertInfoEntity param) {
        return RetrofitClient.getInstance().getApi().updateCertInfo(param);
    }

    @Override
    public Observable<DictResponse> getDicts(String key) {
        return RetrofitClient.getInstance().getApi().getDicts(key);
    }

    /**
     * The province, city and area lists are three separate calls with no arguments; nothing here
     * ties a city list to a chosen province.
     */
    @Override
    public Observable<ProvinceResponse> getProvinceList() {
        return RetrofitClient.getInstance().getApi().getProvinceList();
    }

    @Override
    public Observable<CityResponse> getCityList() {
        return RetrofitClient.getInstance().getApi().getCityList();
    }

    @Override
    public Observable<AreaResponse> getAreaList() {
        return RetrofitClient.getInstance().getApi().getAreaList();
    }

    /**
     * The multipart part arrives already built; the caller sets its form name and media type.
     */
    @Override
    public Observable<UploadResponseEntity> uploadFile(MultipartBody.Part body) {
        return RetrofitClient.getInstance().getApi().uploadFile(body);
    }

    /**
     * This is the only Flowable in this model, while every other method returns an Observable, so
     * callers must subscribe to it as a Flowable.
     */
    @Override
    public Flowable<BaseEntity> updateAddress(CertEditAddressParam address) {
        return RetrofitClient.getInstance().getApi().updateAddress(address);
    }

    @Override
    public Observable<CertSearchResponse> getCertList(String code) {
        return RetrofitClient.getInstance().getApi().getCertList(code);
    }

}
