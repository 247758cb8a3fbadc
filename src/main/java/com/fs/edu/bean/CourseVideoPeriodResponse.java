/*
 * Response wrapper holding a plain list of CourseChapterPeriodEntity rather than a page.
 */
package com.fs.edu.bean;

import java.util.List;

public class CourseVideoPeriodResponse extends BaseEntity {

    List<CourseChapterPeriodEntity> list;

    public List<CourseChapterPeriodEntity> getList() {
        return list;
    }
}
