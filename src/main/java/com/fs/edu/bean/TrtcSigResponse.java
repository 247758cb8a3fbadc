/*
 * A BaseEntity reply whose data field carries a single string value.
 */
package com.fs.edu.bean;

public class TrtcSigResponse extends BaseEntity {

    String data;

    public String getData() {
        return data;
    }
}
