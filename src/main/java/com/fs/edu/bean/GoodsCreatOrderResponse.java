/*
 * Response wrapper whose data field is a single string.
 */
package com.fs.edu.bean;

public class GoodsCreatOrderResponse extends BaseEntity {

    String data;

    public String getData() {
        return data;
    }
}
