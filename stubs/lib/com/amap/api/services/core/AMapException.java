// Stand-in for the AMap search SDK (it needs AMap's servers): only the members this app calls.
package com.amap.api.services.core;

/** A search that could not be made. */
public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
