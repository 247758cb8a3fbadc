/*
 * Read-only order with number, status, paid amount, pay type, creation time, delivery id, address
 * and item lines.
 */
package com.fs.edu.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GoodsOrderEntity {

    private String orderNo;

    /**
     * Boxed, unlike payType, so a missing status is null and unboxing it throws.
     */
    private Integer orderStatus;

    private BigDecimal payMoney;

    /**
     * Primitive: the details screen reads it with == 1 for orders of every status, unpaid ones included.
     */
    private int payType;

    /**
     * Mutable Date returned by reference.
     */
    private Date createTime;

    private String deliveryId;

    /**
     * address and items hold nested MyAddressEntity and GoodsOrderItemEntity objects, and either
     * may be null.
     */
    private MyAddressEntity address;

    private List<GoodsOrderItemEntity> items;

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public int getPayType() {
        return payType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public MyAddressEntity getAddress() {
        return address;
    }

    public List<GoodsOrderItemEntity> getItems() {
        return items;
    }
}
