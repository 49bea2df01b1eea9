/*
 * Collects the front and back photos of an identity card and submits them for review. initView
 * either redirects away, based on the transfer config, or asks the presenter for the saved card
 * record. That record arrives in onSuccess under the tag "id_card" and fills path_front/path_back
 * with server URLs. Tapping a card image records the side in select_type, then opens a bottom
 * dialog. The dialog leads, after a permission request, to the ID-card camera or a one-photo
 * picker, and onActivityResult stores the new local path. checkEnable turns the commit button on
 * once both paths are set. commit() then builds bitmaps through getBitmap and hands them to the
 * presenter, whose "AUTH2" success leaves the whole flow.
 */
package com.ralretec.employer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.IdCardInfo;
import com.ralretec.employer.presenter.CertificationPresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.BitmapABase64;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.PermissionUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

@Route(path = "/app/certification2")
public class Certification2Activity extends BaseYsbActivity<CertificationPresenter>{

    /**
     * Request code for the photo picker; onActivityResult treats a result as a gallery pick only
     * when this code arrives with RESULT_OK.
     */
    public static final int REQUEST_CODE_GALLERY = 110;
    @BindView(R.id.img_front)
    ImageView img_front;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_front_reload)
    TextView tv_front_reload;
    @BindView(R.id.tv_back_reload)
    TextView tv_back_reload;
    @BindView(R.id.tv_front)
    TextView tv_front;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Read from the "jump_type" extra; only the value 0 adds the skip button to the title bar.
     */
    private int type;
    /**
     * Rebuilt from the current paths on every commit, so stale bitmaps from an earlier attempt are
     * replaced.
     */
    private Bitmap bitmap_front,bitmap_back;
    private CustomBottomDialog dialog;

    /**
     * An empty string means that side has no image yet. A value starting with "http" is the server
     * copy, and any other value is a local file path; getBitmap and checkEnable both rely on this.
     */
    private String path_front="",path_back="";

    @SuppressLint("WrongConstant")
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        AppConfigBean.TransferBean transfer = MainApplication.getInstance().getConfig().getTransfer();
        // When both transfer flags equal 1, the user is sent to the service update screen with
        // argument 1 and this activity closes; the return also skips the card record request.
        if (transfer.getTransfer() == 1 && transfer.getBoss_cert() == 1){
            IntentManager.intentToServiceUpdateActivity(1);
            finish();
            return;
        }
        // A missing extra defaults to 1, which behaves like any non-zero value: no skip button.
        type = getIntent().getIntExtra("jump_type", 1);
        if (type == 0){
            mTitleBar.setRightButtonText("跳过");
            mTitleBar.setRightButtonTextColor(R.color.common_color_bf000000);
            // Skipping closes the login and register activities as well as this one.
            mTitleBar.setOnRightButtonClickListener(() -> {
                ActivityUtil.finishActivity(LoginActivity.class);
                ActivityUtil.finishActivity(RegisterActivity.class);
                finish();
            });
        }
        // The answer comes back through onSuccess with the tag "id_card"; failures for that tag
        // are not shown to the user.
        getPresenter().getIdCard();


    }

    @OnClick({R.id.img_front, R.id.img_back, R.id.btn_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_front:
                // select_type tells both the camera choice and the gallery result which side the
                // new photo belongs to: 0 is front, 1 is back.
                select_type = 0;
                showTypeDialog();
                break;
            case R.id.img_back:
                select_type = 1;
                showTypeDialog();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void showTypeDialog() {
        // The dialog is built once and then reused. setupContent runs only in this branch, so the
        // two option rows are not added again on later taps.
        if (dialog == null) {
            View contentView = View.inflate(context, R.layout.layout_panel_navigate, null);
            dialog = new CustomBottomDialog(context, contentView);
            // mContentLayout must point into this dialog's content before setupContent runs,
            // because createItemView adds its rows there.
            mContentLayout = contentView.findViewById(R.id.panel_content_layout);
            contentView.findViewById(R.id.panel_title_text_view).setVisibility(View.GONE);
            contentView.findViewById(R.id.panel_cancel_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            setupContent();
        }
        dialog.show();
    }

    private void setupContent() {
        // Adds the camera row first and the gallery row below it; each row is followed by a
        // divider.
        createItemView(PHOTO_CAMERA, ResourceUtil.getString(R.string.comm_take_photo));
        createItemView(PHOTO_GALLERY, ResourceUtil.getString(R.string.comm_selete_photo));
    }

    private LinearLayout mContentLayout;

    private void createItemView(final int itemType, String itemName) {
        TextView itemView = new TextView(context);
        itemView.setText(itemName);
        // The unit is pixels computed from 16dp, so this text does not grow with the system font
        // scale the way an sp size would.
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(16));
        itemView.setTextColor(ResourceUtil.getColor(R.color.text_color_222222));
        itemView.setGravity(Gravity.CENTER);
        itemView.setBackgroundResource(R.color.white);
        // Each option row fills the width and is 50dp tall; the divider height comes from a
        // dimension resource.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50));
        itemParams.gravity = Gravity.CENTER;
        mContentLayout.addView(itemView, itemParams);

        //分隔线
        View spView = new View(context);
        spView.setBackgroundResource(R.color.line_color_e2e2e2);
        LinearLayout.LayoutParams spParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.divider_height));
        mContentLayout.addView(spView, spParams);

        itemView.setOnClickListener(v -> {
            // Repeated quick taps are dropped by the shared click gate. The dialog is dismissed
            // before the camera or picker opens.
            if (!DoubleClickUtil.getInstance().enableClick()) {
                return;
            }
            dialog.dismiss();
            if (itemType == PHOTO_CAMERA) {
                // 1 正面，2 反面
                if (select_type == 0) {
                    openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                } else {
                    openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                }
            } else if (itemType == PHOTO_GALLERY) {

                openAlbum();
            }

        });
    }
    public static final int PHOTO_GALLERY = 1;
    public static final int PHOTO_CAMERA = 2;
    public static final int PHOTO_CROP = 3;
    /**
     * Holds the card type for the camera callback, which receives only the permission results.
     */
    private int openType;
    private int select_type = 0;
    /**
     * 相机权限回调
     */
    private OnPermissionCallback mCameraPermissions = new OnPermissionCallback() {

        @Override
        public void onGranted(List<String> permissions, boolean all) {
            // The camera opens only when every requested permission was granted. Its result
            // returns with the card type as the request code, which onActivityResult checks.
            if (all) {
                IDCardCamera.create(activity)
                        .openCamera(openType);
            }
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            // When a permission is denied for good, a dialog is shown for each such permission
            // (storage and camera can both appear) offering the settings page. A plain denial only
            // shows a toast.
            if (never) {
                if (permissions.contains(Permission.READ_EXTERNAL_STORAGE)) {
                    new CustomCommonDialog(context)
                            .setTitle(ResourceUtil.getString(R.string.comm_dialog_read_permission_title))
                            .setContent(ResourceUtil.getString(R.string.comm_dialog_read_permission_content))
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
                            }).show();
                }
                if (permissions.contains(Permission.CAMERA)) {
                    new CustomCommonDialog(context)
                            .setTitle(ResourceUtil.getString(R.string.comm_dialog_camera_permission_title))
                            .setContent(ResourceUtil.getString(R.string.comm_dialog_camera_permission_content))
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
                            }).show();
                }
            } else {
                PermissionUtil.showPermissionFailMsg(R.string.comm_toast_permission_fail);
            }
        }
    };
    /**
     * 存储权限回调
     */
    private OnPermissionCallback mStoragePermissions = new OnPermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            // The picker allows a single photo and returns under REQUEST_CODE_GALLERY.
            if (all) {
                // 具有访问SD卡的权限

                Intent intent = new BGAPhotoPickerActivity.IntentBuilder(activity)
                        .cameraFileDir(null)
                        .maxChooseCount(1)
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build();
                activity.startActivityForResult(intent, REQUEST_CODE_GALLERY);

            }
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            // A permanent denial offers XXPermissions' settings page; an ordinary denial falls
            // back to a toast.
            if (never) {
                new CustomCommonDialog(activity)
                        .setTitle(ResourceUtil.getString(R.string.comm_dialog_storage_permission_title))
                        .setContent(ResourceUtil.getString(R.string.comm_dialog_storage_permission_content))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_permission_ok))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_permission_cancel))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        XXPermissions.startPermissionActivity(activity);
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
    private void openCamera(int openType) {
        // Stored before the permission request, because the camera callback reads this field once
        // permissions are granted.
        this.openType = openType;
        PermissionUtil.requestCameraPermission(activity, mCameraPermissions);
    }

    private void openAlbum() {
        PermissionUtil.requestStoragePermission(activity, mStoragePermissions);
    }

    private String mCameraName;

    /**
     * Both bitmaps are built at call time from the current paths. checkEnable keeps the button
     * disabled while either path is empty; a server image not shown yet sends nothing.
     */
    private void commit() {
        bitmap_front = getBitmap(img_front, path_front);
        bitmap_back = getBitmap(img_back, path_back);
        // A null from getBitmap stops the submit with a toast. Example: a server URL whose Glide
        // load has not finished yet.
        if (bitmap_front == null || bitmap_back == null) {
            ToastUtil.show("身份证照片未加载完成，请稍后再试或重新上传");
            return;
        }
        // The presenter reports the outcome under the tag "AUTH2" in onSuccess or onFailure.
        getPresenter().commit(bitmap_front,bitmap_back);
    }

    private Bitmap getBitmap(ImageView iv_default, String path) {
        // A path starting with "http" is a server image shown in the ImageView, so its drawable's
        // bitmap is reused once Glide has loaded it; before that (or after a failed load) the view
        // holds the placeholder and there is none. Local files are decoded and passed through
        // compressBitmap with 400.
        if (path.startsWith("http")) {
            // The wrapper reads the Glide request already attached to this ImageView; it does not
            // start a new load.
            Request request = new DrawableImageViewTarget(iv_default).getRequest();
            // All three checks must pass: a request exists, it has completed, and the view shows a
            // BitmapDrawable rather than some other drawable.
            if (request == null || !request.isComplete() || !(iv_default.getDrawable() instanceof BitmapDrawable)) {
                return null;
            }
            BitmapDrawable bmpDraw = (BitmapDrawable) iv_default.getDrawable();
            return bmpDraw.getBitmap();
        }
        return BitmapABase64.compressBitmap(BitmapFactory.decodeFile(path), 400);
    }
    @Override
    public void onSuccess(String tag, Object data) {
        if ("AUTH2".equals(tag)){
            // A successful submission opens the result screen and closes the login, register and
            // withdraw activities along with this one.
            IntentManager.intentToCommitSuccessActivity("", "认证结果，会以APP内消息通知您");
            ActivityUtil.finishActivity(LoginActivity.class);
            ActivityUtil.finishActivity(RegisterActivity.class);
            ActivityUtil.finishActivity(WithdrawActivity.class);
            finish();
        }else if ("id_card".equals(tag)){
            IdCardInfo info = (IdCardInfo) data;
            if (info != null){
                // tv_status is hidden only for status 5. Otherwise it shows the server remark, or
                // fixed fallback text when the remark is empty.
                tv_status.setVisibility(info.getCertification_p_status()==5?View.GONE:View.VISIBLE);
                tv_status.setText(TextUtils.isEmpty(info.getCertification_remark())?"审核中...":info.getCertification_remark());
                String font_img = info.getFront_img();
                String back_img = info.getBack_img();
                // Only a non-empty URL replaces the path, so a side missing on the server keeps
                // its current value and leaves the button off.
                if (font_img != null && !font_img.equals("")){
                    path_front = font_img;
                    GlideManager.showImage(context, font_img, R.mipmap.bg_card_front, img_front);
                    tv_front.setVisibility(View.GONE);
                    tv_front_reload.setVisibility(View.VISIBLE);
                }
                if (back_img != null && !back_img.equals("")){
                    path_back = back_img;
                    GlideManager.showImage(context, back_img, R.mipmap.bg_card_back, img_back);
                    tv_back.setVisibility(View.GONE);
                    tv_back_reload.setVisibility(View.VISIBLE);
                }
                // The button state is recomputed only for statuses 2 and 3. Example: status 3 with
                // both URLs present enables commit; any other status leaves the button as it was.
                if (info.getCertification_p_status()==3 || info.getCertification_p_status()==2){
                    checkEnable();
                }
            }
        }
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        // Only submit failures are shown; other tags fail silently.
        if ("AUTH2".equals(tag)){
            ToastUtil.show(msg);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 17 为身份证相机返回的结果码
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径，显示图片
            String filePath = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(filePath)) {
                // The camera's request code is the card type passed to openCamera, so the side is
                // taken from it rather than from select_type.
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {

                    GlideManager.showImage(context, filePath, R.mipmap.bg_card_front, img_front);
                    tv_front.setVisibility(View.GONE);
                    // Overwriting a server URL with a local path makes getBitmap decode this file
                    // instead of reading the ImageView's drawable.
                    path_front = filePath;
                }else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK){
                    GlideManager.showImage(context, filePath, R.mipmap.bg_card_back, img_back);
                    tv_back.setVisibility(View.GONE);
                    path_back = filePath;
                }
                checkEnable();
            }
        }else if(requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK){
            try {
                // Any exception while reading the picker result, including from this presenter
                // call, ends in the failure toast.
                String galleryPhotoPath = getPresenter().getGalleryPhotoPath(data);
                if (!TextUtils.isEmpty(galleryPhotoPath)) {
                    if (select_type == 0) {
                        GlideManager.showImage(context, galleryPhotoPath, R.mipmap.bg_card_front, img_front);
                        tv_front.setVisibility(View.GONE);
                        path_front = galleryPhotoPath;
                    }else if (select_type == 1){
                        GlideManager.showImage(context, galleryPhotoPath, R.mipmap.bg_card_back, img_back);
                        tv_back.setVisibility(View.GONE);
                        path_back = galleryPhotoPath;
                    }
                    checkEnable();
                }
            }catch (Exception e){
                ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
            }
        }
    }



    private void checkEnable() {
        // Both paths must be non-empty; the button is never turned off again once enabled here.
        btn_commit.setEnabled((!TextUtils.isEmpty(path_front) && !TextUtils.isEmpty(path_back)));
    }

    @Override
    protected String initTitleContent() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_certification_2;
    }
}
