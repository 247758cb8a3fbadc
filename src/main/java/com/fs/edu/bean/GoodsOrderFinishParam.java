/*
 * Request body with a single write-only orderNo field.
 */
package com.fs.edu.bean;

public class GoodsOrderFinishParam {

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
