/*
 * Extends BaseEntity with one WxPayEntity, stored and returned by reference.
 */
package com.fs.edu.bean;

public class WxPayResponseEntity extends BaseEntity {

    WxPayEntity data;

    public WxPayEntity getData() {
        return data;
    }

    public void setData(WxPayEntity data) {
        this.data = data;
    }
}
