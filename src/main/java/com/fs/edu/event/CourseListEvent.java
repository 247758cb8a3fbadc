/*
 * Event holding a VersionEntity in a package-visible field, set by the constructor or the setter;
 * it has the same shape as VersionEvent.
 */
package com.fs.edu.event;

import com.fs.edu.bean.VersionEntity;

public class CourseListEvent {

    public CourseListEvent(VersionEntity version) {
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
