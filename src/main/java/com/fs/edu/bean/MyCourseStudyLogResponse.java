/*
 * Extends BaseEntity with a PageEntity of MyCourseStudyLogEntity, passed by reference through
 * setData and getData.
 */
package com.fs.edu.bean;

public class MyCourseStudyLogResponse extends BaseEntity {

    PageEntity<MyCourseStudyLogEntity> data;

    public PageEntity<MyCourseStudyLogEntity> getData() {
        return data;
    }

    public void setData(PageEntity<MyCourseStudyLogEntity> data) {
        this.data = data;
    }
}
