/*
 * Collects a review of one period: its id, a star count, text, tags and an anonymity flag, all
 * through setters only. pingTags is a single string and isAnonymous is an Integer, so the caller
 * must encode any list of tags or yes/no choice.
 */
package com.fs.edu.bean;

public class CoursePeriodPingParam {

    private Long periodId;

    private Integer pingStar;

    private String pingContent;

    private String pingTags;

    private Integer isAnonymous;

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public void setPingStar(Integer pingStar) {
        this.pingStar = pingStar;
    }

    public void setPingContent(String pingContent) {
        this.pingContent = pingContent;
    }

    public void setPingTags(String pingTags) {
        this.pingTags = pingTags;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
