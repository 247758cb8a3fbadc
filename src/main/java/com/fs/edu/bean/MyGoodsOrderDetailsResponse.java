/*
 * Extends BaseEntity with a single GoodsOrderEntity, the element type that MyGoodsOrderResponse
 * pages.
 */
package com.fs.edu.bean;

public class MyGoodsOrderDetailsResponse extends BaseEntity {

    GoodsOrderEntity data;

    public GoodsOrderEntity getData() {
        return data;
    }

    public void setData(GoodsOrderEntity data) {
        this.data = data;
    }
}
