/*
 * Holds a Long periodId and three Integer flags, isIm, isLinkMic and isPing, with no base class.
 */
package com.fs.edu.bean;

public class LiveConfigEntity{

    private Long periodId;

    /**
     * Each flag is an Integer, so an absent value is null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer isIm;

    private Integer isLinkMic;

    private Integer isPing;

    public Integer getIsPing() {
        return isPing;
    }

    public void setIsPing(Integer isPing) {
        this.isPing = isPing;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public Integer getIsIm() {
        return isIm;
    }

    public void setIsIm(Integer isIm) {
        this.isIm = isIm;
    }

    public Integer getIsLinkMic() {
        return isLinkMic;
    }

    public void setIsLinkMic(Integer isLinkMic) {
        this.isLinkMic = isLinkMic;
    }
}
