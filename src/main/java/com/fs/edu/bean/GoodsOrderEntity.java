package com.fs.edu.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GoodsOrderEntity {

    private String orderNo;

    private Integer orderStatus;

    private BigDecimal payMoney;

    /**
     * Primitive: the details screen reads it with == 1 for orders of every status, unpaid ones included.
     */
    private int payType;

    private Date createTime;

    private String deliveryId;

    private MyAddressEntity address;

    private List<GoodsOrderItemEntity> items;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public MyAddressEntity getAddress() {
        return address;
    }

    public void setAddress(MyAddressEntity address) {
        this.address = address;
    }

    public List<GoodsOrderItemEntity> getItems() {
        return items;
    }

    public void setItems(List<GoodsOrderItemEntity> items) {
        this.items = items;
    }
}
