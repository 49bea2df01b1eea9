/*
 * Runs the offline recharge screen. It shows the amount passed in the launching intent, lets the
 * user pick up to MAX_IMAGE proof images from camera or gallery, and shows bank account lines
 * loaded through the presenter. Submitting uploads the paths in imgs. The presenter's
 * UPLOAD_PIC_CERTIFICATE result carries the uploaded list, which is then committed with payWay and
 * amount. The UPLOAD_CERTIFICATE_PIC result closes this screen and OrderInfoActivity. While
 * isUpLoading is set, a second submit is refused and Back asks for confirmation; the final success
 * or any failure clears it.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.BankInfoBean;
import com.ralretec.employer.network.framwork.RxUtils;
import com.ralretec.employer.presenter.OfflinePayPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.panel.TakePhotoPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下充值上传图片
 */
@Route(path = "/app/OFFLINE_RECHARGE")
public class OfflinePayActivity extends BaseYsbActivity<OfflinePayPresenter> {
    /**
     * Cap on proof images; it is also the grid's column count and the base for how many more the
     * photo panel may pick.
     */
    public static final int MAX_IMAGE = 5;
    @BindView(R.id.recy_pics)
    RecyclerView recy_pics;
    @BindView(R.id.et_money)
    TextView et_money;
    @BindView(R.id.tv_info)
    TextView tv_info;
    private ImageGridAdapter adapter;
    private TakePhotoPanel mPannel;
    /**
     * Local paths of the picked images, kept in step with the adapter's list; this list is what
     * submit uploads.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * True from the start of an upload until the final success or any failure callback.
     */
    boolean isUpLoading = false;
    /**
     * Parsed on submit and read again in onSuccess when committing, so it must be set before the
     * upload result arrives.
     */
    private double amount;
    /**
     * Pay-way code sent with commitPayInfo; nothing on this screen changes it.
     */
    private String payWay = "5";

    @Override
    protected int layoutId() {
        return R.layout.offline_pay_layout;
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.upload_ofline_pay_evidence);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        // If the extra is absent the field shows nothing, and submit then ends in the parse-error
        // toast.
        String recharge_num = getIntent().getStringExtra("recharge_num");
        et_money.setText(recharge_num);
        recy_pics.setLayoutManager(new GridLayoutManager(this, MAX_IMAGE));
        // The callbacks keep imgs aligned with the adapter: delete removes the same index from
        // both, and add opens a photo panel.
        adapter = new ImageGridAdapter(MainApplication.getInstance(), 1, MAX_IMAGE, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position, String url) {
               adapter.removeImage(position);
               imgs.remove(position);
            }

            @Override
            public void onPicClick(int position, String url) {
                // The cast needs getData to return an ArrayList; the preview opens at the tapped
                // position of that same list.
                ArrayList<String> models = (ArrayList<String>) adapter.getData();
                Intent photoPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(OfflinePayActivity.this).previewPhotos(models).saveImgDir(null).currentPosition(position).build();
                photoPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(photoPreviewIntent);
            }

