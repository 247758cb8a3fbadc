/*
 * Pairs an Integer star with a Boolean checked.
 */
package com.fs.edu.bean;

public class PingStarEntity {
    private Integer star;
    /**
     * Starts as false rather than null; only an explicit setChecked(null) makes getChecked return
     * null.
     */
    private Boolean checked = false;

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
