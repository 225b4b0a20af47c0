// Stand-in for SmartRefreshLayout's refresh layout interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayMs);
}
