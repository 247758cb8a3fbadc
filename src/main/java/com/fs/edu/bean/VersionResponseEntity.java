/*
 * Extends BaseEntity with one VersionEntity, named version here instead of data.
 */
package com.fs.edu.bean;

public class VersionResponseEntity extends BaseEntity {

    VersionEntity version;

    public VersionEntity getVersion() {
        return version;
    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }
}
