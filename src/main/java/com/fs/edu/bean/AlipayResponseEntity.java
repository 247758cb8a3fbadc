/*
 * A response whose data is a single string, beside BaseEntity's code and message.
 */
package com.fs.edu.bean;

public class AlipayResponseEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }
}
