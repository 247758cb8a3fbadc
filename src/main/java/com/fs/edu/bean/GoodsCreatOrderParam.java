/*
 * Write-only order request holding a pay type, a buy type string, an address id and the cart
 * lines.
 */
package com.fs.edu.bean;

import java.util.List;

public class GoodsCreatOrderParam {

    private Integer payType;

    private String buyType;

    private Long addressId;

    private List<GoodsCartParamEntity> carts;

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show in this object.
     */
    public void setCarts(List<GoodsCartParamEntity> carts) {
        this.carts = carts;
    }
}
