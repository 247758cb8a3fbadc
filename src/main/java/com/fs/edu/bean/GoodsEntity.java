/*
 * Read-only goods record with names, category, pictures, keywords, tag, texts, current and
 * original price, and sales count.
 */
package com.fs.edu.bean;

import java.math.BigDecimal;

public class GoodsEntity {

    private Long goodsId;

    private String goodsName;

    private String categoryName;

    private String picture;

    /**
     * imgs is a single string beside picture, not a list.
     */
    private String imgs;

    private String keywords;

    private String tag;

    private String introduction;

    private String description;

    private BigDecimal price;

    /**
     * Both prices are BigDecimal; compare them with compareTo, since equals also checks scale, so
     * 10.0 and 10.00 are not equal.
     */
    private BigDecimal originalPrice;

    /**
     * Boxed, so a missing sales count reads as null.
     */
    private Integer sales;

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPicture() {
        return picture;
    }

    public String getImgs() {
        return imgs;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getTag() {
        return tag;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public Integer getSales() {
        return sales;
    }
}
