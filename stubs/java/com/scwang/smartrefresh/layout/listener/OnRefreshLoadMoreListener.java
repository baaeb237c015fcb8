/*
 * Stand-in for the SmartRefreshLayout pull-to-refresh widget (com.scwang.smartrefresh): wraps the
 * list; dragging down at its top refreshes, dragging up at its end loads more. Written from the
 * app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
