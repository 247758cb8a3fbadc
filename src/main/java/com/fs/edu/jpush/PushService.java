/*
 * Subclass of the JPush JCommonService with no members, so it behaves exactly as its parent.
 */
package com.fs.edu.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
