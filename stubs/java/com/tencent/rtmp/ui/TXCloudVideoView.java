// Stand-in for Tencent's TXCloudVideoView (com.tencent.rtmp.ui), the TRTC SDK's video renderer that cannot run here; only what this app uses.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place a remote stream is drawn; with no stream it stays empty.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
