/*
 * Extends BaseEntity with a PageEntity of LecturerListEntity items, rather than LecturerEntity or
 * LecturerDetailsEntity.
 */
package com.fs.edu.bean;

public class LecturerResponse extends BaseEntity{

    PageEntity<LecturerListEntity> data;

    public PageEntity<LecturerListEntity> getData() {
        return data;
    }

    public void setData(PageEntity<LecturerListEntity> data) {
        this.data = data;
    }
}
