/*
 * One city with its id and name, tied to a province through provinceId. It has getters only.
 */
package com.fs.edu.bean;

public class CityEntity {

    private Long cityId;

    private String city;

    private Long provinceId;

    public Long getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public Long getProvinceId() {
        return provinceId;
    }
}
