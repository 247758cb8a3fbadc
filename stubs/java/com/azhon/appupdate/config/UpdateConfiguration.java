// Stand-in for AppUpdate (com.azhon.appupdate), not served; only the members this app calls.
package com.azhon.appupdate.config;

/**
 * Only the notification setting reaches the platform download; logging, the install page and the
 * forced-upgrade dialog are not part of it.
 */
public class UpdateConfiguration {
    private boolean showNotification = true;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }
}
