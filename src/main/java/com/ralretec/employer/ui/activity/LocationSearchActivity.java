/*
 * Map-based place picker that locates the device on start. Each time the camera settles it
 * reverse-geocodes the map centre and lists nearby POIs in rv_poi. Typing fills a search overlay
 * with input tips; picking a tip recentres the map and loads nearby POIs. Tapping a nearby POI
 * copies its point and names into locationBean and reverse-geocodes that point. The geocode
 * listener uses finishActivity and pickedPoint to tell that reply apart from camera-driven ones;
 * when it matches, it posts the bean under "EVENT_KEY_LOCATION_SEARCH" and finishes. Lifecycle
 * callbacks are forwarded to the MapView and to the sensor helper.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.LocationBean;
import com.ralretec.employer.bean.MapMarkerBean;
import com.ralretec.employer.presenter.LocationSearchPresenter;
import com.ralretec.employer.ui.adapter.LocationInputSearchAdapter;
import com.ralretec.employer.ui.adapter.LocationNearAdapter;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.amap.AMapHelper;
import com.ralretec.employer.util.amap.SensorEventHelper;
import com.ralretec.employer.util.eventbus.EventBusManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/location_search")
public class LocationSearchActivity extends BaseYsbActivity<LocationSearchPresenter> implements AMapHelper.OnMapListener {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_delete)
    ImageView btn_delete;
    @BindView(R.id.btn_cancle)
    TextView btn_cancle;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.rv_poi)
    RecyclerView rv_poi;
    @BindView(R.id.rv_search_poi)
    RecyclerView rv_search_poi;


    private AMapHelper helper;
    private AMap mAMap;
    private SensorEventHelper mSensorHelper;
    private LocationNearAdapter mAdapter;
    private LocationInputSearchAdapter mSearchAdapter;
    private LatLng currentLatLng;

    /**
     * One bean is reused for the whole screen. A POI tap sets the coordinates and names, and each
     * successful reverse geocode overwrites province, city, area and street before the bean is
     * posted.
     */
    private LocationBean locationBean = new LocationBean();

    @Override
    protected String initTitleContent() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_location_search;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout view) {
        mTitleBar.setVisibility(View.GONE);
        // The MapView must receive onCreate with the saved state before getMap is used in initMap;
        // later lifecycle calls are forwarded in onResume, onPause and onDestroy.
        mMapView.onCreate(savedInstanceState);
        mMapView.requestFocus();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same tip search as typing, on the trimmed
                // text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search_name = v.getText().toString().trim();
                    helper.searchLocation(search_name, inputTipsListener);
                    return true;
                }
                return false;
            }
        });
        initMap();
        initSearch();
    }

    private void initMap() {
        mAMap = mMapView.getMap();
        mSensorHelper = new SensorEventHelper(this);
        mSensorHelper.registerSensorListener();
        // The helper is built after the sensor listener is registered. setOnMapListener routes
        // location and camera callbacks to this activity's OnMapListener methods.
        helper = new AMapHelper(this, mAMap, mSensorHelper);
        helper.setOnMapListener(this);
        //自动定位
        helper.startLocation(this);
        rv_poi.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new LocationNearAdapter();
        mAdapter.bindToRecyclerView(rv_poi);
        rv_poi.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem item = (PoiItem) adapter.getItem(position);
                if (item != null) {
                    // With this set, the reverse geocode result for this point posts the bean and
                    // finishes instead of loading nearby POIs.
                    finishActivity = true;
                    LatLonPoint locationPoint;
                    // The POI's entrance point is used when present, otherwise its own coordinate.
                    if (item.getEnter() == null) {
                        locationPoint = item.getLatLonPoint();
                    } else {
                        locationPoint = item.getEnter();
                    }
                    // Stored so isPickReply can recognise the reverse geocode reply for this exact
                    // point.
                    pickedPoint = locationPoint;
                    locationBean.setLat(locationPoint.getLatitude());
                    locationBean.setLon(locationPoint.getLongitude());
                    locationBean.setLocation(item.getTitle());
                    locationBean.setDefailAddress(item.getSnippet());
                    helper.geoCoderSearch(locationPoint, geocodeSearchListener);
                }
            }
        });
    }

    private void initSearch() {
        rv_search_poi.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSearchAdapter = new LocationInputSearchAdapter();
        mSearchAdapter.bindToRecyclerView(rv_search_poi);
        rv_search_poi.setAdapter(mSearchAdapter);
        // The empty view is attached but held off until a tip search returns no usable tips.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_no_data, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("搜索不到结果，请换个词");
        mSearchAdapter.setEmptyView(view);
        mSearchAdapter.isUseEmpty(false);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tip item = (Tip) adapter.getItem(position);
                if (item != null) {
                    // Tips reach this list only when they have a point (see onGetInputtips), so
                    // target is normally set and the map recentres before the nearby search.
                    LatLng target = null;
                    if (item.getPoint() != null) {
                        target = new LatLng(item.getPoint().getLatitude(), item.getPoint().getLongitude());
                        helper.animateMapCenter(target);
                    }
                    helper.getNearLocation(target, "", item.getDistrict(), listener);
                    endSearch();
                }
            }
        });
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The overlay is visible only while the search box has focus.
                if (rv_search_poi != null) {
                    rv_search_poi.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text empties the overlay and hides the empty view instead of
                // searching.
                if (TextUtils.isEmpty(s.toString())) {
                    mSearchAdapter.setNewData(new ArrayList<>());
                    mSearchAdapter.isUseEmpty(false);
                } else {
                    helper.searchLocation(s.toString(), inputTipsListener);
                }
            }
        });
    }

    @Override
    public void initRootStatus() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.3f).init();
    }

    @OnClick({R.id.btn_delete, R.id.btn_cancle, R.id.btn_location})
    void onClick(View view) {
        switch (view.getId()) {
            // The location and delete buttons both restart device location.
            case R.id.btn_location:
            case R.id.btn_delete:
                helper.startLocation(this);
                break;
            case R.id.btn_cancle:
                // Cancel first closes an open search overlay; pressing it again closes the screen.
                if (rv_search_poi.isShown()) {
                    endSearch();
                } else {
                    finish();
                }
                break;
        }
    }

    private void endSearch() {
        rv_search_poi.setVisibility(View.GONE);
        // The overlay is hidden and emptied before the text is cleared, so the empty-text branch
        // of the watcher has nothing left to show. Focus then moves to the map and the keyboard is
        // hidden.
        mSearchAdapter.setNewData(null);
        et_search.setText("");
        mMapView.requestFocus();
        KeyboardUtils.hideSoftInput(et_search);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The sensor listener is registered here and dropped in onPause, so it runs only while the
        // screen is in the foreground.
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mSensorHelper != null) {
            // The helper's marker reference is cleared before the helper itself is dropped.
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        if (helper != null) {
            helper.destroy();
            helper = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The device fix becomes the current point and is marked on the map.
        currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        helper.showMarker(new MapMarkerBean(currentLatLng.latitude, currentLatLng.longitude), true);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        //显示触点
        helper.showMarker(new MapMarkerBean(cameraPosition.target.latitude, cameraPosition.target.longitude), true);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When the camera stops, the new centre becomes currentLatLng and is reverse-geocoded.
        // With no pick pending, the reply loads nearby POIs around this point.
        currentLatLng = cameraPosition.target;
        helper.setCurrentMineLatLng(currentLatLng.latitude, currentLatLng.longitude);
        helper.geoCoderSearch(new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude), geocodeSearchListener);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private GeocodeSearch.OnGeocodeSearchListener geocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // Worked out before rCode is checked, so that failed replies to a pick also clear
            // finishActivity.
            boolean pickReply = isPickReply(regeocodeResult);
            // Only rCode 1000 is treated as success.
            if (rCode == 1000) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    locationBean.setProvince(regeocodeResult.getRegeocodeAddress().getProvince());
                    locationBean.setCity(regeocodeResult.getRegeocodeAddress().getCity());
                    locationBean.setArea(regeocodeResult.getRegeocodeAddress().getDistrict());
                    locationBean.setStreet(regeocodeResult.getRegeocodeAddress().getTownship());
                    // A reply for the picked POI posts the bean and closes. Any other reply starts
                    // a nearby POI search around currentLatLng in the returned city.
                    if (pickReply) {
                        EventBusManager.post("EVENT_KEY_LOCATION_SEARCH", locationBean);
                        finish();
                    } else {
                        helper.getNearLocation(currentLatLng, "", regeocodeResult.getRegeocodeAddress().getCity(), listener);
                    }
                } else {
                    if (pickReply) {
                        // Clearing the flag lets the user tap another POI after a failed lookup;
                        // pickedPoint keeps its old value.
                        finishActivity = false;
                    }
                    LogUtil.d("对不起，没有搜索到相关数据！");
                }
            } else {
                if (pickReply) {
                    finishActivity = false;
                }
                LogUtil.d("对不起，没有搜索到相关数据！");
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

        }
    };
    /**
     * Set by a POI tap and cleared when that tap's geocode reply fails.
     */
    private boolean finishActivity = false;
    private LatLonPoint pickedPoint;

    /**
     * The method returns false when no pick is pending. It returns true when the reply carries no
     * query point to compare; otherwise the reply's point must equal pickedPoint exactly. With a
     * pick at 31.2304,121.4737 pending, a camera-driven reply for 31.2310,121.4740 returns false
     * and loads POIs instead of finishing.
     */
    private boolean isPickReply(RegeocodeResult result) {
        if (!finishActivity || pickedPoint == null) {
            return false;
        }
        if (result == null || result.getRegeocodeQuery() == null || result.getRegeocodeQuery().getPoint() == null) {
            return true;
        }
        LatLonPoint point = result.getRegeocodeQuery().getPoint();
        return point.getLatitude() == pickedPoint.getLatitude() && point.getLongitude() == pickedPoint.getLongitude();
    }

    private String search_name = "";


    /**
     * The last result and its POIs are kept in this listener's fields. An empty or failed search
     * leaves the list already shown in rv_poi unchanged.
     */
    private PoiSearch.OnPoiSearchListener listener = new PoiSearch.OnPoiSearchListener() {
        PoiResult poiResult = null;
        List<PoiItem> poiItems = new ArrayList<>();

        @Override
        public void onPoiSearched(PoiResult result, int i) {
            if (i == 1000) {
                if (result != null && result.getQuery() != null) {
                    poiResult = result;
                    poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        mAdapter.setNewData(poiItems);
                        // The list jumps back to the top so the new results start in view.
                        rv_poi.scrollToPosition(0);
                    } else {
                        LogUtil.d("对不起，没有搜索到相关数据！");
                    }
                } else {
                    LogUtil.d("对不起，没有搜索到相关数据！");
                }
            } else {
                LogUtil.d("对不起，没有搜索到相关数据！");
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    private Inputtips.InputtipsListener inputTipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            // Only rCode 1000 with a non-null list is used; anything else is logged and dropped.
            if (rCode != 1000 || tipList == null) {
                LogUtil.d("对不起，没有搜索到相关数据！");
                return;
            }
            // Replies that arrive after the box was cleared are dropped, so stale tips cannot
            // refill the overlay.
            if (TextUtils.isEmpty(et_search.getText().toString())) {
                return;
            }
            List<Tip> listString = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                Tip tip = tipList.get(i);
                // Tips without coordinates are left out; 10 tips with 3 lacking a point show 7.
                if (tip.getPoint() != null) {
                    listString.add(tip);
                }
            }
            mSearchAdapter.setNewData(listString);
            if (ListUtils.isNotEmpty(listString)) {
                rv_search_poi.scrollToPosition(0);
            } else {
                // The "no results" view appears only after a search returns no usable tips.
                mSearchAdapter.isUseEmpty(true);
            }
        }
    };
}
