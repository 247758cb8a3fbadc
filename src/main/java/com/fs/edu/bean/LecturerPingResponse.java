/*
 * Extends BaseEntity with a PageEntity of LecturerPingEntity, the record type defined alongside it
 * in this package.
 */
package com.fs.edu.bean;

public class LecturerPingResponse extends BaseEntity {

    PageEntity<LecturerPingEntity> data;

    public PageEntity<LecturerPingEntity> getData() {
        return data;
    }

    public void setData(PageEntity<LecturerPingEntity> data) {
        this.data = data;
    }
}
