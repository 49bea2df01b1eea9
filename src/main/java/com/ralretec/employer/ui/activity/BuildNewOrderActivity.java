/*
 * A form screen that creates or edits a company record with contact details, a map location, a
 * picked province/city/area and up to five images. The BUILD_TYPE extra becomes orderId; when it
 * is above zero the presenter loads the record into the form and a delete button is offered.
 * Saving first uploads images through the presenter; the UPLOAD_PIC success swaps in the returned
 * images and then calls saveInfo. The BUILD_NEW_ORDER_SAVE success posts an event and closes the
 * screen. Region lists for the picker are parsed from an asset on a worker thread and handed back
 * through mHandler.
 */
package com.ralretec.employer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.permissions.OnPermissionCallback;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CityPickerBean;
import com.ralretec.employer.bean.CompanyParamsBean;
import com.ralretec.employer.bean.ImageBean;
import com.ralretec.employer.bean.LocationBean;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.RxUtils;
import com.ralretec.employer.presenter.BuildNewOrderPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.PermissionUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.panel.TakePhotoPanel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增企业
 */
@Route(path = "/app/build_new_order")
public class BuildNewOrderActivity extends BaseYsbActivity<BuildNewOrderPresenter> {

    /**
     * Used both as the grid's column count and as the adapter's image cap. The camera/gallery
     * panel is offered only the remaining slots, so with 3 images shown it allows 2 more.
     */
    public static final int MAX_IMAGE = 5;
    @BindView(R.id.recy_pics)
    RecyclerView recy_pics;
    @BindView(R.id.btn_save_use)
    Button btn_save_use;
    @BindView(R.id.sw_set)
    Switch sw_set;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_linkman)
    EditText et_linkman;
    @BindView(R.id.et_linkman_position)
    EditText et_linkman_position;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_location)
    TextView et_location;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    /**
     * Filled by the location search event or rebuilt from a loaded record; a save click returns
     * silently while it is still null.
     */
    private LocationBean locationBean;
    private TakePhotoPanel mPannel;
    private ImageGridAdapter adapter;

    @BindView(R.id.et_detail_address_area)
    TextView et_detail_address_area;

    /**
     * Image paths or URLs, kept in the same order as imgs and the adapter so that onDelete can
     * remove one position from all three. At least one entry is required before checkView enables
     * saving.
     */
    List<String> piclist = new ArrayList<>();
    /**
     * Images sent with the record; an entry with id 0 has not been uploaded yet and is replaced by
     * a returned bean in onSuccess.
     */
    List<ImageBean> imgs = new ArrayList<>();
    /**
     * Mirrors the switch as 1 or 0 and is sent as is_default.
     */
    int isDefault = 0;
    /**
     * Zero means a new record; a positive value turns on edit mode and is sent as the id on save.
     */
    int orderId = 0;
    /**
     * Set when an upload starts and cleared on save success or on any failure; while set, a second
     * save only shows a toast and the back key asks for confirmation.
     */
    boolean isUpLoading = false;
    /**
     * Starts at 1, is raised to the highest order among a loaded record's images, and is passed to
     * uploadPic.
     */
    int order = 1;//图片的最大排序值

    //地区数据
    private List<CityPickerBean> options1Items = new ArrayList<>();
    /**
     * Indexed first by province and then by city, matching options1Items; all three are replaced
     * together on the main thread once parsing ends.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Bound to the looper of the thread that builds the activity. MSG_LOAD_DATA starts the parsing
     * thread and MSG_LOAD_SUCCESS marks the load as done.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // initView sends MSG_LOAD_DATA twice, and this check keeps the second message
                    // from starting another parse.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // The flag is static, so it outlives this activity instance for the rest of
                    // the process.
                    isLoaded = true;
                    break;
            }
        }
    };

    private static boolean isLoaded = false;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        // Starts the region parse early, so the lists are normally ready before the area picker is
        // opened.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        sw_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling the switch updates the flag and re-checks the form, so the save button
                // reflects the current state.
                isDefault = b ? 1 : 0;
                checkView();
            }
        });
        // With MAX_IMAGE columns, all five images fit in a single row.
        recy_pics.setLayoutManager(new GridLayoutManager(this, MAX_IMAGE));
        adapter = new ImageGridAdapter(MainApplication.getInstance(), 1, MAX_IMAGE, new ImageGridAdapter.OnItemClickListener() {

            @Override
            public void onDelete(int position, String imagePath) {
                // The same position is removed from the adapter and both lists; this works only
                // while the three stay aligned.
                adapter.removeImage(position);
                piclist.remove(position);
                imgs.remove(position);
                checkView();
            }

            @Override
            public void onPicClick(int position, String imagePath) {
                // Empty entries are skipped, so the preview receives only real image paths.
                ArrayList<String> data = (ArrayList<String>) adapter.getData();
                ArrayList<String> photos = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    String s = data.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        photos.add(s);
                    }
                }
                Intent intent = new BGAPhotoPreviewActivity.IntentBuilder(BuildNewOrderActivity.this).previewPhotos(photos).saveImgDir(null).currentPosition(position).build();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onAddPic() {
                // Clicks within 2000 ms are ignored, so a double tap cannot open two panels.
                if (DoubleClickUtil.getInstance().enableClick(2000)) {
                    // The remaining capacity is passed on, so the picker cannot push the total
                    // past MAX_IMAGE.
                    int maxCount = MAX_IMAGE - adapter.getImageCount();
                    mPannel = new TakePhotoPanel(BuildNewOrderActivity.this, ResourceUtil.getString(R.string.comm_take_photo), ResourceUtil.getString(R.string.comm_selete_photo), maxCount);
                    mPannel.showPanel();
                }
            }
        });
        recy_pics.setAdapter(adapter);
        adapter.init();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // Edit mode: the record is fetched, and its reply arrives in onSuccess under
        // EDIT_NEW_ORDER_INFO.
        if (orderId > 0) {
            getPresenter().getOrderInfo(orderId);
            mTitleBar.setRightButtonText("删除");
            mTitleBar.setRightButtonTextColor(R.color.color_f54125);
            mTitleBar.setOnRightButtonClickListener(() -> new CustomCommonDialog(context)
                    .setContent("确定要删除该地址吗?")
                    .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                    .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // On success the COMPANY_DELETE branch of onSuccess shows a toast and
                            // finishes the screen.
                            getPresenter().deleteCompany(orderId);
                        }

                        @Override
                        public void onCancle() {
                        }
                    })
                    .show());

        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected String initTitleContent() {
        // A missing extra defaults to 0, which selects the "new" title; any value of 1 or more
        // selects the "edit" title.
        orderId = getIntent().getIntExtra("BUILD_TYPE", 0);
        if (orderId < 1) {
            return ResourceUtil.getString(R.string.build_new_order);
        }
        return ResourceUtil.getString(R.string.edit_new_order);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_build_new_order;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The camera branch requires RESULT_OK, while the gallery branch is entered for any
            // result code. Any exception from either branch ends in the failure toast instead of a
            // crash.
            if (requestCode == TakePhotoPanel.PHOTO_CAMERA && resultCode == RESULT_OK) {//拍照上传图片
                String s = getPresenter().getCameraPhotoPath(mPannel);
                // The same path goes into the adapter, piclist and imgs in one step, which keeps
                // their positions aligned.
                adapter.addImage(s);
                piclist.add(s);
                imgs.add(new ImageBean(s));
            } else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY) {//从图库中选择图片
                // The adapter and both lists receive the gallery paths in the same order, appended
                // after any existing images.
                adapter.addImages(getPresenter().getGalleryPhotoPath(data));
                ArrayList<String> datas = getPresenter().getGalleryPhotoPath(data);
                piclist.addAll(datas);
                for (String path : datas) {
                    imgs.add(new ImageBean(path));
                }
            }
            checkView();
        } catch (Exception e) {
            ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
        }
    }

    /**
     * Fired for each listed view, so the save button's state follows every edit.
     */
    @OnTextChanged({R.id.et_company, R.id.et_linkman, R.id.et_linkman_position, R.id.et_phone, R.id.et_location, R.id.et_detail_address, R.id.et_detail_address_area})
    void afterTextChanged(Editable s) {
        checkView();
    }

    /**
     * Enables saving only when the contact, position, phone, location and address fields are
     * non-blank after trimming and at least one picture exists. The company name is not among
     * these checks.
     */
    private void checkView() {
        String linkman = et_linkman.getText().toString().trim();
        String linkmanPosition = et_linkman_position.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = et_location.getText().toString().trim();
        String detailAddress = et_detail_address.getText().toString().trim();
        String detailAddressArea = et_detail_address.getText().toString().trim();
        if (TextUtils.isEmpty(linkman) || TextUtils.isEmpty(linkmanPosition) ||
                TextUtils.isEmpty(phone) || TextUtils.isEmpty(address) || TextUtils.isEmpty(detailAddress)
                || TextUtils.isEmpty(detailAddressArea) || piclist.size() <= 0) {
            btn_save_use.setEnabled(false);
        } else {
            btn_save_use.setEnabled(true);
        }
    }

    @OnClick({R.id.rl_location, R.id.btn_save_use, R.id.vg_area})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_location:
                // The result arrives in mPermissions, which opens the location search only when
                // every permission is granted.
                PermissionUtil.requestLocationPermission(activity, mPermissions);
                break;

            case R.id.btn_save_use:
                // Uses the debounce's default interval, unlike the 2000 ms given for adding
                // photos.
                if (!DoubleClickUtil.getInstance().enableClick()) {
                    return;
                }
                // Without a chosen or loaded location there are no coordinates or region to send,
                // so the click does nothing.
                if (locationBean == null) {
                    return;
                }
                if (isUpLoading) {
                    ToastUtil.show(ResourceUtil.getString(R.string.is_loading_please_not_do_again));
                    return;
                }

                // Created on the first save and reused on later attempts, so every field is
                // overwritten each time.
                if (paramBean == null) {
                    paramBean = new CompanyParamsBean();
                }
                paramBean.setId(orderId);
                paramBean.setName(et_company.getText().toString().trim());
                paramBean.setLinkman(et_linkman.getText().toString().trim());
                paramBean.setLinkman_position(et_linkman_position.getText().toString().trim());
                paramBean.setMobile(et_phone.getText().toString().trim());
                paramBean.setLocation_address(et_location.getText().toString().trim());
                paramBean.setAddress(et_detail_address.getText().toString().trim());
                paramBean.setIs_default(isDefault);
                paramBean.setProvince(locationBean.getProvince());
                paramBean.setCity(locationBean.getCity());
                paramBean.setArea(locationBean.getArea());
                paramBean.setLat(String.valueOf(locationBean.getLat()));
                paramBean.setLon(String.valueOf(locationBean.getLon()));

                // Checks run after the bean is filled; for example, a contact name of one
                // character stops here with the name-length toast.
                if (!CommonUtil.checkMobilePhone(paramBean.getMobile())) {
                    ToastUtil.show("请输入11位手机号码");
                    return;
                }
                if (paramBean.getLinkman().length() < 2) {
                    ToastUtil.show("请输入2~10个字的姓名");
                    return;
                }
                // Set before the upload call so that onKeyDown and repeated clicks see it at once.
                isUpLoading = true;

                //上传图片后保存资料
                try {
                    // The upload's result comes back to onSuccess with an UPLOAD_PIC tag, and that
                    // branch then saves the record.
                    getPresenter().uploadPic(imgs, order, orderId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.vg_area:
                //选择省市区
                showPickerView();
                break;

        }
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        // A location search result fills the location, the company name and both address fields
        // from the same bean.
        if ("EVENT_KEY_LOCATION_SEARCH".equals(event.key)) {
            locationBean = (LocationBean) event.object;
            et_location.setText(locationBean.getLocation());
            et_company.setText(locationBean.getLocation());
            et_address.setVisibility(View.VISIBLE);
            // The region text joins province, city and area with no separator.
            et_address.setText(locationBean.getProvince() + locationBean.getCity() + locationBean.getArea());
            et_detail_address.setText(locationBean.getDefailAddress());
        }
    }

    /**
     * If all permissions are granted, the location search opens. A permanent denial offers a
     * dialog that leads to the permission settings. Any other denial shows a toast.
     */
    private OnPermissionCallback mPermissions = new OnPermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            if (all) {
                IntentManager.intentToLocationSearchActivity();
            }
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            if (never) {
                new CustomCommonDialog(context)
                        .setTitle(ResourceUtil.getString(R.string.comm_dialog_location_permission_title))
                        .setContent(ResourceUtil.getString(R.string.comm_dialog_location_permission_content))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                PermissionUtil.goPermissionActivity(context);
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

    /**
     * Stays null until the first save click; the UPLOAD_PIC branch of onSuccess writes images into
     * it.
     */
    private CompanyParamsBean paramBean;

    /**
     * Replies are routed by a substring match on the tag, and each branch casts obj to the type
     * that reply carries.
     */
    @Override
    public void onSuccess(String tag, Object obj) {
        if (tag.contains("UPLOAD_PIC")) {
            List<ImageBean> resultBannerVO = (List<ImageBean>) obj;//资料图片
            // Each returned image replaces the first imgs entry that still has id 0. For example,
            // [A(id 7), B(0), C(0)] with results [B2, C2] becomes [A, B2, C2]. Entries pair up
            // correctly only if the results come in the same order as the id-0 entries.
            for (int i = 0; i < resultBannerVO.size(); i++) {
                for (int j = 0; j < imgs.size(); j++) {
                    ImageBean vo = imgs.get(j);
                    if (vo.getId() == 0) {
                        imgs.remove(j);
                        imgs.add(j, resultBannerVO.get(i));
                        break;
                    }
                }
            }
            paramBean.setImgs(imgs);
            getPresenter().saveInfo(paramBean);
        } else if (tag.contains("COMPANY_DELETE")) {
            ToastUtil.show("删除成功");
            finish();
        } else if (tag.contains("BUILD_NEW_ORDER_SAVE")) {
            NetWordResult net = (NetWordResult) obj;

            ToastUtil.show(net.getMessage());
            // The flag is cleared before finishing, and the posted key lets other screens react to
            // the new or changed record.
            isUpLoading = false;
            EventBusManager.post("EVENT_KEY_NEW_POSITION");
            finish();
        } else if (tag.contains("EDIT_NEW_ORDER_INFO")) {
            CompanyParamsBean vo = (CompanyParamsBean) obj;
            if (vo != null) {
                initOrderInfo(vo);
            }
        }
    }

    /**
     * Copies a loaded record into the form and rebuilds locationBean from its fields, so a save in
     * edit mode passes the null check without a new location search.
     */
    private void initOrderInfo(CompanyParamsBean vo) {
        isDefault = vo.getIs_default();
        if (isDefault == 1) {
            sw_set.setChecked(true);
        } else {
            sw_set.setChecked(false);
        }
        et_company.setText(vo.getName());
        et_linkman.setText(vo.getLinkman());
        et_linkman_position.setText(vo.getLinkman_position());
        et_phone.setText(vo.getMobile());
        et_location.setText(vo.getLocation_address());
        et_address.setVisibility(View.VISIBLE);
        et_address.setText(vo.getProvince() + vo.getCity() + vo.getArea());
        et_detail_address.setText(vo.getAddress());
        et_detail_address_area.setText(vo.getArea());

        // The local list is the record's images; the loop appends them to the field this.imgs,
        // which keeps it aligned with piclist.
        List<ImageBean> imgs = vo.getImgs();
        piclist.clear();
        for (ImageBean img : imgs) {
            piclist.add(img.getUrl());
            this.imgs.add(img);
            // Keeps the largest image order seen; with orders 1, 3 and 2, order ends at 3.
            if (order < img.getOrder()) {
                order = img.getOrder();
            }
        }
        adapter.addImages(piclist);
        locationBean = new LocationBean();
        locationBean.setArea(vo.getArea());
        locationBean.setCity(vo.getCity());
        locationBean.setLocation(vo.getLocation_address());
        locationBean.setProvince(vo.getProvince());
        locationBean.setLon(Double.parseDouble(vo.getLon()));
        locationBean.setLat(Double.parseDouble(vo.getLat()));

        // Enables the button directly instead of going through checkView, since a stored record is
        // treated as complete.
        btn_save_use.setEnabled(true);
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        ToastUtil.show(msg);
        // Every failure clears the upload flag so that another save can be tried; an upload
        // failure also clears the Rx subscriptions.
        isUpLoading = false;
        if (tag.contains("UPLOAD_PIC")) {
            RxUtils.getInstance().clearSubscription();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only during an upload; at other times the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isUpLoading) {
            exitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Choosing "sure" finishes the activity even though the upload is still under way.
     */
    private void exitDialog() {
        new CustomCommonDialog(this, R.style.MyDialog)
                .setContent(getResources().getString(R.string.uploading_are_you_sure_exit))
                .setCancle(getResources().getString(R.string.comm_dialog_cancle))
                .setSure(getResources().getString(R.string.sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        piclist.clear();
        piclist = null;
        imgs.clear();
        imgs = null;
        adapter = null;
        if (mHandler != null) {
            // Drops pending messages and posts, including the lambda that hands parsed lists to
            // the fields, so none of them run after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Builds a three-level picker from the parsed lists. On selection it joins the chosen
     * province, city and area names into one string for the area field. For example, picking
     * province P, city C and area A gives "PCA".
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "")
                        + (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "");

                et_detail_address_area.setText(tx);

            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists must share indices: item n of options2Items belongs to province n, and
        // so on for each level.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * MSG_LOAD_FAILED is not sent anywhere in this class.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Holds the parsing thread once it exists, so that mHandler never starts a second one.
     */
    private Thread thread;

    /**
     * Runs on the worker thread started from mHandler. It builds the city and area lists in step
     * with the province list, so index n at each level is the same province and the picker's
     * three levels line up, and hands all three to the main thread together.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        //  获取assets目录下的json文件数据

        List<CityPickerBean> jsonBean = parseData();
        // Built locally and assigned to the fields only on the main thread, so the picker never
        // sees partly filled lists.
        ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */


        for (int n = 0; n < jsonBean.size(); n++) {//遍历该省份的所有市
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_List = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds one name to cityList and one area list to area_List, so both stay the
            // same length.
            for (int c = 0; c < jsonBean.get(n).getChildren().size(); c++) {//遍历该省份的所有市
                String cityName = jsonBean.get(n).getChildren().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(n).getChildren().get(c).getName() == null
                        || jsonBean.get(n).getChildren().get(c).getChildren().size() == 0) {
                    // A placeholder keeps every city's area list non-empty, so a third-level index
                    // is always valid.
                    city_AreaList.add("");
                } else {

                    List<String> city_lists = new ArrayList<>();
                    // When a city has exactly one child, that child's own children become the area
                    // list, skipping a level; a city with one child holding three entries yields
                    // those three names.
                    if (jsonBean.get(n).getChildren().get(c).getChildren().size() == 1) {
                        CityPickerBean cityPickerBean = jsonBean.get(n);
                        CityPickerBean.SecondLevelBean secondLevelBean = cityPickerBean.getChildren().get(c);
                        CityPickerBean.ThirdLevelBean thirdLevelBean = secondLevelBean.getChildren().get(0);
                        for (int i = 0; i < thirdLevelBean.getChildren().size(); i++) {
                            city_lists.add(thirdLevelBean.getChildren().get(i).getName());
                        }
                        city_AreaList.addAll(city_lists);
                    } else {
                        // With several children, their names are used directly as the areas.
                        for (int i = 0; i < jsonBean.get(n).getChildren().get(c).getChildren().size(); i++) {
                            city_lists.add(jsonBean.get(n).getChildren().get(c).getChildren().get(i).getName());
                        }
                        city_AreaList.addAll(city_lists);
                    }
                }
                area_List.add(city_AreaList);//添加该城市所有地区数据
            }
            /**
             * 添加城市数据
             */
            items2.add(cityList);

            /**
             * 添加地区数据
             */
            items3.add(area_List);
        }
        // The post is queued before MSG_LOAD_SUCCESS on the same handler, so the lists are
        // assigned before the load is marked done.
        mHandler.post(() -> {
            options1Items = jsonBean;
            options2Items = items2;
            options3Items = items3;
        });
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Reads areaData.json from assets into one string, joining lines without line breaks, and
     * parses it with Gson into province beans. Any exception leaves the empty list, and the picker
     * then shows empty columns.
     */
    public List<CityPickerBean> parseData() {//Gson 解析
        List<CityPickerBean> detail = new ArrayList<>();
        try {
            // 获取assets目录下的json文件数据
            InputStream is = getAssets().open("areaData.json");
            InputStreamReader isr;
            isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            // Starts with room for 50K characters, which reduces buffer growth while the asset is
            // read.
            StringBuffer stringBuffer = new StringBuffer(1024 * 50);
            while ((line = br.readLine()) != null) {
                stringBuffer.append(line);
            }
            br.close();
            isr.close();

            detail = GsonUtil.toList(stringBuffer.toString(), CityPickerBean.class);
            Log.i("=====", "打印长度：" + detail.size());
        } catch (Exception e) {

        }
        return detail;
    }
}
