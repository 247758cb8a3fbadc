/*
 * Holds one advertisement's title, image, link and location. It has only getters, so code outside
 * it can read these values but cannot set them.
 */
package com.fs.edu.bean;

public class AdvEntity {

    private String advTitle;

    private String advImg;

    private String advUrl;

    private Integer advLocation;

    public String getAdvTitle() {
        return advTitle;
    }

    public String getAdvImg() {
        return advImg;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public Integer getAdvLocation() {
        return advLocation;
    }
}
