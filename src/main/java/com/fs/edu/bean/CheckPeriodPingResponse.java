package com.fs.edu.bean;

public class CheckPeriodPingResponse extends BaseEntity {

    Integer isPing;

    public Integer getIsPing() {
        return isPing;
    }

    public void setIsPing(Integer isPing) {
        this.isPing = isPing;
    }
}
