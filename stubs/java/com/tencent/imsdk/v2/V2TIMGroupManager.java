// Stand-in for Tencent's IM SDK (com.tencent.imsdk.v2), served but needing native Android libraries and Tencent's IM service; an in-process IM; only the members this app calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {

    V2TIMGroupManager() {
    }

    // The only member online in process is this one, once it has joined.
    public void getGroupOnlineMemberCount(String groupID, final V2TIMValueCallback<Integer> callback) {
        final int count = V2TIMManager.getInstance().joinedGroups.contains(groupID) ? 1 : 0;
        V2TIMManager.post(() -> callback.onSuccess(count));
    }
}
