/*
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose renderer is native code that cannot run
 * here: a plain View and the map state the app sets (camera, markers, lines, listeners), with
 * Android's own location fixes on the my-location layer. Written from the app's callers.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker icon: an image resource or a bitmap. */
public class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
