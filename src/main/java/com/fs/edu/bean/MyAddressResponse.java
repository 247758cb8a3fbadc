/*
 * Extends BaseEntity with a PageEntity of MyAddressEntity; MyDetaulsAddressResponse holds a single
 * entry of the same type.
 */
package com.fs.edu.bean;

public class MyAddressResponse extends BaseEntity {

    PageEntity<MyAddressEntity> data;

    public PageEntity<MyAddressEntity> getData() {
        return data;
    }

    public void setData(PageEntity<MyAddressEntity> data) {
        this.data = data;
    }
}
