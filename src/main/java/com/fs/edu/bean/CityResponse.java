/*
 * Carries the CityEntity list of a response with BaseEntity's code and message.
 */
package com.fs.edu.bean;

import java.util.List;

public class CityResponse extends BaseEntity {

    List<CityEntity> data;

    public List<CityEntity> getData() {
        return data;
    }
}
