/*
 * Offers a bottom panel with a take-photo row and a choose-from-gallery row, and turns a tap into
 * a permission request followed by the camera or the multi-photo picker. A row click records the
 * chosen action in mCurrentClickItem, hides the panel and asks for camera or storage permission
 * through PermissionUtil. The matching callback launches an activity only when all requested
 * permissions are granted. The camera starts with request code PHOTO_CAMERA and the picker with
 * REQUEST_CODE_GALLERY, so the host activity's onActivityResult gets the outcome and can read it
 * through getCurrentClickItem and getPhotoHelper.
 */
package com.ralretec.employer.widget.panel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PathUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.PermissionUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.io.File;
import java.util.List;

public class TakePhotoPanel extends BasePanel {

    /**
     * Last chosen action, PHOTO_CAMERA or PHOTO_GALLERY; it stays 0 until a row tap, takeOnlyPhoto
     * or takeOnlyPic sets it.
     */
    public int mCurrentClickItem;
    /**
     * The camera callback replaces this helper on every grant, so an instance fetched before the
     * camera launches is not the one that built the latest intent.
     */
    private BGAPhotoHelper mPhotoHelper;
    private LinearLayout mContentLayout;
    /**
     * Upper bound passed to the picker's maxChooseCount; 10 unless a constructor supplies another
     * value.
     */
    private int limit = 10;
    private Activity mActivity;
    public static final int PHOTO_GALLERY = 1;
    public static final int PHOTO_CAMERA = 2;
    public static final int PHOTO_CROP = 3;

    public static final int REQUEST_CODE_GALLERY = 110;

    public static final String EXT_DATA_DIR = "ralretec_employer/images/";
    private String mExtDataPath;

    private OnTakePhotoListener mOnTakePhotoListener;
    private String mCameraName;
    private String mGallery;



    /**
     * Leaves limit at 10 and mPhotoHelper null; the helper is created only once camera permission
     * is granted.
     */
    public TakePhotoPanel(Activity activity){
        super(activity);
        this.mActivity = activity;
    }

    public TakePhotoPanel(Activity activity, boolean isSoftInputShow, int limit) {
        super(activity,isSoftInputShow);
        this.mActivity = activity;
        this.limit = limit;

        // Creating the helper here on the BGAPhotoPickerTakePhoto folder of external storage means
        // getPhotoHelper returns non-null before any camera use.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
    }

    public TakePhotoPanel(Activity activity, int limit) {
        super(activity);
        this.mActivity = activity;
        this.limit = limit;

        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
    }

    /**
     * cameraName and gallery replace the row titles; a null or empty value falls back to the
     * string resources in setupContent.
     */
    public TakePhotoPanel(Activity activity, String cameraName, String gallery , int limit) {
        super(activity);
        this.mActivity = activity;
        this.limit = limit;
        this.mCameraName = cameraName;
        this.mGallery = gallery;

        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
    }

    public TakePhotoPanel(Activity activity, int limit, OnTakePhotoListener onTakePhotoListener) {
        super(activity);
        this.mActivity = activity;
        this.limit = limit;
        this.mOnTakePhotoListener = onTakePhotoListener;

        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
    }


