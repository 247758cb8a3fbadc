/*
 * Describes one course order: order and course numbers, course name and logo, period count, two
 * amounts, payment type, trade number, status and creation time. All of it is read-only from
 * outside.
 */
package com.fs.edu.bean;

import java.math.BigDecimal;
import java.util.Date;

public class CourseOrderEntity {

    private String orderNo;

    private String courseNo;

    private String courseName;

    private String courseLogo;

    private Integer periodTotal;

    /**
     * payPrice and payMoney are separate BigDecimal amounts, and this class does not relate one to
     * the other.
     */
    private BigDecimal payPrice;

    private BigDecimal payMoney;

    private Integer payType;

    private String tradeNo;

    private Integer orderStatus;

    /**
     * getCreateTime returns the stored Date itself, not a copy.
     */
    private Date createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
