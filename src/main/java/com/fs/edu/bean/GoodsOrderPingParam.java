/*
 * Write-only review request naming the order, item and goods, with a star count, content and an
 * isAnonymous flag.
 */
package com.fs.edu.bean;

public class GoodsOrderPingParam {

    private String orderNo;

    private Long itemId;

    private Long goodsId;

    private Integer pingStar;

    private String pingContent;

    /**
     * Kept as an Integer flag rather than boolean, so it stays null when never set.
     */
    private Integer isAnonymous;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPingStar(Integer pingStar) {
        this.pingStar = pingStar;
    }

    public void setPingContent(String pingContent) {
        this.pingContent = pingContent;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
