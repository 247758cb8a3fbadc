/*
 * Extends BaseEntity with one Integer value, data, which stays null until set.
 */
package com.fs.edu.bean;

public class GoodsCartCountResponse extends BaseEntity {

    Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
