/*
 * Immutable holder for one image URL set by the constructor.
 */
package com.fs.edu.bean;

public class LecturerImgEntity {

    private String url;

    public LecturerImgEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
