// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served; hands on to the served 2.x (com.scwang.smart.refresh); only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}
