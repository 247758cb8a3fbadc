/*
 * Carries two Strings, remindMobile and code, set and read independently; the class itself checks
 * neither their format nor their presence.
 */
package com.fs.edu.bean;

public class UserRemindMobileParam {

    private String remindMobile;

    private String code;

    public String getRemindMobile() {
        return remindMobile;
    }

    public void setRemindMobile(String remindMobile) {
        this.remindMobile = remindMobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
