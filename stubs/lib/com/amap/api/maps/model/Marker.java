// Stand-in for the AMap 3D map SDK (its native renderer cannot load on the JVM): only the members this app calls.
package com.amap.api.maps.model;

/** A marker on the map, holding the options it was added with. */
public final class Marker {
    private final MarkerOptions options;
    private final Host host;
    private Object object;
    private float rotateAngle;

    /** Made by the map, which keeps track of its markers through the host. */
    public Marker(MarkerOptions options, Host host) {
        this.options = options;
        this.host = host;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void remove() {
        host.remove(this);
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }

    /** The map side of a marker. */
    public interface Host {
        void remove(Marker marker);

        void showInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }
}
