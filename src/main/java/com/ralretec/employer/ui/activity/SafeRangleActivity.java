/*
 * Shows a safety fence for one order on an AMap map: a circle around the order's location, the
 * numbers of workers inside, outside and not working, and a marker for each worker. initView reads
 * oid and childOrderStatus from the intent, creates the map and its helper, and requests
 * enclosurelist. onSuccess stores the SafeRangleBean, fills in the counts, centers the map, draws
 * the circle and places the markers. The activity forwards its own lifecycle calls to the MapView.
 * Tapping the detail area opens the detail screen for the same oid.
 */
package com.ralretec.employer.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ConvertUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.SafeBean;
import com.ralretec.employer.bean.SafeRangleBean;
import com.ralretec.employer.presenter.HomePresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.amap.AMapHelper1;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/mSafeRangleActivity")
public class SafeRangleActivity extends BaseYsbActivity<HomePresenter> {
    @BindView(R.id.vg_rangleDefail)
    ViewGroup vg_rangleDefail;
    @BindView(R.id.tv_workInSafeRangleNum)
    TextView tv_workInSafeRangleNum;
    @BindView(R.id.tv_workOutSafeRangleNum)
    TextView tv_workOutSafeRangleNum;
    @BindView(R.id.tv_noWorkNum)
    TextView tv_noWorkNum;
    @BindView(R.id.tv_workOutSafeRangleTitle)
    TextView tv_workOutSafeRangleTitle;

