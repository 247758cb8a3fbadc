// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.superplayer), never published; plays through the platform VideoView; only the members this app calls.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public String url;
}
