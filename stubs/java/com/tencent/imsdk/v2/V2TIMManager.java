// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2), served but needing native Android libraries and Tencent's IM service; an in-process IM; only the members this app calls.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM of this process: init, login, profile and joining a group succeed; sending a message succeeds.
 * The other members of a class are not here, so the registered simple message listeners hear only what
 * is handed to them.
 * Callbacks are posted to the main thread, as the SDK calls them.
 */
public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    final Set<String> joinedGroups = new HashSet<>();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        post(() -> {
            listener.onConnecting();
            listener.onConnectSuccess();
        });
        return true;
    }

    public void login(String userID, String userSig, final V2TIMCallback callback) {
        post(callback::onSuccess);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        post(callback::onSuccess);
    }

    public void joinGroup(String groupID, String message, final V2TIMCallback callback) {
        joinedGroups.add(groupID);
        post(callback::onSuccess);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }
}
