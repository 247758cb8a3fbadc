/*
 * Write-only request line naming a goodsId and a boxed count.
 */
package com.fs.edu.bean;

public class GoodsCartParamEntity {

    private Long goodsId;

    private Integer count;

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
