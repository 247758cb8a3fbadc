// Stand-in for Tencent's interactive whiteboard SDK (com.tencent.teduboard), a renderer and service that cannot run here; only the members this app calls.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A blank white board: there is no whiteboard service to join, so the render view stays empty
 * and sync data from the room has nothing to draw on.
 */
public class TEduBoardController {
    private final View renderView;

    public TEduBoardController(Context context) {
        renderView = new View(context);
        renderView.setBackgroundColor(Color.WHITE);
    }

    public void init(TEduBoardAuthParam authParam, int classId, TEduBoardInitParam initParam) {
    }

    public View getBoardRenderView() {
        return renderView;
    }

    public void addSyncData(String data) {
    }

    public void uninit() {
    }

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public boolean drawEnable = true;
    }
}
