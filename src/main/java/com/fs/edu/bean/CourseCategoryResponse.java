/*
 * Carries the CourseCategoryEntity list of a response with code and message.
 */
package com.fs.edu.bean;

import java.util.List;

public class CourseCategoryResponse extends BaseEntity {

    List<CourseCategoryEntity> data;

    public List<CourseCategoryEntity> getData() {
        return data;
    }
}
