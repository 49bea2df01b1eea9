// Stand-in for the AMap 3D map SDK (its native renderer cannot load on the JVM): only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** A camera change, made by CameraUpdateFactory and applied by AMap. */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoomTo;
    private final float zoomBy;

    CameraUpdate(LatLng target, Float zoomTo, float zoomBy) {
        this.target = target;
        this.zoomTo = zoomTo;
        this.zoomBy = zoomBy;
    }

    CameraPosition apply(CameraPosition from) {
        LatLng newTarget = target != null ? target : from.target;
        float zoom = zoomTo != null ? zoomTo : from.zoom + zoomBy;
        return new CameraPosition(newTarget, zoom, from.tilt, from.bearing);
    }
}
