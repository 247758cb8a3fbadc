/*
 * Holds buy and vip as Boolean objects, each null until set.
 */
package com.fs.edu.bean;

public class CourseIsBuyResponse extends BaseEntity {

    Boolean buy;

    Boolean vip;

    public Boolean getBuy() {
        return buy;
    }

    public Boolean getVip() {
        return vip;
    }
}
