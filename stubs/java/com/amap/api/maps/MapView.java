/*
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose renderer is native code that cannot run
 * here: a plain View and the map state the app sets (camera, markers, listeners), with
 * Android's own location fixes on the my-location layer. Written from the app's callers.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

/** The map's view: a plain area (no tiles can be drawn here) owning the AMap. */
public class MapView extends View {

    private final AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(context);
        setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xD9));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }
}
