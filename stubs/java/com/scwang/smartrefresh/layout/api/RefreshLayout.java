// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served; hands on to the served 2.x (com.scwang.smart.refresh); only the members this app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
