/*
 * Extends BaseEntity with one LecturerDetailsEntity; unlike LecturerResponse it holds a single
 * record, not a page.
 */
package com.fs.edu.bean;

public class LecturerDetailsResponse extends BaseEntity {

    LecturerDetailsEntity data;

    public LecturerDetailsEntity getData() {
        return data;
    }

    public void setData(LecturerDetailsEntity data) {
        this.data = data;
    }
}
