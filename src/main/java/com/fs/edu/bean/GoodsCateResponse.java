/*
 * Extends BaseEntity with a list of GoodsCateEntity; the list reference passes through setData and
 * getData unchanged.
 */
package com.fs.edu.bean;

import java.util.List;

public class GoodsCateResponse extends BaseEntity {

    List<GoodsCateEntity> data;

    public List<GoodsCateEntity> getData() {
        return data;
    }

    public void setData(List<GoodsCateEntity> data) {
        this.data = data;
    }
}
