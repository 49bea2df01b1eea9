/*
 * Shows and edits the signed-in employer's profile. onResume asks the presenter for the profile
 * each time the screen returns, and the GET_MY_INFO reply stores it in userInfo and redraws every
 * row. Row clicks need that stored profile, and they either open other screens or start dialogs
 * whose results go back to the presenter. A new head picture comes from the camera, the gallery or
 * a crop result in onActivityResult, is uploaded through the presenter, and is then shown from the
 * saved path once UPLOAD_HEAD_PIC succeeds.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.UserInfoBean;
import com.ralretec.employer.presenter.MyInfoPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.CustomChangeInfoDialog;
import com.ralretec.employer.widget.CustomChangeNameDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.panel.TakePhotoPanel;

@Route(path = "/app/my_info")
public class MyInfoActivity extends BaseYsbActivity<MyInfoPresenter> {

    @BindView(R.id.iv_my_head_pic)
    CircleImageView iv_my_head_pic;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_authentication_company)
    TextView tv_authentication_company;
    @BindView(R.id.tv_authentication_name)
    TextView tv_authentication_name;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.rl_nickname)
    RelativeLayout rl_nickname;
    @BindView(R.id.rl_real_companty_authentication)
    RelativeLayout rl_real_companty_authentication;
    @BindView(R.id.rl_real_name_authentication)
    RelativeLayout rl_real_name_authentication;
    @BindView(R.id.rl_band_bank_card)
    RelativeLayout rl_band_bank_card;
    @BindView(R.id.iv_bank_card_r_icon)
    ImageView iv_bank_card_r_icon;
    @BindView(R.id.iv_name_r_icon)
    ImageView iv_name_r_icon;
    @BindView(R.id.iv_company_r_icon)
    ImageView iv_company_r_icon;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;
    @BindView(R.id.rl_id_card)
    RelativeLayout rl_id_card;
    @BindView(R.id.tv_content)
    TextView tv_content;


    /**
     * Null until the first GET_MY_INFO reply; clicks are ignored while it is null.
     */
    UserInfoBean userInfo;
    /**
     * Last picture path chosen for upload; the UPLOAD_HEAD_PIC reply shows this path rather than a
     * value from the server.
     */
    String path;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout mContainer) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the screens opened from here.
        getPresenter().getMyInfo();
    }

    @OnClick({R.id.rl_my_head_pic,
            R.id.rl_phone_num,
            R.id.rl_nickname,
            R.id.rl_real_companty_authentication,
            R.id.rl_real_name_authentication,
            R.id.rl_band_bank_card,
            R.id.rl_companyprofile
    })
    void onClick(View view) {
        // Repeated taps inside the guard's window are dropped before any other check.
        if (!DoubleClickUtil.getInstance().enableClick())
            return;
        if (userInfo == null)
            return;
        switch (view.getId()) {
            case R.id.rl_my_head_pic:/*修改头像*/
                mPannel = new TakePhotoPanel(this, ResourceUtil.getString(R.string.comm_take_photo),
                        ResourceUtil.getString(R.string.comm_selete_photo), 1);
                mPannel.showPanel();
                break;
            case R.id.rl_phone_num:/*修改手机号*/
                changePhone();
                break;
            case R.id.rl_nickname:/*修改昵称*/
                changeNickname();
                break;
            case R.id.rl_real_companty_authentication:/*公司实名认证*/
                // Reads the company status from UserUtil's cached company info, not from userInfo.
                // Status 0 or 4 opens a new authentication form, and any other value opens the
                // status page.
                int c_status = UserUtil.getInstance().getCompanyInfo().getCertification_c_status();
                if (c_status == 0 || c_status == 4) {
                /*进入企业认证*/
                    IntentManager.intentToCompanyAuthenticationNewActivity(null);
                } else {
                /*进入企业认证详情*/
                    IntentManager.intentToCompanyAuthenticationStateActivity();
                }
                break;
            case R.id.rl_real_name_authentication:/*个人实名认证*/
                IntentManager.intentToCertification2Activity(1);
                break;
            case R.id.rl_band_bank_card:/*绑定银行卡*/
                // Binding needs personal certification first. After that, a bound card leads to
                // the unbind flow, and an unbound one to binding with the real name already filled
                // in.
                if (userInfo.getUserInfo().getHas_certification_p() == 1) {
                    if (userInfo.getUserInfo().getHas_bind() == 1) {
                        IntentManager.intentToCancleCardSecondActivity();
                    } else {
                        /*未绑卡，跳转绑卡页面*/
                        IntentManager.intentToBindCardFirstActivity(1, userInfo.getUserInfo().getReal_name());
                    }
                } else {
                    showDialog();/*先进行个人实名认证*/
                }
                break;
            case R.id.rl_companyprofile: /*公司简介修改*/
                IntentManager.intentToCompanyProfileActivity(userInfo.getUserInfo().getSummary());
                break;
        }
    }

    /**
     * Confirming goes to personal certification, the same page the real-name row opens.
     */
    private void showDialog() {
        new CustomCommonDialog(this, R.style.MyDialog)
                .setContent("在绑卡前必须要进行实名认证！")
                .setCancle("取消")
                .setSure("去实名")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                    }

                    @Override
                    public void onSure() {
                        IntentManager.intentToCertification2Activity(1);
                    }
                }).show();
    }

    /**
     * The title repeats the number currently shown in tv_phone, so it matches the last loaded
     * profile.
     */
    private void changePhone() {
        new CustomChangeInfoDialog(this, R.style.MyDialog)
                .setTitle("您的手机号：" + tv_phone.getText().toString())
                .setContent(ResourceUtil.getString(R.string.change_phone_num))
                .setListener(new CustomChangeInfoDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick() {
                        IntentManager.intentToChangePhoneFirstActivity();
                    }
                }).show();
    }


    private void changeNickname() {
        new CustomChangeNameDialog(this, R.style.MyDialog)
                .setTitle(ResourceUtil.getString(R.string.change_name))
                .setCancle(getResources().getString(R.string.comm_dialog_cancle))
                .setSure(getResources().getString(R.string.sure))
                .setListener(new CustomChangeNameDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onSure(String message) {
                        // trim is used only for the emptiness check; the untrimmed text is what
                        // goes to the presenter.
                        if (!TextUtils.isEmpty(String.valueOf(message).trim())) {
                            getPresenter().changeNickname(String.valueOf(message));
                        }
                    }
                }).show();
    }


    /*头像更换*/
    private TakePhotoPanel mPannel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, and unknown request codes, are ignored without a
        // message.
        if (requestCode == TakePhotoPanel.PHOTO_CAMERA && resultCode == RESULT_OK) {/*拍照*/
            try {
                // Any exception while resolving or uploading shows the same failure toast as an
                // empty path.
                path = getPresenter().getCameraPhotoPath(mPannel);
                if (!TextUtils.isEmpty(path)) {
                    getPresenter().uploadHeadPic(path);
                } else
                    ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
            } catch (Exception e) {
                ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
            }
        } else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {/*相册*/
            try {
                path = getPresenter().getGalleryPhotoPath(data);
                if (!TextUtils.isEmpty(path)) {
                    getPresenter().uploadHeadPic(path);
                } else
                    ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
            } catch (Exception e) {
                ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
            }
        } else if (requestCode == TakePhotoPanel.PHOTO_CROP && resultCode == RESULT_OK) {/*裁剪*/
            // If no panel exists there is no crop path, and the failure toast is shown.
            path = mPannel == null ? null : mPannel.getPhotoHelper().getCropFilePath();
            if (!TextUtils.isEmpty(path)) {
                getPresenter().uploadHeadPic(path);
            } else
                ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.personage_info);
    }

    private void refreshView() {
        if (userInfo == null) return;
        setImage(iv_my_head_pic, String.valueOf(userInfo.getUserInfo().getHead_img()));
        tv_phone.setText(String.valueOf(userInfo.getUserInfo().getMobile()));
        tv_nickname.setText(String.valueOf(userInfo.getUserInfo().getNick_name()));
        // Per the note below: 1 shows the company name, 2 shows the auditing text, 0 shows the
        // not-authenticated text, and any other value shows the audit-failure text.
        int has_certification_c = userInfo.getUserInfo().getHas_certification_c();
        /*0未认证 1已认证 2审核中 其他审核失败*/
        if (has_certification_c == 0) {
            tv_authentication_company.setText(ResourceUtil.getString(R.string.un_authenticatio));
        } else if (has_certification_c == 1) {
            String company = userInfo.getUserInfo().getCompany();
            // Even when certified, a cached company status of 4 replaces the name with a fixed
            // text.
            if (UserUtil.getInstance().getCompanyInfo().getCertification_c_status() == 4)
                company = "未完善";
            tv_authentication_company.setText(company);
        } else if (has_certification_c == 2) {
            tv_authentication_company.setText(ResourceUtil.getString(R.string.auditing));
        } else {
            tv_authentication_company.setText(ResourceUtil.getString(R.string.audit_fail));
        }

        if (has_certification_c == 1) {
            /*已认证的隐藏箭头*/
            iv_company_r_icon.setVisibility(View.INVISIBLE);
        } else {
            iv_company_r_icon.setVisibility(View.VISIBLE);
        }

        tv_content.setText(userInfo.getUserInfo().getSummary());

        tv_authentication_name.setText(userInfo.getUserInfo().getHas_certification_p() == 1 ?
                userInfo.getUserInfo().getReal_name() : ResourceUtil.getString(R.string.un_authentication_name));
        // Once personal certification is done, the row is disabled, its arrow is hidden, and the
        // ID card row shows the card number.
        if (userInfo.getUserInfo().getHas_certification_p() == 1) {
            rl_real_name_authentication.setEnabled(false);
            iv_name_r_icon.setVisibility(View.INVISIBLE);
            rl_id_card.setVisibility(View.VISIBLE);
            tv_id_card.setText(userInfo.getUserInfo().getCard_no());
        } else {
            rl_real_name_authentication.setEnabled(true);
            iv_name_r_icon.setVisibility(View.VISIBLE);
            rl_id_card.setVisibility(View.GONE);
        }

        // Builds the bank-card text. A bound card shows the card followed by a blue, bold,
        // underlined unbind label. Unbound shows the add text only.
        SpanUtils spanUtils = SpanUtils.with(tv_bank_card).append(userInfo.getUserInfo().getHas_bind() == 1 ? userInfo.getUserInfo().getBank_card() : ResourceUtil.getString(R.string.add_now));
        if (userInfo.getUserInfo().getHas_bind() == 1) {
            spanUtils.append("我要解绑").setUnderline().setBold()
                    .setForegroundColor(ResourceUtil.getColor(R.color.common_color_1e8dff));
        }
        // create() writes the assembled spans into tv_bank_card.
        spanUtils.create();
    }


    private void setImage(CircleImageView img, String imgUrl) {
        // The same logo serves as placeholder and error image, and both original and resized
        // images go to the disk cache.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.mine_logo)
                .error(R.mipmap.mine_logo).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(imgUrl).apply(options).into(img);
    }

    @Override
    public void onSuccess(String flag, Object info) {
        switch (flag) {
            case "GET_MY_INFO":/*我的信息*/
                userInfo = (UserInfoBean) info;
                refreshView();
                break;
            case "UPLOAD_HEAD_PIC":/*修改头像*/
                setImage(iv_my_head_pic, path);
                break;
            case "CHANGE_NICKNAME":
                // Shows the text returned in the reply rather than what the user typed.
                tv_nickname.setText(String.valueOf(info));
                break;
        }
    }

    @Override
    public void onFailure(String flag, int code, String msg) {
        // Every failure, whatever its flag, is reported only as a toast of the message.
        ToastUtil.show(msg);
    }
}
