/*
 * Holds a banner's title, image url and link url. Only the constructor sets them, so an instance
 * keeps the values it was built with.
 */
package com.fs.edu.bean;

public class BannerEntity {

    private String title;

    private String url;

    private String linkUrl;

    public BannerEntity(String title, String url, String linkUrl) {
        this.title = title;
        this.url = url;
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