    public void setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener){
        this.mOnTakePhotoListener = onTakePhotoListener;
    }

    public BGAPhotoHelper getPhotoHelper() {
        return mPhotoHelper;
    }


    /**
     * Starts the camera flow without showing the panel, setting PHOTO_CAMERA first so
     * getCurrentClickItem is correct when the result comes back.
     */
    public void takeOnlyPhoto() {
        mCurrentClickItem = PHOTO_CAMERA;

        String path = PathUtils.getExternalStoragePath() + EXT_DATA_DIR + System.currentTimeMillis() + "_temp.jpg";
        openCamera(path);
    }

    public void takeOnlyPic() {
        mCurrentClickItem = PHOTO_GALLERY;
        openAlbum("");
    }

    @Override
    protected View onCreateContentView() {
        // The content layout starts empty here and is filled with rows in onShow.
        View contentView = View.inflate(mContext, R.layout.layout_panel_navigate, null);

        mContentLayout = (LinearLayout) contentView.findViewById(R.id.panel_content_layout);
        TextView titleTextView = (TextView) contentView.findViewById(R.id.panel_title_text_view);
        titleTextView.setVisibility(View.GONE);

        TextView cancelButton = (TextView) contentView.findViewById(R.id.panel_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
            }
        });

        return contentView;
    }

    @Override
    protected void onShow() {
        // Rows are added before the base class shows the panel, so they are present on first
        // display.
        setupContent();
        super.onShow();
    }

    public void onShow(int navigationBarHeight){
        onShow();
    }


    private void setupContent() {

        String cameraPath = PathUtils.getExternalStoragePath() + EXT_DATA_DIR + System.currentTimeMillis() + "_temp.jpg";
        // Camera row first, gallery row second; each title prefers the custom name and uses the
        // default string when that name is null or empty.
        createItemView(PHOTO_CAMERA, TextUtils.isEmpty(mCameraName) ? ResourceUtil.getString(R.string.comm_take_photo) : mCameraName ,cameraPath );

        createItemView(PHOTO_GALLERY, TextUtils.isEmpty(mGallery) ?  ResourceUtil.getString(R.string.comm_selete_photo): mGallery ,"" );

    }

    private void createItemView(final int type, String title , final String path) {
        TextView itemTextView = new TextView(mContext);
        itemTextView.setText(title);
        // The size is given in pixels converted from 16dp, so the text does not follow the system
        // font scale as an SP size would.
        itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(16));
        itemTextView.setTextColor(ResourceUtil.getColor(R.color.text_color_222222));
        itemTextView.setGravity(Gravity.CENTER);
        itemTextView.setBackgroundResource(R.color.white);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50));
        layoutParams.gravity = Gravity.CENTER;
        // Each call appends a 50dp row and then a divider line, so rows appear in call order.
        mContentLayout.addView(itemTextView, layoutParams);

        View divider = new View(mContext);
        divider.setBackgroundResource(R.color.line_color_e2e2e2);
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.divider_height));
        mContentLayout.addView(divider, dividerLayoutParams);

        itemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Drops the tap when DoubleClickUtil reports clicking is not enabled, so rapid
                // repeated taps do not start the flow twice.
                if(!DoubleClickUtil.getInstance().enableClick()){
                    return;
                }

                // The listener hears of the tap, with PHOTO_CAMERA or PHOTO_GALLERY as type,
                // before the panel hides and before any permission prompt.
                if(mOnTakePhotoListener != null){
                    mOnTakePhotoListener.setOnTakePhotoListener(view, type);
                }

                hidePanel();
                if (type == PHOTO_CAMERA) {
                    mCurrentClickItem = PHOTO_CAMERA;
                    openCamera(path);
                } else if (type == PHOTO_GALLERY) {
                    mCurrentClickItem = PHOTO_GALLERY;
                    openAlbum(path);
                }

            }
        });
    }

    /**
     * Receives the tapped view and the action type only, not the photo result.
     */
    public interface OnTakePhotoListener{
        void setOnTakePhotoListener(View view, int type);
    }


    /**
     * Opens the multi-photo picker on the foreground activity from ActivityUtil without asking for
     * permission, and does nothing when there is no such activity; results go to that activity
     * under REQUEST_CODE_GALLERY.
     */
    public void realToTakeAlbum() {
        Activity realActivity = ActivityUtil.currentActivity();

        if (realActivity == null) {
            return;
        }

        Intent intent = new BGAPhotoPickerActivity.IntentBuilder(realActivity)
                .cameraFileDir(null) // 拍照后照片的存放目录，传 null 则没有拍照功能
                .maxChooseCount(limit) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        realActivity.startActivityForResult(intent, TakePhotoPanel.REQUEST_CODE_GALLERY);
    }

    /**
     * Storage callback used by openAlbum; a partial grant returns early, so the picker opens only
     * when every requested permission was granted.
     */
    private OnPermissionCallback mStoragePermissions = new OnPermissionCallback() {

        @Override
        public void onGranted(List<String> permissions, boolean all) {
            if (!all) {
                return;
            }

            Intent intent = new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                    .cameraFileDir(null) // 拍照后照片的存放目录，传 null 则没有拍照功能
                    .maxChooseCount(limit) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            mActivity.startActivityForResult(intent, TakePhotoPanel.REQUEST_CODE_GALLERY);
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {

            // When never is true, a dialog offers XXPermissions' permission settings page;
            // otherwise only a failure message is shown.
            if (never) {
                new CustomCommonDialog(mActivity).setTitle(ResourceUtil.getString(R.string.comm_dialog_storage_permission_title)).setContent(ResourceUtil.getString(R.string.comm_dialog_storage_permission_content)).setSure(ResourceUtil.getString(R.string.comm_dialog_permission_ok))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_permission_cancel)).setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        XXPermissions.startPermissionActivity(mActivity);
                    }

                    @Override
                    public void onCancle() {
                    }
                }).show();
            } else {
                PermissionUtil.showPermissionFailMsg(R.string.comm_toast_permission_fail);
            }
        }
    };


    private OnPermissionCallback mCameraPermissions = new OnPermissionCallback() {

        @Override
        public void onGranted(List<String> permissions, boolean all) {
            if (!all) {
                return;
            }

            // Rebuilding the helper on every grant ties the helper returned by getPhotoHelper to
            // this capture.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // 拍照后照片的存放目录
            mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

            // A device that cannot start the camera intent throws here, and the exception becomes
            // a not-supported toast.
            try {
                mActivity.startActivityForResult(mPhotoHelper.getTakePhotoIntent(mActivity), TakePhotoPanel.PHOTO_CAMERA);
            } catch (Exception e) {
                BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_take_photo);
            }
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {

            if (never) {
                // Each permanently denied permission gets its own dialog, so a list holding both
                // storage read and camera shows two dialogs, each leading to the settings page
                // through PermissionUtil.
                if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    new CustomCommonDialog(mActivity).setTitle(ResourceUtil.getString(R.string.comm_dialog_read_permission_title)).setContent(ResourceUtil.getString(R.string.comm_dialog_read_permission_content)).setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle)).setSure(ResourceUtil.getString(R.string.comm_dialog_sure)).setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            PermissionUtil.goPermissionActivity(mActivity);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
                }
                if (permissions.contains(Manifest.permission.CAMERA)) {
                    new CustomCommonDialog(mActivity).setTitle(ResourceUtil.getString(R.string.comm_dialog_camera_permission_title)).setContent(ResourceUtil.getString(R.string.comm_dialog_camera_permission_content)).setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle)).setSure(ResourceUtil.getString(R.string.comm_dialog_sure)).setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            PermissionUtil.goPermissionActivity(mActivity);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
                }
            } else {
                PermissionUtil.showPermissionFailMsg(R.string.comm_toast_permission_fail);
            }
        }
    };

    /**
     * Both camera entry points only request permission; the launch happens in mCameraPermissions.
     */
    private void openCamera(String path) {
        PermissionUtil.requestCameraPermission(mActivity, mCameraPermissions);
    }

    public void openCamera() {
        PermissionUtil.requestCameraPermission(mActivity, mCameraPermissions);
    }

    /**
     * Likewise, the album launch waits for mStoragePermissions.
     */
    private void openAlbum(String path) {
        PermissionUtil.requestStoragePermission(mActivity, mStoragePermissions);
    }

    public int getCurrentClickItem() {
        return mCurrentClickItem;
    }
}
