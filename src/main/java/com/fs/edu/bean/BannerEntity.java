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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
