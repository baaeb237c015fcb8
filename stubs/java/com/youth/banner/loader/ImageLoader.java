/*
 * Stand-in for the Banner image carousel (com.youth.banner): a small working pager of the given
 * images, each shown by the app's ImageLoader, a tap reported to the OnBannerListener. Written from
 * the app's callers.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
