/*
 * Pairs BaseEntity's code and message with a list of AdvEntity items.
 */
package com.fs.edu.bean;

import java.util.List;

public class AdvResponse extends BaseEntity {

    List<AdvEntity> data;

    public List<AdvEntity> getData() {
        return data;
    }
}
