/*
 * Event carrying a MyAddressEntity that is set at construction and can be replaced through the
 * setter; the reference is stored as passed, null included.
 */
package com.fs.edu.event;

import com.fs.edu.bean.MyAddressEntity;

public class BindAddressEvent {

    private MyAddressEntity addressEntity;

    public BindAddressEvent(MyAddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

    public MyAddressEntity getAddressEntity() {
        return addressEntity;
    }

    public void setAddressEntity(MyAddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }
}
