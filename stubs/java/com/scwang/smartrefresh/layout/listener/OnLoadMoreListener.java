/*
 * Stand-in for the SmartRefreshLayout pull-to-refresh widget (com.scwang.smartrefresh): wraps the
 * list; dragging down at its top refreshes, dragging up at its end loads more. Written from the
 * app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
