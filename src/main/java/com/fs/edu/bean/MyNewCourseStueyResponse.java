/*
 * Extends BaseEntity with a plain List of MyNewCourseStueyEntity rather than a PageEntity, so it
 * carries no paging wrapper.
 */
package com.fs.edu.bean;

import java.util.List;

public class MyNewCourseStueyResponse extends BaseEntity {

    List<MyNewCourseStueyEntity> data;

    public List<MyNewCourseStueyEntity> getData() {
        return data;
    }

    public void setData(List<MyNewCourseStueyEntity> data) {
        this.data = data;
    }
}
