// Stand-in for the AMap search SDK (it needs AMap's servers): only the members this app calls.
package com.amap.api.services.geocoder;

/** The result of a forward geocode, which this app never requests. */
public class GeocodeResult {
    private GeocodeResult() {
    }
}
