/*
 * Extends BaseEntity with a PageEntity of GoodsOrderEntity; single entries travel in
 * MyGoodsOrderDetailsResponse.
 */
package com.fs.edu.bean;

public class MyGoodsOrderResponse extends BaseEntity {

    PageEntity<GoodsOrderEntity> data;

    public PageEntity<GoodsOrderEntity> getData() {
        return data;
    }

    public void setData(PageEntity<GoodsOrderEntity> data) {
        this.data = data;
    }
}
