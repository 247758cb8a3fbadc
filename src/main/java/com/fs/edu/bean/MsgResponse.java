/*
 * Extends BaseEntity with a PageEntity of MsgEntity, which is null until setData runs.
 */
package com.fs.edu.bean;

public class MsgResponse extends BaseEntity {

    PageEntity<MsgEntity> data;

    public PageEntity<MsgEntity> getData() {
        return data;
    }

    public void setData(PageEntity<MsgEntity> data) {
        this.data = data;
    }
}
