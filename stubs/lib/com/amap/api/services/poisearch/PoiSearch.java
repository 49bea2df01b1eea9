// Stand-in for the AMap search SDK (it needs AMap's servers): only the members this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.AMapServer;

import java.util.ArrayList;
import java.util.List;

/**
 * POI search over the known places (see AMapServer): by keyword (name or address), by type codes
 * ("|"-separated; a code ending in 0000 or 00 takes its whole category), by city, and within a
 * circle when a bound is set; nearest to the circle's centre first when distance sorting is on.
 * The requested page is delivered on the main thread with code 1000.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = new PoiResult(query, search());
                if (listener != null) listener.onPoiSearched(result, 1000);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<AMapServer.Place> found = new ArrayList<>();
        for (AMapServer.Place p : AMapServer.places()) {
            if (!p.matches(query.keyword) || !p.inCity(query.city) || !ofTypes(p)) continue;
            if (bound != null && AMapServer.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lon) > bound.radius) {
                continue;
            }
            found.add(p);
        }
        if (bound != null && query.distanceSort) {
            found = AMapServer.sortedByDistance(found, bound.center.getLatitude(), bound.center.getLongitude());
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(1, query.pageNum) - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            AMapServer.Place p = found.get(i);
            PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lon), p.name, p.address);
            item.setProvinceName(p.province);
            item.setCityName(p.city);
            item.setAdName(p.district);
            page.add(item);
        }
        return page;
    }

    private boolean ofTypes(AMapServer.Place p) {
        if (query.types == null || query.types.isEmpty()) return true;
        for (String type : query.types.split("\\|")) {
            String prefix = type.trim();
            while (prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
            if (!type.trim().isEmpty() && p.typeCode.startsWith(prefix)) return true;
        }
        return false;
    }

    public static class Query {
        private final String keyword;
        private final String types;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean distanceSort = true;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
            this.types = types;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 is taken as the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    /** A circle: centre and radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
