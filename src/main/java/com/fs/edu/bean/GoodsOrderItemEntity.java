/*
 * Serializable, read-only order line: item and goods ids, owning orderNo, name, picture, price and
 * an isPing flag.
 */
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

    /**
     * Boxed Integer flag rather than boolean, so compare it with equals or after a null check.
     */
    private Integer isPing;

    public Long getItemId() {
        return itemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getIsPing() {
        return isPing;
    }
}
