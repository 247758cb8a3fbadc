// Stand-in for Tencent's LiteAV SDK error codes (com.tencent.liteav), part of the TRTC SDK that cannot run here; only the members this app calls.
package com.tencent.liteav;

public class TXLiteAVCode {
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
}
