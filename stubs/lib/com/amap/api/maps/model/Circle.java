// Stand-in for the AMap 3D map SDK (its native renderer cannot load on the JVM): only the members this app calls.
package com.amap.api.maps.model;

/** A circle on the map, holding the options it was added with. */
public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }
}
