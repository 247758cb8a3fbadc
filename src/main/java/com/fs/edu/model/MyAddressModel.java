/*
 * Backs the address screen: it lists, adds, updates and deletes the user's addresses and loads the
 * province, city and area lists. Each method takes the API from RetrofitClient on every call and
 * returns its Observable, with no caching, so repeated calls repeat the request. Add and update
 * share the MyAddressEntity type, while delete needs only the Long id.
 */
package com.fs.edu.model;

import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.bean.MyAddressResponse;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.contract.MyAddressContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class MyAddressModel implements MyAddressContract.Model {

    @Override
    public Observable<MyAddressResponse> getAddressList(Integer page, Integer pageSize) {
        return RetrofitClient.getInstance().getApi().getAddressList(page,pageSize);
    }

    @Override
    public Observable<ProvinceResponse> getProvinceList() {
        // The province, city and area lists take no parent id, so whole lists are fetched and any
        // narrowing of cities by province or areas by city happens outside this class.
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

    @Override
    public Observable<BaseEntity> delAddress(Long id) {
        // The id is a boxed Long, so a null id is forwarded as null rather than failing here.
        return RetrofitClient.getInstance().getApi().delAddress(id);
    }

    @Override
    public Observable<BaseEntity> addAddress(MyAddressEntity param) {
        // The caller fills the entity; for an add the reply is only a BaseEntity, so no new id is
        // returned through this type.
        return RetrofitClient.getInstance().getApi().addAddress(param);
    }

    @Override
    public Observable<BaseEntity> updateAddress(MyAddressEntity param) {
        // Uses the same entity type as addAddress, so the entity's fields decide which address is
        // changed.
        return RetrofitClient.getInstance().getApi().updateAddress(param);
    }
}
