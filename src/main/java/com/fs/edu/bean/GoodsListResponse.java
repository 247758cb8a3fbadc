/*
 * Extends BaseEntity with one PageEntity of GoodsEntity, held in a package-private field that
 * classes in com.fs.edu.bean can also reach directly.
 */
package com.fs.edu.bean;

public class GoodsListResponse extends BaseEntity {

    PageEntity<GoodsEntity> data;

    public PageEntity<GoodsEntity> getData() {
        return data;
    }

    public void setData(PageEntity<GoodsEntity> data) {
        this.data = data;
    }
}
