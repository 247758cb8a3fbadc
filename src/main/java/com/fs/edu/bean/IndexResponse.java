/*
 * Holds three separate lists beside the inherited BaseEntity fields, not one data field:
 * GoodsEntity items, CourseEntity items and CoursePeriodEntity items. Each is null until its
 * setter runs, and its getter returns the same list reference.
 */
package com.fs.edu.bean;

import java.util.List;

public class IndexResponse extends BaseEntity{

    List<GoodsEntity> tuiGoods;

    List<CourseEntity> tuiCourse;

    List<CoursePeriodEntity> liveCourse;

    public List<GoodsEntity> getTuiGoods() {
        return tuiGoods;
    }

    public void setTuiGoods(List<GoodsEntity> tuiGoods) {
        this.tuiGoods = tuiGoods;
    }

    public List<CourseEntity> getTuiCourse() {
        return tuiCourse;
    }

    public void setTuiCourse(List<CourseEntity> tuiCourse) {
        this.tuiCourse = tuiCourse;
    }

    public List<CoursePeriodEntity> getLiveCourse() {
        return liveCourse;
    }

    public void setLiveCourse(List<CoursePeriodEntity> liveCourse) {
        this.liveCourse = liveCourse;
    }
}
