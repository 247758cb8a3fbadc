/*
 * Holds isPing as an Integer, so unlike an int field it stays null until set.
 */
package com.fs.edu.bean;

public class CheckPeriodPingResponse extends BaseEntity {

    Integer isPing;

    public Integer getIsPing() {
        return isPing;
    }
}
