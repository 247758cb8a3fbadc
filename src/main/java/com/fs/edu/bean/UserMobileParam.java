/*
 * Carries a new mobile number together with its code; both fields are set through setters, and the
 * class has no getters.
 */
package com.fs.edu.bean;

public class UserMobileParam {

    private String newMobile;

    private String code;

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
