// Stand-in for Tencent's TRTC SDK (com.tencent.trtc), a real-time audio/video service with native libraries that cannot run here; only the members this app calls.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Room events, called on the main thread; every method does nothing unless overridden.
 */
public abstract class TRTCCloudListener {

    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }
}
