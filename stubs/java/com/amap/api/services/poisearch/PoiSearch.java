/*
 * Stand-in for AMap's search SDK (com.amap.api.services), whose answers come from AMap's servers:
 * it asks AMap's web API (moved to this machine's replacement server by the setting jidier.server)
 * and hands the result to the app's listener on the UI thread. Written from the app's callers.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapWebApi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.LinkedHashMap;
import java.util.Map;

/** Places of a keyword and/or type code within a radius of a point, nearest first. */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", query.keyword);
        params.put("types", query.type);
        params.put("city", query.city);
        params.put("offset", String.valueOf(query.pageSize));
        params.put("page", String.valueOf(query.pageNum + 1));
        if (bound != null) {
            params.put("location", AMapWebApi.lngLat(bound.center));
            params.put("radius", String.valueOf(bound.radius));
        }
        AMapWebApi.get("v3/place/around", params, (result, rCode) -> {
            PoiResult poiResult = rCode == AMapWebApi.SUCCESS ? new PoiResult(AMapWebApi.pois(result.getJSONArray("pois"))) : null;
            if (listener != null) {
                listener.onPoiSearched(poiResult, rCode);
            }
        });
    }
}
