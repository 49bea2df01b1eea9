// Stand-in for the AMap location SDK (it needs a device and AMap's servers): only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.AMapServer;

/**
 * Locates the device at the position the setting gives (see AMapServer) and reports each fix to
 * its listener on the main thread, with the address of the nearest known place. A single-shot
 * option stops after one fix; otherwise fixes repeat every interval until stopLocation.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocation()) started = false;
            AMapLocation location = locate();
            if (listener != null) listener.onLocationChanged(location);
            if (started) handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    /** Background locating (with its notification) is not offered by this stand-in, so there is nothing to switch off. */
    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        double[] position = AMapServer.devicePosition();
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            AMapServer.Place place = AMapServer.nearest(position[0], position[1]);
            location.setAddress(place.province, place.city, place.district, place.province + place.city + place.district + place.address);
        }
        return location;
    }
}
