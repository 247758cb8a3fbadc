/*
 * Extends BaseEntity with a single CourseOrderEntity, the element type that MyCourseOrderResponse
 * pages.
 */
package com.fs.edu.bean;

public class MyCourseOrderDetailsResponse extends BaseEntity {

    CourseOrderEntity data;

    public CourseOrderEntity getData() {
        return data;
    }

    public void setData(CourseOrderEntity data) {
        this.data = data;
    }
}
