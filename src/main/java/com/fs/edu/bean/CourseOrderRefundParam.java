/*
 * Pairs an order number with a refund reason. It has setters only and no getters.
 */
package com.fs.edu.bean;

public class CourseOrderRefundParam {

    private String orderNo;

    private String refundReason;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }
}
