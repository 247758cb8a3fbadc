package com.fs.edu.bean;

import java.util.List;

public class GoodsCreatOrderParam {

    private Integer payType;

    private String buyType;

    private Long addressId;

    private List<GoodsCartParamEntity> carts;

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public List<GoodsCartParamEntity> getCarts() {
        return carts;
    }

    public void setCarts(List<GoodsCartParamEntity> carts) {
        this.carts = carts;
    }
}
