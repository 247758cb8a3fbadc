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
     * Reports success to the sender, then hands a group message to every simple message listener
     * of this process if the group has been joined. The offline push info is not used.
     */
    public String sendMessage(final V2TIMMessage message, String receiver, final String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        final String msgID = String.valueOf(nextMsgID.incrementAndGet());
        V2TIMManager.post(() -> {
            callback.onSuccess(message);
            V2TIMManager manager = V2TIMManager.getInstance();
            if (groupID == null || !manager.joinedGroups.contains(groupID)) {
                return;
            }
            V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
            for (V2TIMSimpleMsgListener listener : manager.simpleMsgListeners) {
                if (message.text != null) {
                    listener.onRecvGroupTextMessage(msgID, groupID, sender, message.text);
                } else {
                    listener.onRecvGroupCustomMessage(msgID, groupID, sender, message.customData);
                }
            }
        });
        return msgID;
    }
}
