/*
 * Wraps an AMap map: it sets up the map UI, acts as the map's location source, and forwards map
 * clicks, marker clicks and camera moves to an OnMapListener. Location flows from startLocation,
 * which stores the activity and starts a location client, to onLocationChanged, which records the
 * city and position, recentres the camera, redraws the location marker, notifies the listener and
 * then stops the client. It also sends POI, input-tip and reverse-geocode requests whose results
 * go straight to listeners the caller passes in. Two marker sets are kept: one centre marker
 * replaced by showMarkerByRemoveSelf and a list of titled markers added by showMarker.
 */
package com.ralretec.employer.util.amap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.MapMarkerBean;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AMapHelper implements LocationSource, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {
    /**
     * Radius in metres (200) used for both the POI search bound and the reverse-geocode range.
     */
    private static final int SEARCH_BOUND = 200;
    private Context mContext;
    private AMap mAMap;
    /**
     * Read by initMap and animateMapCenter; setCurrentZoom changes only later camera moves.
     */
    private float currentZoom = 16;//缩放比例
    private static final float ZOOM_TO = 16;
    private LatLng mCurrentMineLatLng;
    private Marker mLocMarker;
    /**
     * Only the three-argument constructor sets this; onLocationChanged checks it for null.
     */
    private SensorEventHelper mSensorHelper;
    private OnLocationChangedListener mListener;
    /**
     * Created lazily by startLocation and destroyed and nulled by deactivate, so the next start
     * builds a fresh one.
     */
    private AMapLocationClient mlocationClient;
    private Marker marker;
    private OnMapListener onMapListener;
    /**
     * Created on the first showMarker call, so it is null until then.
     */
    private List<Marker> markers;
    private Activity activity;
    private String city;

    /**
     * initMap runs here, so the map already calls back into this object once construction returns.
     */
    public AMapHelper(Context mContext, AMap mAMap) {
        this.mContext = mContext;
        this.mAMap = mAMap;
        initMap();
    }

    public AMapHelper(Context mContext, AMap mAMap, SensorEventHelper mSensorHelper) {
        this.mContext = mContext;
        this.mAMap = mAMap;
        this.mSensorHelper = mSensorHelper;
        initMap();
    }

    public void initMap() {
        mAMap.setMapType(1);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mAMap.getUiSettings().setZoomGesturesEnabled(true);
        mAMap.getUiSettings().setCompassEnabled(false);
        mAMap.getUiSettings().setScaleControlsEnabled(false);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.animateCamera(CameraUpdateFactory.zoomTo(currentZoom));
        // Registering as location source makes the map call activate and deactivate on this
        // object.
        mAMap.setLocationSource(this);
        mAMap.setInfoWindowAdapter(this);
    }


    public void setCurrentMineLatLng(double lat, double lng) {
        mCurrentMineLatLng = new LatLng(lat, lng);
    }

    int count = 0;

    /**
     * Callers must run this at least once, because activate only restarts location after an
     * activity has been stored here.
     */
    public void startLocation(final Activity activity) {
        count = 0;
        try {
            this.activity = activity;
            LogUtil.d("startLocation");
            // The privacy consent is recorded before the client is built, since the location
            // client will not construct without it.
            MapsInitializer.updatePrivacyShow(activity, true, true);
            MapsInitializer.updatePrivacyAgree(activity, true);
            // An existing client is reused, so a repeated call only restarts it with the same
            // options and listener.
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(activity);
                mlocationClient.setLocationOption(getDefaultOption());
                mlocationClient.setLocationListener(this);
            }
            // Any exception is swallowed, leaving no fix and no callback.
            mlocationClient.startLocation();
        } catch (Exception e) {
        }
    }


    /**
     * The map click, marker click and camera listeners are registered only here, so before this
     * call those callbacks never reach this object.
     */
    public void setOnMapListener(AMapHelper.OnMapListener onMapListener) {
        this.onMapListener = onMapListener;
        mAMap.setOnMapClickListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnCameraChangeListener(this);
    }

    public void animateMapCenter(LatLng latLng) {
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoom));
    }

    /**
     * Starts an asynchronous keyword POI search over the listed type codes, page 0, at most 50
     * results, nearest first; with a null latLng no bound is set and only the city limits it. An
     * AMapException is printed and no callback arrives.
     */
    public void getNearLocation(LatLng latLng, final String hotKey, String city, PoiSearch.OnPoiSearchListener onPoiSearchListener) {
        // 高德POI类型编码
        String[] strings = new String[]{
                "170000",
                "120000",
                "050000",
                "060000",
                "070000",
                "010000",
                "040000",
                "080000",
                "090000",
                "020000",
                "030000",
                "100000",
                "110000",
                "140000",
                "150000",
                "160000",
                "220000",
        };
        StringBuilder stringBuilder = new StringBuilder();
        // Each code is followed by "|", giving "170000|120000|...|220000|" before the last
        // separator is cut off below.
        for (String string : strings) {
            stringBuilder.append(string);
            stringBuilder.append("|");
        }
        String typeStr = stringBuilder.toString();
        // Cutting at the last "|" drops the trailing separator the loop left behind.
        PoiSearch.Query query = new PoiSearch.Query(hotKey, typeStr.substring(0, typeStr.lastIndexOf("|"))
                , city);//第一个参数表示搜索字符串，
        // 第二个参数表示POI搜索类型
        // 第三个参数表示所在城市或者城市区号
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        query.setDistanceSort(true);//按距离排序；true 按由近到远距离排序。

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(onPoiSearchListener);
            if (latLng != null) {
                // Restricts results to SEARCH_BOUND metres around the given point.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), SEARCH_BOUND));
            }
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks asynchronously for input suggestions for newText; results go only to the given
     * listener.
     */
    public void searchLocation(String newText, Inputtips.InputtipsListener inputtipsListener) {
        InputtipsQuery inputQuery = new InputtipsQuery(newText, "");
        inputQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(mContext, inputQuery);
        inputTips.setInputtipsListener(inputtipsListener);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Sends an asynchronous reverse-geocode request for the point within SEARCH_BOUND metres; an
     * AMapException is printed and the listener is never called.
     */
    public void geoCoderSearch(LatLonPoint latLngPoint, GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener) {
        GeocodeSearch geocoderSearch;
        try {
            geocoderSearch = new GeocodeSearch(mContext);
            geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);

            RegeocodeQuery query = new RegeocodeQuery(latLngPoint, SEARCH_BOUND,
                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，
            // 第二参数表示范围多少米，
            // 第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }
    /**
     * 激活定位 定位回调接收器：地图激活的时候，会自动执行该方法
     */
    @Override
    public void activate(OnLocationChangedListener listener) {//自己定位
        // Until startLocation has stored an activity this does nothing, so the activation the map
        // triggers from initMap is ignored.
        if (activity != null) {
            mListener = listener;
            count = 0;
            startLocation(activity);
        }
    }

    /**
     * 停止定位并释放定位客户端
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (null != mlocationClient) {
            // The client is stopped and destroyed, so a later startLocation must build a new one.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        count = 0;
        mlocationClient = null;
    }

    /**
     * 监听真实定位
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtil.i("======高德位置0：" + amapLocation.getLatitude() + "  " + amapLocation.getLongitude());
        // An error code of 0 means a successful fix; anything else is only logged.
        if (amapLocation.getErrorCode() == 0) {
        city = amapLocation.getCity();
        // The position from each successful fix recentres the camera and moves the location marker.
        mCurrentMineLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        animateMapCenter(mCurrentMineLatLng);
        addLocationMarker(mCurrentMineLatLng);
        if (mSensorHelper != null) {
            // The sensor helper is given the new marker each time, because addLocationMarker
            // replaces the old one.
            mSensorHelper.setCurrentMarker(mLocMarker);
        }
        if (onMapListener != null)
            onMapListener.onLocationChanged(amapLocation);
        } else {
            LogUtil.i("======高德定位失败：" + amapLocation.getErrorCode() + "  " + amapLocation.getErrorInfo());
        }
        // The client is stopped after every callback, success or failure, so each startLocation
        // yields one result despite the continuous 1000 ms option.
        mlocationClient.stopLocation();
    }

    public Marker getCenterMarker() {
        return marker;
    }
    MapMarkerBean selfMarkerBean;
    /**
     * Replaces the single centre marker with one at the bean's position; it is not kept in
     * markers, so removeAllMarkers does not touch it, and it has no title, so it gets the empty
     * info window.
     */
    public void showMarkerByRemoveSelf(MapMarkerBean bean) {
        this.selfMarkerBean = bean;
        if (mAMap == null) return;
        if (marker != null) {
            marker.remove();
        }
        LatLng latLng = new LatLng(bean.getLat(), bean.getLon());
        MarkerOptions markerOptions =
                new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_map_position)).
                        position(latLng).
                        draggable(false);//设置Marker不可拖动
        marker = mAMap.addMarker(markerOptions);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (onMapListener != null)
            onMapListener.onMapClick(latLng);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (onMapListener != null)
            return onMapListener.onMarkerClick(marker);
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (onMapListener != null)
            onMapListener.onCameraChange(cameraPosition);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The listener hears about finished camera moves only once a position is known, from a fix
        // or setCurrentMineLatLng.
        count++;
        if (onMapListener != null) {
            if (mCurrentMineLatLng != null)
                onMapListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public interface OnMapListener {
        void onMapClick(LatLng latLng);

        boolean onMarkerClick(Marker marker);

        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);

        void onLocationChanged(AMapLocation location);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Removes each listed marker from the map; markers from showMarkerByRemoveSelf and
     * addLocationMarker are separate and stay.
     */
    public void removeAllMarkers() {
        if (ListUtils.isNotEmpty(markers)) {
            for (Marker marker : markers) {
                marker.remove();
            }
        }
    }

    public void showMarker(MapMarkerBean bean, boolean isRemove) {
        if (isRemove)
            removeAllMarkers();
        showMarker(bean);
    }

    /**
     * Each marker gets the bean's name as title, which getInfoWindow uses to pick the filled
     * layout.
     */
    public void showMarker(MapMarkerBean bean) {

        if (markers == null) {
            markers = new ArrayList<Marker>();
        }
        MarkerOptions markerOptions = new MarkerOptions().title(bean.getName())
                .icon(BitmapDescriptorFactory.fromResource(bean.getResId()))
                .position(new LatLng(bean.getLat(), bean.getLon()))
                .draggable(false);//设置Marker不可拖动
        Marker marker = mAMap.addMarker(markerOptions);
        markers.add(marker);
    }

    /**
     * 获取当前手机在地图上的位置
     */
    public LatLng getCurrentMineLatLng() {
        return mCurrentMineLatLng;
    }

    public void setCurrentZoom(float currentZoom) {
        this.currentZoom = currentZoom;
    }

    /**
     * 添加蓝点
     *
     * @param latLng
     */
    private void addLocationMarker(LatLng latLng) {
        // The previous location marker is removed first, so only one is ever on the map.
        if (mLocMarker != null) mLocMarker.remove();
        Bitmap bMap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.home_map_myplace);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);

        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // Anchoring at 0.5, 0.5 centres the icon on the position instead of its bottom edge.
        options.anchor(0.5f, 0.5f);//设置锚点
        options.position(latLng);
        mLocMarker = mAMap.addMarker(options);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // An empty title marks a marker made here without one, such as the location and centre
        // markers, which get the empty layout.
        if (TextUtils.isEmpty(marker.getTitle())) {//选中的是自己
            return LayoutInflater.from(mContext).inflate(R.layout.layout_map_info_window_empty, null);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_map_info_window, null);
        renderInfoWindow(marker, view.findViewById(R.id.tv_name));
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void renderInfoWindow(Marker marker, TextView view) {
        view.setText(marker.getTitle());
    }


    /**
     * Only drops the context; it does not stop the location client, which deactivate does.
     */
    public void destroy() {
        mContext = null;
    }

    /**
     * Continuous high-accuracy fixes with GPS first, a 1000 ms interval, a 15 second HTTP timeout,
     * address lookup, cached fixes allowed and mock locations rejected.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否使用gps，默认false
        option.setGpsFirst(true);
        //可选，设置是否开启wifi扫描，默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        option.setWifiScan(true);
        option.setHttpTimeOut(15000);
        option.setInterval(1000);
        //可选，设置是否返回逆地理地址信息。默认是true
        option.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        option.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        option.setOnceLocationLatest(false);
        //可选，是否使用缓存定位，默认为true
        option.setLocationCacheEnable(true);
        //可选，设置返回逆地理地址信息的语言，默认值为默认语言（根据所在地区选择语言）
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        //可选，设置是否开启可以模拟位置，默认为true，允许模拟位置。适用于规避被模拟位置风险场景，例如金融、房产等行业。
        option.setMockEnable(false);
        option.setSensorEnable(true);//可选，设置是否使用传感器。默认是false
        option.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        return option;
    }
}
