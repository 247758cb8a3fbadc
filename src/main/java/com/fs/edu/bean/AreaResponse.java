/*
 * Carries the AreaEntity list of a response alongside BaseEntity's code and message.
 */
package com.fs.edu.bean;

import java.util.List;

public class AreaResponse extends BaseEntity {

    List<AreaEntity> data;

    public List<AreaEntity> getData() {
        return data;
    }
}
