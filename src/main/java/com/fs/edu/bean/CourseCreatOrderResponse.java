/*
 * Carries a single string as data beside code and message.
 */
package com.fs.edu.bean;

public class CourseCreatOrderResponse extends BaseEntity {

    String data;

    public String getData() {
        return data;
    }
}
