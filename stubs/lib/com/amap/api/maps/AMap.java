// Stand-in for the AMap 3D map SDK (its native renderer cannot load on the JVM): only the members this app calls.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map controller. Markers, circles, the camera and the my-location layer are held in memory;
 * camera moves call the camera listener as soon as they are applied. clickMap and clickMarker
 * stand for a user's tap on the map or on a marker.
 */
public class AMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    // The SDK opens on Beijing at zoom 10.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int mapType = 1;
    private int myLocationType;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean locationActivated;
    private Location myLocation;
    private Marker infoWindowMarker;
    private View infoWindow;

    private InfoWindowAdapter infoWindowAdapter;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            synchronized (AMap.this) {
                myLocation = location;
            }
        }
    };

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void remove(Marker marker) {
            synchronized (AMap.this) {
                markers.remove(marker);
                if (infoWindowMarker == marker) {
                    infoWindowMarker = null;
                    infoWindow = null;
                }
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            View view = null;
            // With no adapter, or when both adapter methods return null, the stored window view
            // stays null in this stub, whereas the real SDK then shows its default window built
            // from the marker's title and snippet.
            if (infoWindowAdapter != null) {
                view = infoWindowAdapter.getInfoWindow(marker);
                if (view == null) {
                    view = infoWindowAdapter.getInfoContents(marker);
                }
            }
            synchronized (AMap.this) {
                infoWindowMarker = marker;
                infoWindow = view;
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            synchronized (AMap.this) {
                return infoWindowMarker == marker;
            }
        }
    };

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** Turning the layer on activates the location source, turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationActivation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setLocationSource(LocationSource source) {
        if (locationActivated && locationSource != source) {
            locationActivated = false;
            locationSource.deactivate();
        }
        locationSource = source;
        updateLocationActivation();
    }

    public Location getMyLocation() {
        synchronized (this) {
            return myLocation;
        }
    }

    private void updateLocationActivation() {
        if (myLocationEnabled && locationSource != null && !locationActivated) {
            locationActivated = true;
            locationSource.activate(locationListener);
        } else if (!myLocationEnabled && locationActivated) {
            locationActivated = false;
            locationSource.deactivate();
        }
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * This takes effect at once, just like moveCamera, and the listener gets one onCameraChange
     * followed by onCameraChangeFinish. The real SDK animates over time, so its finish call comes
     * only when the animation ends.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition position;
        synchronized (this) {
            CameraPosition next = update.apply(cameraPosition);
            float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
            cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
            position = cameraPosition;
        }
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(position);
            onCameraChangeListener.onCameraChangeFinish(position);
        }
    }

    public CameraPosition getCameraPosition() {
        synchronized (this) {
            return cameraPosition;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markerHost);
        synchronized (this) {
            markers.add(marker);
        }
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        synchronized (this) {
            circles.add(circle);
        }
        return circle;
    }

    /**
     * This returns every marker still on the map, wherever it lies, whereas the real SDK returns
     * only the markers inside the current screen.
     */
    public List<Marker> getMapScreenMarkers() {
        synchronized (this) {
            return new ArrayList<>(markers);
        }
    }

    /** The circles on the map, oldest first. */
    public List<Circle> getCircles() {
        synchronized (this) {
            return new ArrayList<>(circles);
        }
    }

    /** The view the info-window adapter gave for the marker whose window is shown, if any. */
    public View getInfoWindow() {
        synchronized (this) {
            return infoWindow;
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** A tap on the map at the given point. */
    public void clickMap(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    /** A tap on a marker: unless the listener consumes it, the marker's info window opens. */
    public void clickMarker(Marker marker) {
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
        }
    }

    void destroy() {
        if (locationActivated) {
            locationActivated = false;
            locationSource.deactivate();
        }
        synchronized (this) {
            markers.clear();
            circles.clear();
            infoWindowMarker = null;
            infoWindow = null;
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
