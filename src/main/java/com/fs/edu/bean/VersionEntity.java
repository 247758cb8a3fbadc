/*
 * Describes one app version through an Integer versionCode, a versionName, a note and a url, each
 * readable through a getter and none settable.
 */
package com.fs.edu.bean;

public class VersionEntity {

    private Integer versionCode;

    private String versionName;

    private String note;

    private String url;

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getNote() {
        return note;
    }

    public String getUrl() {
        return url;
    }
}
