/*
 * Response wrapper carrying one page of CoursePingEntity rows in data.
 */
package com.fs.edu.bean;

public class CoursePingResponse extends BaseEntity {

    PageEntity<CoursePingEntity> data;

    public PageEntity<CoursePingEntity> getData() {
        return data;
    }
}
