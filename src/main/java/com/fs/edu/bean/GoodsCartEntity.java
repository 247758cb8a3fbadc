/*
 * Mutable, serializable cart line for one goods item: id, name, picture, keywords, price, count
 * and a checked flag, all with getters and setters.
 */
package com.fs.edu.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsCartEntity implements Serializable {

    private Long goodsId;

    private String goodsName;

    private String picture;

    private String keywords;

    /**
     * BigDecimal keeps the price exact; multiply by count through BigDecimal.valueOf(count), so
     * 9.90 times 3 gives 29.70.
     */
    private BigDecimal price;

    private Integer count;

    /**
     * Starts false for new instances so getChecked avoids null, though setChecked(null) can still
     * store null.
     */
    private Boolean checked = false;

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

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
