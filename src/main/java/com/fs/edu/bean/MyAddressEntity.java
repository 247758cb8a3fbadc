/*
 * Serializable address with receiver, mobile, province, city and area names with their ids, street
 * address and a default flag.
 */
package com.fs.edu.bean;

import java.io.Serializable;

public class MyAddressEntity implements Serializable {

    /**
     * addressId has a getter but no setter, so only reflection can fill it.
     */
    private Long addressId;

    private String receiver;

    private String mobile;

    /**
     * provinceId, cityId and areaId have setters but no getters, so code here can write them but
     * only reflection can read them.
     */
    private Long provinceId;

    private String province;

    private Long cityId;

    private String city;

    private Long areaId;

    private String area;

    private String address;

    /**
     * Boxed Integer flag, so it is null until set.
     */
    private Integer isDefault;

    public Long getAddressId() {
        return addressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Each name setter is independent of its id setter, so setting a province name leaves
     * provinceId unchanged.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
