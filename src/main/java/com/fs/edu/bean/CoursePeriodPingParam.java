package com.fs.edu.bean;

public class CoursePeriodPingParam {

    private Long periodId;

    private Integer pingStar;

    private String pingContent;

    private String pingTags;

    private Integer isAnonymous;

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public Integer getPingStar() {
        return pingStar;
    }

    public void setPingStar(Integer pingStar) {
        this.pingStar = pingStar;
    }

    public String getPingContent() {
        return pingContent;
    }

    public void setPingContent(String pingContent) {
        this.pingContent = pingContent;
    }

    public String getPingTags() {
        return pingTags;
    }

    public void setPingTags(String pingTags) {
        this.pingTags = pingTags;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
