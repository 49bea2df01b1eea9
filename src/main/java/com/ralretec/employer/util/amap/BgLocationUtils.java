/*
 * Gets one-shot device locations through the shared instance mBgLocationUtils and hands each
 * result to a single IOnlocationListener. startLocation first tears down any earlier client
 * through deactivate, then builds a new client on the application context with single-fix options
 * and starts it. Every callback, whether a fix or an error, goes through onLocationChanged to the
 * listener. stopThisLocation also disables background location before destroying the client, which
 * deactivate does not do. activate is empty, so as a map location source this object supplies
 * nothing.
 */
package com.ralretec.employer.util.amap;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.ralretec.employer.MainApplication;

public class BgLocationUtils implements LocationSource,  AMapLocationListener {
    private AMapLocationClient locationClient;
    /**
     * One instance for the whole process, created when the class loads.
     */
    public static final BgLocationUtils mBgLocationUtils = new BgLocationUtils();
    /**
     * Only one listener is kept; setListener replaces any earlier one.
     */
    private IOnlocationListener listener;
    public void setListener(IOnlocationListener listener) {
        this.listener = listener;
    }
    public interface IOnlocationListener {
         void locationres(AMapLocation amapLocation);
    }
    public final Location_BackGroundUtils mLocation_BackGroundUtils=new Location_BackGroundUtils();
    public Location_BackGroundUtils getmLocation_BackGroundUtils()
    {
        return mLocation_BackGroundUtils;
    }
    /**
     * 激活定位时调用
     *
     * @param locationChangedListener
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener locationChangedListener) {
    }

    public AMapLocationClient getLocationClient(){
        return  locationClient;
    }
    /**
     * 设定定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Single fix with GPS first, address lookup, no cached or mock locations, and a 30 second
        // network timeout.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        option.setGpsFirst(true);//可选，设置是否使用gps，默认false
        option.setOnceLocation(true); // 设置是否为单次定位  只是获取一次定位结果
        option.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        option.setLocationCacheEnable(false);//可选，是否使用缓存定位，默认为true
        option.setMockEnable(false);//可选，设置是否开启可以模拟位置，默认为true，允许模拟位置。适用于规避被模拟位置风险场景，例如金融、房产等行业。
        option.setHttpTimeOut(30000);//可选，单位ms，网络请求超时时间，默认为30000毫秒，最小值为5000毫秒。
        option.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        return option;
    }
    public void stopThisLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
            // disableBackgroundLocation(true) also removes the foreground notification. As in
            // deactivate(), the client is destroyed here.
            locationClient.disableBackgroundLocation(true);
            locationClient.onDestroy();
        }
        locationClient = null;
    }
    /**
     * False when no client exists, including after either stop method; otherwise asks the client
     * itself.
     */
    public boolean isStartLocation(){
        if (null != locationClient) {
            return locationClient.isStarted();
        }
        return false;
    }
    /**
     * 开启定位
     *
     */
    public void startLocation(Activity activity) {
      // Destroys any earlier client first, so two clients never run at once from this object.
      deactivate();
      try {
          // The client is built on the application context, not the passed activity, so it lives
          // as long as the process.
          locationClient = new AMapLocationClient(MainApplication.getInstance().getApplicationContext());
          locationClient.setLocationOption(getDefaultOption());
          // 设置定位监听
          locationClient.setLocationListener(this);
          locationClient.startLocation();//启动定位
      }catch (Exception e){
          // On failure only a log line results and the listener is not called.
          Log.i("=====","定位服务 失败=="+e.getMessage());
      }

    }

    /**
     * AMapLocationClient实现SDK 定位
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The listener is called even when the location carries an error, so it must check the
        // result itself.
        Log.i("=====","定位服务1=="+(aMapLocation==null?"null":aMapLocation.toString()));
        if(listener != null) {
            listener.locationres(aMapLocation);
        }
    }

    /**
     * 停止定位时调用
     */
    @Override
    public void deactivate() {
        // Unlike stopThisLocation, this does not disable background location.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }
}
