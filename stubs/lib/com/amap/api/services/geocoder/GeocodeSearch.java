// Stand-in for the AMap search SDK (it needs AMap's servers): only the members this app calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.standin.AMapServer;

/**
 * Reverse geocoding: a point gets the administrative address of the nearest known place
 * (see AMapServer), delivered on the main thread with code 1000.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint point = query.getPoint();
                AMapServer.Place place = AMapServer.nearest(point.getLatitude(), point.getLongitude());
                RegeocodeAddress address = new RegeocodeAddress(place.province, place.city, place.district, place.township,
                        place.province + place.city + place.district + place.township + place.address);
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
