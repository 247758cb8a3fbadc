/*
 * Defines the MVP contract for managing user addresses: a paged address list, province, city and
 * area lookups, and adding, deleting and updating an address. Add and update both send a whole
 * MyAddressEntity as the body, while delete identifies the address by a Long id. All three of
 * these changes report back only a BaseEntity through their View callbacks.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.bean.MyAddressResponse;
import com.fs.edu.bean.ProvinceResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Query;

public interface MyAddressContract {

    interface View extends BaseView {

        void getAddressList(MyAddressResponse myAddressResponse);

        void getProvinceList(ProvinceResponse provinceResponse);

        void getCityList(CityResponse cityResponse);

        void getAreaList(AreaResponse areaResponse);

        void addAddress(BaseEntity baseEntity);

        void delAddress(BaseEntity baseEntity);

        void updateAddress(BaseEntity baseEntity);
    }

    interface Model {

        Observable<MyAddressResponse> getAddressList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        Observable<ProvinceResponse> getProvinceList();

        /**
         * The city and area lookups take no arguments, so no parent province or city is passed
         * through this signature.
         */
        Observable<CityResponse> getCityList();

        Observable<AreaResponse> getAreaList();

        Observable<BaseEntity> addAddress(@Body MyAddressEntity myAddressEntity);

        Observable<BaseEntity> delAddress(@Query("addressId") Long addressId);

        Observable<BaseEntity> updateAddress(@Body MyAddressEntity myAddressEntity);
    }

    interface Presenter {
        void getAddressList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

        void getProvinceList();

        void getCityList();

        void getAreaList();

        void addAddress(@Body MyAddressEntity myAddressEntity);

        void delAddress(@Query("addressId") Long addressId);

        void updateAddress(@Body MyAddressEntity myAddressEntity);
    }
}
