/*
 * Holds the code and msg that every response shares. Constants.SUCCESS_CODE is the code of
 * success.
 */
package com.fs.edu.bean;

public class BaseEntity {

    int code;

    String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
