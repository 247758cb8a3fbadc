package com.fs.edu.bean;

public class AdvEntity {

    private String advTitle;

    private String advImg;

    private String advUrl;

    private Integer advLocation;

    public String getAdvTitle() {
        return advTitle;
    }

    public void setAdvTitle(String advTitle) {
        this.advTitle = advTitle;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public Integer getAdvLocation() {
        return advLocation;
    }

    public void setAdvLocation(Integer advLocation) {
        this.advLocation = advLocation;
    }
}
