/*
 * Holds one province as a Long id and its name, readable through getters.
 */
package com.fs.edu.bean;

public class ProvinceEntity {

    private Long provinceId;

    private String province;

    public Long getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }
}