            @Override
            public void onAddPic() {
                if (DoubleClickUtil.getInstance().enableClick()) {
                    // Remaining slots, e.g. with 3 images already shown the panel allows 5 - 3 = 2
                    // more.
                    int maxSelect = MAX_IMAGE - adapter.getImageCount();
                    // Kept in mPannel because onActivityResult passes this panel to the presenter
                    // to find the camera file path.
                    mPannel = new TakePhotoPanel(OfflinePayActivity.this, ResourceUtil.getString(R.string.comm_take_photo), ResourceUtil.getString(R.string.comm_selete_photo), maxSelect);
                    mPannel.showPanel();
                }
            }
        });
        recy_pics.setAdapter(adapter);
        adapter.init();
        // The account text arrives later in onSuccess under GET_BANK_CARD_INFO.
        getPresenter().getBankCardInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any failure while reading the returned images becomes a toast instead of a crash.
        try {
            // 2: camera result, 110: gallery result
            if (requestCode == TakePhotoPanel.PHOTO_CAMERA && resultCode == RESULT_OK) {
                // A camera result counts only with RESULT_OK; the path comes from the panel that
                // launched the camera.
                String filePath = getPresenter().getCameraPhotoPath(mPannel);
                adapter.addImage(filePath);
                imgs.add(filePath);
            }else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY) {
                adapter.addImages(getPresenter().getGalleryPhotoPath(data));
                ArrayList<String> file_paths = getPresenter().getGalleryPhotoPath(data);
                imgs.addAll(file_paths);
            }
        } catch (Exception e) {
            ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
        }
    }

    @OnClick(R.id.btn_sutmit)
    void onClick(View view) {
        if (view.getId() == R.id.btn_sutmit) {
            try {
                // The debounce check runs before parsing, so a fast double tap is dropped without
                // any toast.
                if (!DoubleClickUtil.getInstance().enableClick()) return;
                // An empty or non-numeric amount throws here and ends in the catch below.
                amount = Double.parseDouble(et_money.getText().toString());
                // Checks run in order: amount above zero, at least one image, then no upload
                // already running.
                if (amount > 0) {
                    if (imgs.size() > 0) {
                        if(isUpLoading){
                            ToastUtil.show(ResourceUtil.getString(R.string.is_loading_please_not_do_again));
                            return;
                        }
                        // Set before the call so a tap during the upload sees it.
                        isUpLoading = true;
                        getPresenter().uploadPic(imgs);
                    } else {
                        ToastUtil.show("请选择充值凭证");
                    }
                } else {
                    ToastUtil.show("请输入充值金额");
                }
            } catch (Exception e) {
                ToastUtil.show("数据异常");
            }
        }
    }

    @Override
    public void onSuccess(String tag, Object object) {
        // Tags are matched with contains, not equality. This first stage passes the uploaded list
        // on to the commit, together with the amount parsed at submit.
        if (tag.contains("UPLOAD_PIC_CERTIFICATE")) {
            ArrayList<String> list = (ArrayList<String>) object;
            getPresenter().commitPayInfo(payWay, String.valueOf(amount), list);
        } else if (tag.contains("UPLOAD_CERTIFICATE_PIC")) {
            // After the commit succeeds, the order screen is closed along with this one.
            ActivityUtil.finishActivity(OrderInfoActivity.class);
            isUpLoading = false;
            ToastUtil.show("充值完成");
            finish();
        } else if (tag.contains("GET_BANK_CARD_INFO")) {
            BankInfoBean uv = (BankInfoBean) object;
            setBankInfo(uv.getAccount());
        }
    }

    /**
     * Joins lines with newlines and no trailing one, e.g. [A, B, C] gives A, newline, B, newline,
     * C. An empty list sets empty text, and null leaves the text unchanged.
     */
    private void setBankInfo(List<String> accountList) {
        if (accountList != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < accountList.size(); i++) {
                sb.append(accountList.get(i));
                if(i< accountList.size()-1){
                    sb.append("\n");
                }
            }
            tv_info.setText(String.valueOf(sb));
        }
    }

    /**
     * Any failure clears isUpLoading so the user can submit again; a failed image upload also
     * clears RxUtils subscriptions.
     */
    @Override
    public void onFailure(String tag, int errcode, String desc) {
        ToastUtil.show(desc);
        isUpLoading = false;
        if (tag.contains("UPLOAD_PIC_CERTIFICATE")) {
            RxUtils.getInstance().clearSubscription();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during an upload opens a confirm dialog instead of leaving; otherwise default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isUpLoading){
                exitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirm finishes the activity; cancel only closes the dialog and leaves the upload running.
     */
    private void exitDialog() {
        CustomCommonDialog mDialog = new CustomCommonDialog(this, R.style.MyDialog);
        mDialog.setContent(getResources().getString(R.string.uploading_are_you_sure_exit)).setCancle(getResources().getString(R.string.comm_dialog_cancle)).setSure(getResources().getString(R.string.sure)).setListener(new CustomCommonDialog.OnItemClickListener() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancle() {

            }
        }).show();
    }
}
