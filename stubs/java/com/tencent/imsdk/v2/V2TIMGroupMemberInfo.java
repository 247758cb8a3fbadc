// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2), served but needing native Android libraries and Tencent's IM service; an in-process IM; only the members this app calls.
package com.tencent.imsdk.v2;

// The sender of a group message; the app reads nothing from it.
public class V2TIMGroupMemberInfo {
}
