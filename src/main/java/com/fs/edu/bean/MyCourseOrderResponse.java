/*
 * Extends BaseEntity with a PageEntity of CourseOrderEntity; one element of it matches the data in
 * MyCourseOrderDetailsResponse.
 */
package com.fs.edu.bean;

public class MyCourseOrderResponse extends BaseEntity {

    PageEntity<CourseOrderEntity> data;

    public PageEntity<CourseOrderEntity> getData() {
        return data;
    }

    public void setData(PageEntity<CourseOrderEntity> data) {
        this.data = data;
    }
}
