/*
 * Extends BaseEntity with a single GoodsEntity, stored and returned by reference.
 */
package com.fs.edu.bean;

public class GoodsResponse extends BaseEntity {

    GoodsEntity data;

    public GoodsEntity getData() {
        return data;
    }

    public void setData(GoodsEntity data) {
        this.data = data;
    }
}
