/*
 * Stand-in for the Banner image carousel (com.youth.banner): a small working pager of the given
 * images, each shown by the app's ImageLoader, a tap reported to the OnBannerListener. Written from
 * the app's callers.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
