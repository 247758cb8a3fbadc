/*
 * Extends BaseEntity with one LiveConfigEntity, which getData returns as the stored reference.
 */
package com.fs.edu.bean;

public class LiveConfigResponse extends BaseEntity {

    LiveConfigEntity data;

    public LiveConfigEntity getData() {
        return data;
    }

    public void setData(LiveConfigEntity data) {
        this.data = data;
    }
}
