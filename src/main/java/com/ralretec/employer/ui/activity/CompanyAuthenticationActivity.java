/*
 * Screen that collects a company name, a second text value and one picture, then sends them
 * through the presenter as a CompanyAuthenticationBean. A bean passed in the launching intent
 * pre-fills the fields and the image. Submitting either sends the bean directly or, when a new
 * picture was picked, uploads the picture first and submits from onSuccess once its attachment id
 * arrives. The isloading flag is set on submit and cleared on completion or failure; while it is
 * set, repeat submits are blocked and back press asks for confirmation.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CompanyAuthenticationBean;
import com.ralretec.employer.network.framwork.RxUtils;
import com.ralretec.employer.presenter.CompanyAuthenticationPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.panel.TakePhotoPanel;

@Route(path = "/app/company_authentication")
public class CompanyAuthenticationActivity extends BaseYsbActivity<CompanyAuthenticationPresenter> {

    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.tv_xingzhi)
    TextView tv_xingzhi;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Holds the data being edited. It is null until the intent supplies it or the first submit
     * creates it, and it is reused afterwards so an attachment id set after upload reaches
     * submitData.
     */
    private CompanyAuthenticationBean companyBean;
    String[] strings;
    /**
     * True from submit until onSuccess for the final submission or onFailure; the upload step
     * leaves it set, so it covers both requests.
     */
    boolean isloading = false;
    private TakePhotoPanel mPannel;
    /**
     * Local path or image reference currently shown; whether it is empty alone decides whether
     * submit is enabled.
     */
    private String path;
    /**
     * Set only when a picture comes from the camera or gallery. A pre-filled image keeps it false,
     * so submit skips the upload. Nothing here resets it, so a retry after a failed submit uploads
     * the picture again.
     */
    boolean uploadPic = false;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_content) {
        initData();

        mTitleBar.setShowRightImageButton(false);
        mTitleBar.setRightButtonText("联系客服");
        // The right title-bar button shows text instead of an image and opens the chat screen
        // through IntentManager.
        mTitleBar.setOnRightButtonClickListener(() -> IntentManager.intentToChatActivity());
    }

    private void initData() {
        // A missing extra leaves companyBean null and the fields empty. Otherwise setImage also
        // fills path from the stored image, which enables submit without a new picture.
        companyBean = (CompanyAuthenticationBean) getIntent().getSerializableExtra("COMPANY_BEAN");
        if (companyBean != null) {
            et_company_name.setText(companyBean.getName());
            tv_xingzhi.setText(companyBean.getCompay_no());
            setImage(iv_pic, companyBean.getImg());
        }

        strings = new String[]{
                ResourceUtil.getString(R.string.one_year),
                ResourceUtil.getString(R.string.ten_year),
                ResourceUtil.getString(R.string.twenty_year),
                ResourceUtil.getString(R.string.thirty_year),
                ResourceUtil.getString(R.string.forever)
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected String initTitleContent() {
        return "";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_company_authentication;
    }

    /**
     * Runs on each text change of the name field; it only re-evaluates the submit button.
     */
    @OnTextChanged(R.id.et_company_name)
    void afterTextChanged(Editable str) {
        checkInputInfo();
    }

    /**
     * Example: a typed name with no picture keeps the button disabled, while a pre-filled image
     * enables it even with an empty name.
     */
    private void checkInputInfo() {
        if (!TextUtils.isEmpty(path)) {
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setEnabled(false);
        }
    }

    @OnClick({R.id.rl_date, R.id.iv_pic, R.id.btn_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                // DoubleClickUtil throttles rapid taps; a rejected tap is ignored silently.
                if (!DoubleClickUtil.getInstance().enableClick()) {
                    return;
                }
                setDate();
                break;
            case R.id.iv_pic:
                selectPic();
                break;
            case R.id.btn_submit:
                // A throttled tap or a request still in flight shows a fixed message and does
                // nothing else.
                if (!DoubleClickUtil.getInstance().enableClick() || isloading) {
                    ToastUtil.show("资料上传中,请勿重复操作。");
                    return;
                }
                if (companyBean == null) {
                    companyBean = new CompanyAuthenticationBean();
                }
                companyBean.setName(et_company_name.getText().toString().trim());
                companyBean.setCompay_no(tv_xingzhi.getText().toString().trim());
                isloading = true;
                // Upload happens only for a newly picked, non-empty path; otherwise the bean is
                // submitted with whatever attachment id it already carries.
                if (!uploadPic || TextUtils.isEmpty(path)) {
                    getPresenter().submitData(companyBean);
                } else {
                    getPresenter().uploadPic(path);
                }
                break;
            default:
                break;
        }
    }

    private void selectPic() {
        // The panel is kept in mPannel because onActivityResult passes it to the presenter to
        // resolve the camera photo path.
        mPannel = new TakePhotoPanel(this, ResourceUtil.getString(R.string.comm_take_photo), ResourceUtil.getString(R.string.comm_selete_photo), 1);
        mPannel.showPanel();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // The upload result is cast to int and stored as the attachment id before the bean is
        // submitted; isloading stays true across this second request.
        if (tag.equals("UPLOAD_PIC")) {//上传图片成功
            companyBean.setAttach_id((int) data);
            getPresenter().submitData(companyBean);
        } else if (tag.equals("COMPANY_AUTHENTICATION")) {//认证成功
            isloading = false;
            // Other listeners learn of success through this event key before this screen closes.
            EventBusManager.post("EVENT_KEY_COMPANY_AUTHENTICATION_SUCCEED");
            finish();
        }
    }

    @Override
    public void onFailure(String tag, int errorType, String message) {
        ToastUtil.show(message);
        isloading = false;
        // Matching uses contains rather than equals, so any tag holding UPLOAD_PIC clears all
        // RxUtils subscriptions. A failed final submit only resets the flag and keeps the picture
        // choice.
        if (tag.contains("UPLOAD_PIC")) {
            RxUtils.getInstance().clearSubscription();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any exception while resolving or showing the picture is caught and reported with a
        // toast. A cancelled pick (result not RESULT_OK) changes nothing.
        try {
            // 2: camera result, 110: gallery result
            if (requestCode == TakePhotoPanel.PHOTO_CAMERA && resultCode == RESULT_OK) {
                path = getPresenter().getCameraPhotoPath(mPannel);
                setImage(iv_pic, path);
                uploadPic = true;
            } else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
                path = getPresenter().getGalleryPhotoPath(intent);
                setImage(iv_pic, path);
                uploadPic = true;
            }
        } catch (Exception e) {
            ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
        }

    }

    /**
     * Stores the path and refreshes the button state before loading, so even a path Glide cannot
     * load enables submit. The add-picture image serves as both placeholder and error image.
     */
    private void setImage(ImageView iv_card, String backPath) {
        this.path = backPath;
        checkInputInfo();
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.mine_attestation_add)
                .error(R.mipmap.mine_attestation_add)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(backPath).apply(options).into(iv_card);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a request is pending, back opens a confirmation dialog and the key is consumed;
        // otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isloading) {
                exitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitDialog() {
        // Confirming closes the screen; cancelling only dismisses the dialog.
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
                }).show();
    }

    private void setDate() {
    }
}
