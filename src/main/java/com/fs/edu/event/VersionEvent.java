/*
 * Event holding a VersionEntity, set by the constructor or the setter; CourseListEvent has the
 * same shape but is a distinct type.
 */
package com.fs.edu.event;

import com.fs.edu.bean.VersionEntity;

public class VersionEvent {

    public VersionEvent(VersionEntity version) {
        this.version = version;
    }

    VersionEntity version;

    public VersionEntity getVersion() {
        return version;
    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }
}
