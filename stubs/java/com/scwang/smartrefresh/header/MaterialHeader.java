// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served; hands on to the served 2.x (com.scwang.smart.refresh); only the members this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {

    public MaterialHeader(Context context) {
        super(context);
    }
}
