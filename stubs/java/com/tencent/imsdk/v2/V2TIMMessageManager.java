// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2), served but needing native Android libraries and Tencent's IM service; an in-process IM; only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    private final AtomicLong nextMsgID = new AtomicLong();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(text, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(null, data);
    }

    /**
     * Reports success to the sender. The service hands a group message to the other members only, never back to the
     * sender's own listeners, and no other member is in this process. The offline push info is not used.
     */
    public String sendMessage(final V2TIMMessage message, String receiver, final String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.post(() -> callback.onSuccess(message));
        return String.valueOf(nextMsgID.incrementAndGet());
    }
}
