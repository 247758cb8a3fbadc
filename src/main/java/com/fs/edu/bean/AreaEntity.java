/*
 * One area with its id and name, linked to a city through cityId. It has getters only.
 */
package com.fs.edu.bean;

public class AreaEntity {

    private Long areaId;

    private String area;

    private Long cityId;

    public Long getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }

    public Long getCityId() {
        return cityId;
    }
}
