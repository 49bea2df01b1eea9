// Stand-in for the AMap location SDK (it needs a device and AMap's servers): only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
