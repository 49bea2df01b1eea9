/*
 * Sets up an AMap map with a custom location icon and draws each SafeBean as a marker whose icon
 * is a small card rendered from a layout. The card's colours follow the bean's is_safe flag, and
 * the bean is attached to its marker. When the map asks for a marker's info window, getInfoWindow
 * instead closes any open EmployeeTemporaryListActivity and opens a new one for that bean,
 * returning no window. The public markers list tracks what showMarker adds so removeAllMarkers can
 * take it all off.
 */
package com.ralretec.employer.util.amap;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.SafeBean;
import com.ralretec.employer.ui.activity.EmployeeTemporaryListActivity;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class AMapHelper1 implements AMap.InfoWindowAdapter {

    private Context mContext;
    private AMap mAMap;
    private float currentZoom = 16;//缩放比例
    private static final float ZOOM_TO = 16;

    public AMapHelper1(Context mContext, AMap mAMap) {
        this.mContext = mContext;
        this.mAMap = mAMap;
        initMap();
    }

    public void initMap() {
        mAMap.setMapType(1);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mAMap.getUiSettings().setZoomGesturesEnabled(true);
        mAMap.getUiSettings().setCompassEnabled(false);
        mAMap.getUiSettings().setScaleControlsEnabled(false);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setMyLocationEnabled(false);
        mAMap.animateCamera(CameraUpdateFactory.zoomTo(currentZoom));
        mAMap.setInfoWindowAdapter(this);
        //blue point
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_ic_address)); // 设置小蓝点的图标
        // An alpha of 0 makes the accuracy circle's border, and its fill below, fully transparent,
        // so only the icon shows.
        style.strokeColor(Color.argb(0, 0, 0, 0));  // 设置圆形的边框颜色
        style.strokeWidth(1);  // 设置圆形的边框粗细
        style.radiusFillColor(Color.argb(0, 0, 0, 0));  // 设置圆形的填充颜色

        mAMap.setMyLocationStyle(style);
        mAMap.setMyLocationType(1);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        // Adds 6 zoom levels relative to the current camera, applied at once rather than animated.
        mAMap.moveCamera(CameraUpdateFactory.zoomBy(6.0f));

    }


    public void animateMapCenter(LatLng latLng) {
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoom));
    }


    /**
     * Public, so outside code can read or change which markers removeAllMarkers will remove.
     */
    public List<Marker> markers = new ArrayList<>();
    public void removeAllMarkers() {
        if (ListUtils.isNotEmpty(markers)) {
            for (Marker marker : markers) {
                marker.remove();
            }
        }
        // Emptied after removal, so a later call does not touch markers already gone.
        markers.clear();
    }

    public void showMarker(SafeBean bean) {
        // A new view is inflated per marker and turned into a bitmap by fromView, so later changes
        // to this view do not affect the marker.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_map_info_window, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_sex = view.findViewById(R.id.tv_sex);
        TextView tv_age = view.findViewById(R.id.tv_age);
        View iv_unUsed1 = view.findViewById(R.id.iv_unUsed1);
        View iv_unUsed2 = view.findViewById(R.id.iv_unUsed2);
        View vg_unUsed = view.findViewById(R.id.vg_unUsed);
        // is_safe equal to 1 picks one background and black text and dividers; any other value
        // picks the other background and white.
        vg_unUsed.setBackgroundResource(bean.getIs_safe() == 1
                ? R.drawable.shape_blue_1bd_12r_e1efff : R.drawable.shape_orgain_1bd_12r_white_ea6349);
        // A positive offset lifts the card by that bottom margin; the cast requires the card's
        // parent to be a LinearLayout.
        if (bean.getOffset() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vg_unUsed.getLayoutParams();
            layoutParams.bottomMargin = bean.getOffset();
            vg_unUsed.setLayoutParams(layoutParams);
        }
        tv_name.setTextColor(Color.parseColor(bean.getIs_safe() == 1 ? "#000000" : "#FFFFFF"));
        tv_sex.setTextColor(Color.parseColor(bean.getIs_safe() == 1 ? "#000000" : "#FFFFFF"));
        tv_age.setTextColor(Color.parseColor(bean.getIs_safe() == 1 ? "#000000" : "#FFFFFF"));
        iv_unUsed1.setBackgroundColor(Color.parseColor(bean.getIs_safe() == 1 ? "#000000" : "#FFFFFF"));
        iv_unUsed2.setBackgroundColor(Color.parseColor(bean.getIs_safe() == 1 ? "#000000" : "#FFFFFF"));
        tv_sex.setText(bean.getGender_text());
        // An age of 30 shows as "30岁".
        tv_age.setText(bean.getAge() + "岁");
        tv_name.setText(bean.getReal_name());
        BitmapDescriptor des = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOptions = new MarkerOptions().title(bean.getReal_name())
                .icon(des)
                .position(new LatLng(bean.getLat(), bean.getLon()))
                .draggable(false);//设置Marker不可拖动
        Marker marker = mAMap.addMarker(markerOptions);
        // The bean is stored on the marker so getInfoWindow can read it back.
        marker.setObject(bean);
        markers.add(marker);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Every marker is expected to come from showMarker, since the object is cast to SafeBean
        // without a check.
        SafeBean safeBean = (SafeBean) marker.getObject();
        // The open list screen is finished first, so only one instance stays after the new one
        // opens.
        ActivityUtil.finishActivity(EmployeeTemporaryListActivity.class);
        IntentManager.intentToEmployeeTemporaryListActivity(
                safeBean.getOid(),
                safeBean.getStatus(),
                safeBean.getReal_name(),
                safeBean.getPunch_status());
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否使用gps，默认false
        mOption.setGpsFirst(true);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(true);
        return mOption;
    }


}
