// Stand-in for Tencent's TRTC SDK (com.tencent.trtc), a real-time audio/video service with native libraries that cannot run here; only the members this app calls.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * A room with no media service behind it: entering succeeds (onEnterRoom with the elapsed
 * milliseconds, then a first local network report), leaving calls onExitRoom, and no remote user
 * ever publishes, so remote views stay empty. Events are posted to the main thread.
 */
public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;

    private TRTCCloud() {
    }

    public static TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        final TRTCCloudListener target = listener;
        if (target == null) {
            return;
        }
        mainHandler.post(() -> {
            target.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            TRTCCloudDef.TRTCQuality local = new TRTCCloudDef.TRTCQuality();
            local.userId = params.userId;
            local.quality = TRTCCloudDef.TRTC_QUALITY_Excellent;
            target.onNetworkQuality(local, new ArrayList<TRTCCloudDef.TRTCQuality>());
        });
    }

    public void exitRoom() {
        final TRTCCloudListener target = listener;
        if (target != null) {
            mainHandler.post(() -> target.onExitRoom(0));
        }
    }

    public void stopLocalAudio() {
    }

    public void stopLocalPreview() {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }
}
