/*
 * A BaseEntity reply whose data is a list of ProvinceEntity items.
 */
package com.fs.edu.bean;

import java.util.List;

public class ProvinceResponse extends BaseEntity {

    List<ProvinceEntity> data;

    public List<ProvinceEntity> getData() {
        return data;
    }
}
