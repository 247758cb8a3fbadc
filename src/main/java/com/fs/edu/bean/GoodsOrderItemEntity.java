package com.fs.edu.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsOrderItemEntity implements Serializable {

    private Long itemId;

    private String orderNo;

    private Long goodsId;

    private String goodsName;

    private String picture;

    private BigDecimal price;

    private Integer isPing;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getIsPing() {
        return isPing;
    }

    public void setIsPing(Integer isPing) {
        this.isPing = isPing;
    }
}
