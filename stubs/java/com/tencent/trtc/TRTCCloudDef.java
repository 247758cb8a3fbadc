// Stand-in for Tencent's TRTC SDK (com.tencent.trtc), a real-time audio/video service with native libraries that cannot run here; only the members this app calls.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;
    public static final int TRTC_QUALITY_Excellent = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
