/*
 * One coupon held by a user, made of a BigDecimal money amount, an Integer status, a start Date
 * and a finish Date. The class has getters only, so none of these values can be changed through
 * it.
 */
package com.fs.edu.bean;

import java.math.BigDecimal;
import java.util.Date;

public class UserCouponEntity {

    private BigDecimal money;

    private Integer status;

    private Date startTime;

    private Date finishTime;

    public BigDecimal getMoney() {
        return money;
    }

    public Integer getStatus() {
        return status;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }
}
