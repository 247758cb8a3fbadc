/*
 * Carries only a Long periodId, the same key that LiveConfigEntity holds.
 */
package com.fs.edu.bean;

public class LiveConfigParam {

    private Long periodId;

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }
}
