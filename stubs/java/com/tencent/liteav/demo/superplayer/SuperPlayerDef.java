// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.superplayer), never published; plays through the platform VideoView; only the members this app calls.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }

    public enum PlayerState {
        PLAYING, PAUSE, END
    }
}
