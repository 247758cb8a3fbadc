/*
 * Holds one String url in a package-private field and nothing more.
 */
package com.fs.edu.bean;

public class LiveCourseEntity {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
