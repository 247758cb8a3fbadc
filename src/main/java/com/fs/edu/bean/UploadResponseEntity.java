/*
 * A BaseEntity reply that adds one string url, exposed only through a getter.
 */
package com.fs.edu.bean;

public class UploadResponseEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
