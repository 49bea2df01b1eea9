/*
 * Runs the home tab: an AMap map with nearby markers, a banner carousel, a hiring panel
 * (HomeMatchView) and a notification tip bar. Location fixes from AMapHelper trigger HomePresenter
 * requests, and their results return through onSuccess, which switches on the method key. EventBus
 * messages in onEventMainThread trigger the other refreshes. Hiring clicks pass a chain of checks:
 * double-click guard, login, location permission, personal certification, then company
 * certification via checkAuth. Confirming the tip dialog requests an order config, and the result
 * opens one of two order screens chosen by release_type. The fragment forwards its own lifecycle
 * calls to the map view and to the direction sensor listener.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.BannerBean;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.MapMarkerBean;
import com.ralretec.employer.bean.MapMarkerListBean;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.presenter.HomePresenter;
import com.ralretec.employer.ui.view.HomeMatchView;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.PermissionUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ShowDialogTipUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.amap.AMapHelper;
import com.ralretec.employer.util.amap.SensorEventHelper;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomDialog;

import java.util.List;

/**
 * @desc 主页
 */

public class HomeTab1Fragment extends BaseFragment<HomePresenter> implements AMapHelper.OnMapListener {
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.img_ryz)
    ImageView img_ryz;
    @BindView(R.id.v_home_match)
    HomeMatchView v_home_match;// 招工view
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.cv_banner)
    CardView cv_banner;
    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * Views of the certification-result dialog; showAuthenDialog builds them on its first call, so
     * they stay null until then.
     */
    private ImageView img_status;
    private TextView tv_state, tv_auth_tip, tv_cancle, tv_ok;
    private CustomDialog auth_dialog;

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tip_do)
    TextView tv_tip_do;
    /**
     * Created in initFragmentView, so it is null before that runs; startLocation checks for this.
     */
    private AMapHelper helper;
    private SensorEventHelper mSensorHelper;
    private AMap mAMap;
    private CompanyInfo info;
    /**
     * Company currently picked in the hiring panel; the click handlers store it and the tip
     * dialog's confirm reads its id to request the order config.
     */
    private CompanyBaseBean bean;
    /**
     * Updated by the panel's type switch; read when the ORDER_CONFIG result arrives to pick which
     * order screen to open.
     */
    private int release_type = 0;// 发布类型 0 急招 1 离线计费

    private ShowDialogTipUtil dialog_tip;
    /**
     * Cleared after the first location fix seen while logged in, so open_log is sent at most once
     * per fragment instance.
     */
    private boolean is_first_start = true;// 首次定位时上报 open_log
    /**
     * Returns false, so the click is not reported as consumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Creates a fresh fragment each call, with no arguments bundle.
     */
    public static HomeTab1Fragment getInstance() {
        HomeTab1Fragment fragment = new HomeTab1Fragment();
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_tab_1;
    }

    /**
     * Order matters here: the map view must get onCreate before getMap, and the sensor helper must
     * exist before it is passed into AMapHelper. The tip-dialog listener reads bean, which the
     * hiring click handler sets before it shows that dialog.
     */
    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        initStatusBar();
        mMapView.onCreate(savedInstanceState);// 必须要写
        mAMap = mMapView.getMap();
        mSensorHelper = new SensorEventHelper(getContext());
        mSensorHelper.registerSensorListener();// 定位时方向传感器相关。
        helper = new AMapHelper(getContext(), mAMap, mSensorHelper);
        helper.setOnMapListener(HomeTab1Fragment.this);

        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
                // Glide loads each banner's image into the page view that BGABanner supplies.
                Glide.with(getActivity()).load(model.getImg()).into(itemView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // redirect_type 1 opens redirect_to in the web view with an empty first argument.
                // Type 2 treats redirect_to as an ARouter path. Any other value makes the click do
                // nothing.
                BannerBean bean = (BannerBean) model;
                if (bean.getRedirect_type()==1){
                    IntentManager.intentToWebView("",bean.getRedirect_to());
                }else if (bean.getRedirect_type()==2){
                    ARouter.getInstance().build(
                            bean.getRedirect_to()
                    ).navigation();
                }
            }
        });
        // Panel clicks are forwarded into onClick, so they get the same double-click, login and
        // certification guards as the bound views.
        v_home_match.setOnClickListener(new HomeMatchView.OnMatchViewClickListener() {
            @Override
            public void onMatchViewClick(View v) {
                onClick(v);
            }

            @Override
            public void ontypeSwitchClick(int type) {
                release_type = type;
            }
        });
        initData();

        getPresenter().getLeftoverequity("");
        dialog_tip = new ShowDialogTipUtil(getActivity());
        dialog_tip.setListener(new ShowDialogTipUtil.IOnDialogClickListener() {
            @Override
            public void onSure(int type) {
                // The dialog type passed in is not used; the request only needs the selected
                // company's id.
                getPresenter().getOrderConfig(bean.getId());
            }
        });
    }

    private void initData() {
        getPresenter().getBannerList();
    }


    private void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.3f)
                .titleBarMarginTop(title)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    // 提示条 - 通知开启
    private void showTip(String tip, String btn_tip, View.OnClickListener listener) {
        // The whole bar takes the listener, not just the action text.
        rl_tip.setVisibility(View.VISIBLE);
        rl_tip.setOnClickListener(listener);
        tv_tip.setText(tip);
        tv_tip_do.setText(btn_tip);
    }

    private void hideTip() {
        rl_tip.setVisibility(View.GONE);
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Also reached from the permission callback, which can run before initFragmentView has
        // created the helper.
        if (helper != null) {
            helper.startLocation(getActivity());
        }
    }

    /**
     * ButterKnife binds the listed view ids to this handler; the hiring panel also forwards its
     * clicks here.
     */
    @OnClick({2131297538, 2131296362, 2131296380, 2131297549, 2131296355, 2131296687})
    public void onClick(View view) {
        // The double-click guard runs first, so a rapid second tap is dropped before any login or
        // permission work.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        // Handled before the login check, so this entry opens even for a logged-out user.
        if (view.getId() == R.id.img_ryz) {
            IntentManager.intentToServiceUpdateActivity(5);
            return;
        }
        if (!UserUtil.getInstance().isLogin()) {
            IntentManager.intentToLoginActivity();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_employ_tip:
            case R.id.layout_company_info:
                // bean is refreshed from the panel; when no company is selected the company list
                // opens with id 0.
                bean = v_home_match.getData();
                IntentManager.intentToCompanyListActivity(bean!=null ?bean.getId():0);
                break;
            case R.id.btn_buy:
                // Each gate returns on failure and shows its own prompt: location permission, then
                // personal certification, then checkAuth(1), then the separate under-review check
                // on hasCertificationCompany() == 2.
                if (!PermissionUtil.checkLocationPermission()) {
                    PermissionUtil.requestLocationPermission(getActivity(), mPermissions);
                    return;
                }
                if (!UserUtil.getInstance().hasCertificationPerson()) {
                    new CustomCommonDialog(getContext())
                            .setTitle("需完成认证")
                            .setContent("您还未完成个人认证和企业认证，认证成功后即可使用临时工、正式工等功能。")
                            .setCancle("暂不认证")
                            .setSure("立即认证")
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    IntentManager.intentToCertification2Activity(1);
                                }

                                @Override
                                public void onCancle() {
                                }
                            })
                            .show();
                    return;
                }
                if (!checkAuth(1)) {
                    return;
                }
                if (UserUtil.getInstance().hasCertificationCompany() == 2) {
                    new CustomCommonDialog(getContext())
                            .setContent("企业认证正在审核中，通过后才可以发布订单")
                            .setSure("知道了")
                            .show();
                    return;
                }
                IntentManager.intentToOpenServiceActivity();
                break;
            // Same gate chain as btn_buy; only the final step differs.
            case R.id.btn_employ: // 招工
                if (!PermissionUtil.checkLocationPermission()) {
                    PermissionUtil.requestLocationPermission(getActivity(), mPermissions);
                    return;
                }
                if (!UserUtil.getInstance().hasCertificationPerson()) {
                    new CustomCommonDialog(getContext())
                            .setTitle("需完成认证")
                            .setContent("您还未完成个人认证和企业认证，认证成功后即可使用临时工、正式工等功能。")
                            .setCancle("暂不认证")
                            .setSure("立即认证")
                            .setSureEnable(true)
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    IntentManager.intentToCertification2Activity(1);
                                }

                                @Override
                                public void onCancle() {
                                }
                            })
                            .show();
                    return;
                }

                if (!checkAuth(1)) {
                    return;
                }
                if (UserUtil.getInstance().hasCertificationCompany() == 2) {
                    new CustomCommonDialog(getContext())
                            .setContent("企业认证正在审核中，通过后才可以发布订单")
                            .setSure("知道了")
                            .show();
                    return;
                }

                // With a company selected, the tip dialog for the panel's type is shown and its
                // confirm leads to ORDER_CONFIG. Without one, the company list opens with id 0.
                this.bean = v_home_match.getData();
                if (this.bean!=null){
                    dialog_tip.showDialogTip(v_home_match.getType());
                }else {
                    IntentManager.intentToCompanyListActivity(0);
                }

                break;
            case R.id.tv_location: // 定位
                // Requests the permission directly; when all requested permissions are granted,
                // mPermissions starts location.
                PermissionUtil.requestLocationPermission(getActivity(), mPermissions);
                break;
            case R.id.tv_kefu: // 客服
                // The dialog shows the service phone string, and confirming dials that same
                // number.
                new CustomCommonDialog(getContext())
                        .setContent(ResourceUtil.getString(R.string.comm_service_phone))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                IntentManager.intentToCallPhone(getContext(), ResourceUtil.getString(R.string.comm_service_phone));
                            }

                            @Override
                            public void onCancle() {
                            }
                        })
                        .show();
                break;
            case R.id.btn_service:
                if (UserUtil.getInstance().isLogin()) {
                    // The guide fragment is looked up in the activity's fragment manager by its
                    // simple class name as tag.
                    GUideFragment fragment = (GUideFragment) getActivity().getSupportFragmentManager().findFragmentByTag(GUideFragment.class.getSimpleName());
                    fragment.mainActivityGuide(true);
                } else {
                    IntentManager.intentToLoginActivity();
                }
                break;

            case R.id.btn_invite:
                IntentManager.intentToInviteGiftActivity();
                break;
        }
    }

    /**
     * action 0 is used after the first company_info load, and action 1 by the hiring buttons.
     * Returns false when a dialog was shown instead. For example, action 1 with status 4 returns
     * true with no dialog. Action 0 with status 2 also returns true.
     */
    private boolean checkAuth(int action) {
        CompanyInfo info = UserUtil.getInstance().getCompanyInfo();
        int status = info.getCertification_c_status();//0 未认证 1 通过 2审核中 3 拒绝 4 忽略
        // && binds tighter than ||, so this reads as (action 0 and status 0 or 4) or (action 1 and
        // status 0). Status 4 prompts the user to complete company info; status 0 asks for
        // certification.
        if ((action == 0 && (status == 0 || status == 4)) || action == 1 && status == 0) {//招工可以忽略
            new CustomCommonDialog(getContext())
                    .setTitle(status == 4 ? "完善企业信息" : "需完成认证")
                    .setContent(status == 4 ? "为提高人员匹配的精准性，请完善企业信息，感谢您的支持~" : "您还未完成个人认证和企业认证，认证成功后即可使用临时工、正式工等功能。")
                    .setCancle(status == 4 ? "暂不完善" : "暂不认证")
                    .setSure(status == 4 ? "立即完善" : "立即认证")
                    .setSureEnable(true)
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // An id of 0 is treated as no existing company, so null is passed
                            // instead of the record.
                            IntentManager.intentToCompanyAuthenticationNewActivity(
                                    info.getId()==0?null:info
                            );
                        }

                        @Override
                        public void onCancle() {
                        }
                    })
                    .show();
            return false;
        }
        // Only hiring (action 1) is blocked while the review is pending; action 0 passes silently.
        if (action == 1 && status == 2) {
            new CustomCommonDialog(getContext())
                    .setContent("企业认证正在审核中")
                    .setSure("知道了")
                    .show();
            return false;
        }
        return true;
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        if (params.key.equals("EVENT_KEY_CHOOSE_COMPANY")) {// 选择企业 刷新 招工处 企业 信息
            // A null object clears the panel's company.
            v_home_match.setData(params.object!=null?(CompanyBaseBean)params.object:null);
        } else if (params.key.equals("IeftoverBean_refresh")) {
            // Re-requests leftover equity; the result arrives in onSuccess under
            // "leftover_equity".
            getPresenter().getLeftoverequity("");
        } else if (params.key.equals("IeftoverBean")) {
            IeftoverBean bean = (IeftoverBean) params.object;
            v_home_match.setIeftoverBean(bean);
        }else if ("home_tab_0_click".equals(params.key)){
            getPresenter().getBannerList();
            if (UserUtil.getInstance().isLogin()){
                // Company info is re-fetched only while none is cached or its status is not 1
                // (approved), so an approved company is not fetched again.
                if (info==null || (info!=null && info.getCertification_c_status()!=1)){
                    getPresenter().company_info();
                }
            }
            if (UserUtil.getInstance().isLogin()){
                // Markers are requested only when logged in and the helper already has a position;
                // logging out clears the panel instead.
                if (helper!=null && helper.getCurrentMineLatLng()!=null){
                    getPresenter().getMapMarker(
                            helper.getCurrentMineLatLng().latitude,
                            helper.getCurrentMineLatLng().longitude
                    );
                }
            }else {
                v_home_match.setData(null);
            }
        } else if (params.key.equals("updata_server_tip")){
            // A transfer flag of 1 shows img_ryz; any other value hides it. The icon is reloaded
            // each time this event arrives.
            AppConfigBean.TransferBean ts = MainApplication.getInstance().getConfig().getTransfer();

            img_ryz.setVisibility(ts.getTransfer() ==1 ? View.VISIBLE:View.GONE);
            Glide.with(this).load(R.mipmap.icon_ryz).into(img_ryz);

        }
    }

    @Override
    public void onSuccess(String method, Object object) {
        switch (method) {
            case "company_info":
                info = (CompanyInfo) object;
                UserUtil.getInstance().setCompanyInfo(info);
                // UserUtil's first-load flag is cleared here, so the result dialog or checkAuth(0)
                // prompt runs only for the first company_info response while that flag is set.
                if (UserUtil.getInstance().isIs_first_load()){
                    UserUtil.getInstance().setIs_first_load(false);
                    // Status 1 with has_notice 0 shows the success dialog, and status 3 shows the
                    // failure dialog. Anything else goes to checkAuth(0), which prompts only for
                    // statuses 0 and 4.
                    if (info.getCertification_c_status() ==1 && info.getHas_notice()==0){
                        showAuthenDialog(true);
                    }else if (info.getCertification_c_status() ==3){
                        showAuthenDialog(false);
                    }else {
                        checkAuth(0);
                    }
                }
                break;
            case "GET_BANNER":
                if (object!=null){
                    List<BannerBean> list = (List<BannerBean>) object;
                    // The list is posted as "banner_list" even when empty. A null result skips
                    // both the post and any visibility change.
                    EventBusManager.post("banner_list",list);
                    if (ListUtils.isNotEmpty(list)){
                        cv_banner.setVisibility(View.VISIBLE);
                        banner.setData(list,null);
                    }else {
                        cv_banner.setVisibility(View.GONE);
                    }
                }
                break;
            case "leftover_equity":
                IeftoverBean bean = (IeftoverBean) object;
                v_home_match.setIeftoverBean(bean);
                break;
            case "ORDER_CONFIG":
                OrderConfigBean bean1 = (OrderConfigBean) object;
                // release_type 0 opens the fast order screen and any other value opens offline
                // billing. Both get 0 and the config's address id.
                if (release_type==0){
                    IntentManager.intentToOrderFastActivity(0, bean1.getAddress().getId());
                }else {
                    IntentManager.intentToOrderFastBillingOfflineActivity(0, bean1.getAddress().getId());
                }
                break;
            case "MAP_MARKER":
                MapMarkerListBean bean2 = (MapMarkerListBean) object;
                // Old markers are removed only when the new nearby list is non-empty, so an empty
                // response leaves the previous markers on the map.
                if (bean2!=null && ListUtils.isNotEmpty(bean2.getNearBy())){
                    // 清空 旧的marker
                    helper.removeAllMarkers();
                    for (MapMarkerBean markerBean:bean2.getNearBy()){
                        // Every nearby marker gets the people icon before it is shown.
                        markerBean.setResId(R.mipmap.home_map_people);
                        helper.showMarker(markerBean);
                    }
                }
                break;
        }
    }

    private void showAuthenDialog(boolean state) {
        // The dialog and its views are built on the first call and reused; later calls refresh
        // the icon, texts, visibility and the confirm action below.
        if (auth_dialog == null) {
            View dialog_view = View.inflate(getContext(), R.layout.dialog_acthen_state, null);
            auth_dialog = new CustomDialog(getContext(), dialog_view);
            tv_state = dialog_view.findViewById(R.id.tv_state);
            img_status = dialog_view.findViewById(R.id.img_status);
            tv_auth_tip = dialog_view.findViewById(R.id.tv_tip);
            tv_cancle = dialog_view.findViewById(R.id.tv_cancle);
            tv_ok = dialog_view.findViewById(R.id.tv_ok);
            tv_cancle.setOnClickListener(v -> auth_dialog.dismiss());
        }
        // The confirm listener is replaced on every call so it captures the current state. A
        // failure result opens company authentication, and a success result calls company_notice.
        tv_ok.setOnClickListener(v -> {
            auth_dialog.dismiss();
            if (!state){
                IntentManager.intentToCompanyAuthenticationNewActivity(
                        info.getId()==0?null:info
                );
            }else {
                getPresenter().company_notice();
            }
        });
        // Icon, title, tip text, cancel button and confirm text all switch on the same state flag.
        img_status.setBackground(getResources().getDrawable(state ? R.mipmap.icon_auth_s : R.mipmap.icon_auth_f));
        tv_state.setText(state ? "企业认证成功" : "企业认证失败");
        tv_auth_tip.setVisibility(state ? View.GONE : View.VISIBLE);
        tv_cancle.setVisibility(state ? View.GONE : View.VISIBLE);
        tv_ok.setText(state ? "好的，前往招工" : "重新认证");
        auth_dialog.show();
    }


    @Override
    public void onFailure(String method, int errCode, String errMsg) {
        // After the base handling, every failed request also shows its error message as a toast.
        super.onFailure(method, errCode, errMsg);
        ToastUtil.show(errMsg);
    }

    /**
     * super.onBegin is not called for any method; the listed cases do nothing.
     */
    @Override
    public void onBegin(String method) {
        switch (method) {
            case "GET_BANNER":
            case "ORDER_CONFIG":
                break;
        }
    }

    /**
     * Only GET_BANNER and ORDER_CONFIG reach the base onEnd; every other method's end is ignored
     * here.
     */
    @Override
    public void onEnd(String method) {
        switch (method) {
            case "GET_BANNER":
            case "ORDER_CONFIG":
                super.onEnd(method);
                break;
        }
    }

    /**
     * Location starts only when all requested permissions are granted. A permanent denial offers
     * the settings screen; a plain denial shows a toast.
     */
    private OnPermissionCallback mPermissions = new OnPermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            if (all) {
                startLocation();
            }
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            if (never) {
                new CustomCommonDialog(getContext())
                        .setTitle(ResourceUtil.getString(R.string.comm_dialog_location_permission_title))
                        .setContent(ResourceUtil.getString(R.string.comm_dialog_location_permission_content))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                PermissionUtil.goPermissionActivity(getContext());
                            }

                            @Override
                            public void onCancle() {
                            }
                        })
                        .show();
            } else {
                PermissionUtil.showPermissionFailMsg(R.string.comm_toast_permission_fail);
            }
        }
    };


    @Override
    protected boolean getEventBusEnable() {
        return true;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map view saves its state into the same bundle as the fragment.
        mMapView.onSaveInstanceState(bundle);
    }

    /**
     * Location restarts only if permission is held. The notification check runs on every resume,
     * so the tip bar updates after the user returns from the system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        if (PermissionUtil.checkLocationPermission()) {
            helper.startLocation(getActivity());
        }
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();// 定位时 方向传感器 相关。
        }
        boolean isOpened = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (!isOpened) {// 开启时不显示提示条
            showTip(ResourceUtil.getString(R.string.home_ui_notify_permission),
                    ResourceUtil.getString(R.string.home_ui_set_permission), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentManager.intentToNotificationPermission(getContext());
                        }
                    });
        } else {
            hideTip();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mSensorHelper != null) {
            // Paired with the registration in onResume, so the sensor is not listened to while the
            // fragment is paused.
            mSensorHelper.unRegisterSensorListener();// 不使用方向传感器时可以停止 监听
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mSensorHelper != null) {
            // The sensor helper's marker is cleared before the reference is dropped.
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
    }

    /**
     * Every fix requests nearby markers, whatever the login state; the open_log report is sent
     * only once, for a logged-in user.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // 请求服务获取地图附近的信息
        getPresenter().getMapMarker(
                location.getLatitude(),
                location.getLongitude()
        );
        if (is_first_start && UserUtil.getInstance().isLogin()){
            getPresenter().open_log(""+location.getLatitude(),""+location.getLongitude());
            is_first_start = false;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Keeps the helper's current position at the camera target while the map moves; the
        // home-tab refresh uses this position for marker requests.
        helper.setCurrentMineLatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When the camera settles, the centre marker is replaced at the target, its info window is
        // shown, and the current position is stored again.
        MapMarkerBean bean = new MapMarkerBean(
                cameraPosition.target.latitude,
                cameraPosition.target.longitude);
        helper.showMarkerByRemoveSelf(bean);
        helper.getCenterMarker().showInfoWindow();
        helper.setCurrentMineLatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }
}
