/*
 * Listens to the orientation sensor and turns a map Marker so it points the way the phone faces,
 * corrected for screen rotation. registerSensorListener and unRegisterSensorListener start and
 * stop delivery, and setCurrentMarker chooses which marker turns. onSensorChanged receives
 * readings at UI rate, skips any repeat of the last angle, and still records the angle when no
 * marker is set.
 */
package com.ralretec.employer.util.amap;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * 方向传感器：手机转动时让当前位置的标记跟着指向手机朝向
 */
public class SensorEventHelper implements SensorEventListener {

    private final Context mContext;
    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private Marker mMarker;
    /**
     * Last applied heading, from 0 up to 360. -1 can never match a computed angle, so the first
     * reading is always applied.
     */
    private float mAngle = -1;

    public SensorEventHelper(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // values[0] of TYPE_ORIENTATION is the azimuth. getDefaultSensor returns null on a device
        // that has no such sensor.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unRegisterSensorListener() {
        // Must be paired with register, because the SensorManager holds on to this listener until
        // it is removed.
        mSensorManager.unregisterListener(this, mSensor);
    }

    /**
     * 要转动的标记，null 时不再转动
     */
    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] 为手机朝向与正北的夹角，加上屏幕旋转的角度
        float angle = (event.values[0] + getScreenRotation() + 360) % 360;
        // Adding 360 before the % keeps the sum positive. Azimuth 350 with ROTATION_90 gives (350
        // + 90 + 360) % 360 = 80. The equality test skips only identical float readings.
        if (angle == mAngle) {
            return;
        }
        mAngle = angle;
        // The marker turns by 360 − angle, so 80 becomes 280.
        if (mMarker != null) {
            // 地图标记按逆时针转
            mMarker.setRotateAngle(360 - angle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private int getScreenRotation() {
        // The rotation is read again for every reading, so turning the screen takes effect at
        // once.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
