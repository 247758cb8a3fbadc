/*
 * Extends BaseEntity with one MyAddressEntity, the element type that MyAddressResponse pages.
 */
package com.fs.edu.bean;

public class MyDetaulsAddressResponse extends BaseEntity {

    MyAddressEntity data;

    public MyAddressEntity getData() {
        return data;
    }

    public void setData(MyAddressEntity data) {
        this.data = data;
    }
}
