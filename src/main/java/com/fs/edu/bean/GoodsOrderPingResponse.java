/*
 * Extends BaseEntity with a PageEntity of GoodsOrderPingEntity records; data is null until setData
 * is called.
 */
package com.fs.edu.bean;

public class GoodsOrderPingResponse extends BaseEntity {

    PageEntity<GoodsOrderPingEntity> data;

    public PageEntity<GoodsOrderPingEntity> getData() {
        return data;
    }

    public void setData(PageEntity<GoodsOrderPingEntity> data) {
        this.data = data;
    }
}
