// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2), served but needing native Android libraries and Tencent's IM service; an in-process IM; only the members this app calls.
package com.tencent.imsdk.v2;

// There is no SDK log to configure in process.
public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_INFO = 4;

    public void setLogLevel(int logLevel) {
    }
}
