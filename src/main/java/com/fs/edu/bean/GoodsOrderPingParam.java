package com.fs.edu.bean;

public class GoodsOrderPingParam {

    private String orderNo;

    private Long itemId;

    private Long goodsId;

    private Integer pingStar;

    private String pingContent;

    private Integer isAnonymous;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getPingStar() {
        return pingStar;
    }

    public void setPingStar(Integer pingStar) {
        this.pingStar = pingStar;
    }

    public String getPingContent() {
        return pingContent;
    }

    public void setPingContent(String pingContent) {
        this.pingContent = pingContent;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
