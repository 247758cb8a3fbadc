/*
 * Carries one Integer isRemind, which stays null when never set.
 */
package com.fs.edu.bean;

public class UserRemindParam {
    private Integer isRemind;

    public Integer getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }
}
