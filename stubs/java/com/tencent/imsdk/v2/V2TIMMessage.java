// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2), served but needing native Android libraries and Tencent's IM service; an in-process IM; only the members this app calls.
package com.tencent.imsdk.v2;

/**
 * A text message or a custom one (data bytes); made by V2TIMMessageManager.
 */
public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    final String text;
    final byte[] customData;

    V2TIMMessage(String text, byte[] customData) {
        this.text = text;
        this.customData = customData;
    }
}
