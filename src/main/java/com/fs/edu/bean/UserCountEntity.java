/*
 * Holds four counts as Strings, for coins, video courses, live courses and certificates, and
 * implements Serializable so instances can pass through Java serialization.
 */
package com.fs.edu.bean;

import java.io.Serializable;

public class UserCountEntity implements Serializable{

    /**
     * These are Strings rather than numbers, so any text, including null, is accepted, and
     * arithmetic needs parsing first.
     */
    String coinCount;

    String videoCourseCount;

    String liveCourseCount;

    String certCount;

    public String getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public String getVideoCourseCount() {
        return videoCourseCount;
    }

    public void setVideoCourseCount(String videoCourseCount) {
        this.videoCourseCount = videoCourseCount;
    }

    public String getLiveCourseCount() {
        return liveCourseCount;
    }

    public void setLiveCourseCount(String liveCourseCount) {
        this.liveCourseCount = liveCourseCount;
    }

    public String getCertCount() {
        return certCount;
    }

    public void setCertCount(String certCount) {
        this.certCount = certCount;
    }
}
