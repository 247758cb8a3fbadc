package com.fs.edu.bean;

public class CourseIsBuyResponse extends BaseEntity {

    Boolean buy;

    Boolean vip;

    public Boolean getBuy() {
        return buy;
    }

    public void setBuy(Boolean buy) {
        this.buy = buy;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }
}