    private SafeRangleBean safeRangleBean;
    /**
     * Order id from the intent, or -1 when absent. It is sent with the list request and with the
     * detail navigation.
     */
    private int oid;
    /**
     * Order status from the intent, default 0. drawCircle uses it to choose the circle's colors.
     */
    int childOrderStatus;
    @OnClick({R.id.vg_rangleDefail})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.vg_rangleDefail:
                // Any open detail screen or employee list screen is finished first, then the
                // detail screen is opened for oid.
                ActivityUtil.finishActivity(RangleDefailActivity.class);
                ActivityUtil.finishActivity(EmployeeTemporaryListActivity.class);
                IntentManager.intentToRangleDefailActivity(oid);
                break;
        }
    }

    private MapView mMapView;
    private AMap mAMap;

    @Override
    protected String initTitleContent() {
        return "安全围栏";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_saferangle;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        oid = getIntent().getIntExtra("oid", -1);
        childOrderStatus=getIntent().getIntExtra("childOrderStatus",0);
        mMapView = findViewById(R.id.map);
        // The MapView gets onCreate with the saved state before getMap is called. The lifecycle
        // overrides below forward onResume, onPause, onSaveInstanceState and onDestroy in the same
        // way.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        helper = new AMapHelper1(this, mAMap);
        mTitleBar.setRightImageButtonDrawable(R.mipmap.icon_help_safe);
        mTitleBar.setOnRightImgListener(new TitleBar.OnRightImgClickLIstener() {
            @Override
            public void clickBack() {
                new CustomCommonDialog(SafeRangleActivity.this)
                        .setTitle("安全围栏")
                        .setContent("安全围栏将在上班期间展示，可以关注雇员在工作过程中的定位情况，了解雇员最新动态")
                        .setSure("我知道了")
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onCancle() {

                            }

                            @Override
                            public void onSure() {

                            }

                        })
                        .show();
            }
        });
        // The request is sent last, after the map and helper exist, because onSuccess uses both.
        loadListDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private LatLng centerLatLng = null;

    /**
     * Needs centerLatLng and safeRangleBean, which onSuccess sets before it starts drawing. At
     * status 3 or below one fixed color pair is used whatever the counts. Above 3, any worker
     * outside the fence selects the #FF2100 pair. Failing that, any worker not working selects the
     * #FFFF00 pair, and otherwise the #24C434 pair is used. For example, status 5 with 0 outside
     * and 2 not working takes the second pair.
     */
    private void drawCircle() {
        double whellLatitude = this.centerLatLng.latitude;
        double whellLongitude = this.centerLatLng.longitude;

        LatLng latlng = new LatLng(whellLatitude, whellLongitude);

        int strokeColor;
        int fillColor;
        if(childOrderStatus<=3){
            strokeColor=Color.parseColor("#24C434");
            fillColor = Color.parseColor("#33ACFF8F");
        }else{
            if (safeRangleBean.getNo_safe_num()>0) {
                strokeColor=Color.parseColor("#FF2100");
                fillColor = Color.parseColor("#33FF2000");
            } else if (safeRangleBean.getNo_work_num()>0) {
                strokeColor=Color.parseColor("#FFFF00");
                fillColor = Color.parseColor("#33FFFF00");
            } else {
                strokeColor=Color.parseColor("#24C434");
                fillColor = Color.parseColor("#3324C434");
            }
        }


        // The radius is the bean's distance. The stroke width is 1 dp converted to pixels.
        mAMap.addCircle(new CircleOptions().center(latlng)
                .radius(safeRangleBean.getDistance())
                .strokeColor(strokeColor).fillColor(fillColor)
                .strokeWidth(ConvertUtils.dp2px(1)));
    }

    void drawFence2Map() {

        // Drawing runs on a new thread that holds lock, so two draws cannot run at once. Any
        // Throwable is caught and dropped, which leaves no circle and shows no message.
        new Thread() {
            public void run() {
                try {
                    synchronized (lock) {
                        drawCircle();

                    }
                } catch (Throwable e) {
                }
            }
        }.start();
    }

    /**
     * Used only by the drawing threads started in drawFence2Map.
     */
    Object lock = new Object();

    private AMapHelper1 helper;

    public void loadListDate() {
        // No request is sent while no presenter is attached.
        if (getPresenter() != null) {
            getPresenter().enclosurelist(oid);
        }
    }

    @Override
    public void onSuccess(String tag, Object o) {
        super.onSuccess(tag, o);
        // Only the enclosurelist tag is handled here. Other tags get only the base handling.
        switch (tag) {
            case "enclosurelist":
                safeRangleBean = (SafeRangleBean) o;
                tv_workInSafeRangleNum.setText(safeRangleBean.getSafe_num() + "人");
                tv_workOutSafeRangleNum.setText(safeRangleBean.getNo_safe_num() + "人");
                tv_noWorkNum.setText(safeRangleBean.getNo_work_num() + "人");

                // The outside title and count, and the not-working count, turn #E12323 when their
                // count is above zero and #000000 otherwise.
                tv_workOutSafeRangleTitle.setTextColor(Color.parseColor(safeRangleBean.getNo_safe_num() > 0 ? "#E12323" : "#000000"));
                tv_workOutSafeRangleNum.setTextColor(Color.parseColor(safeRangleBean.getNo_safe_num() > 0 ? "#E12323" : "#000000"));
                tv_noWorkNum.setTextColor(Color.parseColor(safeRangleBean.getNo_work_num() > 0 ? "#E12323" : "#000000"));

                //初始化地图中心点为坐标的经纬度
                centerLatLng = new LatLng(Double.parseDouble(safeRangleBean.getLat()), Double.parseDouble(safeRangleBean.getLon()));
                helper.animateMapCenter(centerLatLng);
                //绘制圆形围栏
                drawFence2Map();
                // Keyed by lat_lon, holding the uid of the entry last found there. Only its size
                // is read, to build the offsets.
                Map<String, Object> distanceMap = new HashMap<>();
                if (ListUtils.isNotEmpty(safeRangleBean.getLists())) {
                    helper.removeAllMarkers();
                    List<SafeBean> lists = safeRangleBean.getLists();
                    for (int i = 0; i < lists.size(); i++) {
                        SafeBean bean1 = lists.get(i);
                        // The condition i != k ends the inner loop once k reaches i, so entry i is
                        // compared only with entries before it, and entry 0 with none.
                        for (int k = 0; i != k && k < lists.size(); k++) {
                            SafeBean bean2 = lists.get(k);
                            if (bean1.getLat() == bean2.getLat() && bean1.getLon() == bean2.getLon()) {
                                distanceMap.put(bean2.getLat() + "_" + bean2.getLon(), bean2.getUid());
                                // The offset is 10 plus the number of distinct shared positions so
                                // far. The first shared position gives 11, a further match at that
                                // same position also gives 11, and a match at a new position gives
                                // 12.
                                int offset = 10 + distanceMap.size();
                                bean2.setOffset(offset);
                            }
                        }
                    }

                    // Markers appear only for entries whose latitude is above zero. Old markers
                    // are removed above only when the list is non-empty.
                    for (int k = 0; k < safeRangleBean.getLists().size(); k++) {
                        SafeBean bean0 = safeRangleBean.getLists().get(k);
                        if (bean0.getLat() > 0) {
                            helper.showMarker(bean0);
                        }
                    }
                }

        }
    }

    @Override
    public void onFailure(String tag, int errorCode, String errorMessage) {
        super.onFailure(tag, errorCode, errorMessage);
        ToastUtil.show(errorMessage);
    }

}
