/*
 * Shows a company's certification state and details, fetched through the presenter, and lets the
 * user move on to the edit screen. Depending on the app config, initView may redirect elsewhere
 * and close at once. Otherwise it requests company_info, and the result arrives in either
 * onSuccess (stored in companyBean, then drawn by refreshView) or onFailure (toast, then close).
 * refreshView picks the banner, edit button and title-bar label from the certification status
 * code, fills the detail texts, and loads the license image with Glide. The edit button hands the
 * loaded companyBean to the edit screen and finishes this one.
 */
package com.ralretec.employer.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.presenter.CompanyAuthenticationPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

/**
 * Registered under this ARouter path so other screens can navigate here by path.
 */
@Route(path = "/app/company_authentication_state")
public class CompanyAuthenticationStateActivity extends BaseYsbActivity<CompanyAuthenticationPresenter> {
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.ll_renzheng)
    LinearLayout ll_renzheng;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_audit_time)
    TextView tv_audit_time;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_register_num)
    TextView tv_register_num;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_xingzhi)
    TextView tv_xingzhi;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_gongzhong)
    TextView tv_gongzhong;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.btn_edit)
    Button btn_edit;

    /**
     * Company data from the last successful company_info call. It stays null until onSuccess runs,
     * and onClick passes it to the edit screen.
     */
    private CompanyInfo companyBean;

    @Override
    protected String initTitleContent() {
        return "企业详情";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_company_authentication_state;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {

        // When both getTransfer() and getCompany_cert() are 1, the activity opens the service
        // update screen with argument 2 and closes. The return then skips the presenter request
        // and the title-bar setup below.
        AppConfigBean.TransferBean transfer = MainApplication.getInstance().getConfig().getTransfer();
        if (transfer.getTransfer() == 1) {
            if (transfer.getCompany_cert() == 1) {
                IntentManager.intentToServiceUpdateActivity(2);
                finish();
                return;
            }
        }

        // Starts the load only; the views are filled later, when onSuccess calls refreshView.
        getPresenter().company_info();
        mTitleBar.setRightButtonTextColor(R.color.text_color_222222);
        mTitleBar.setShowRightImageButton(false);

        // The right title-bar button opens a dialog showing the service phone string. Confirming
        // dials that same number, and cancelling does nothing. refreshView sets the button's label
        // only for status 2 and 3.
        mTitleBar.setOnRightButtonClickListener(() -> new CustomCommonDialog(CompanyAuthenticationStateActivity.this)
                .setContent(ResourceUtil.getString(R.string.comm_service_phone))
                .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        IntentManager.intentToCallPhone(context,ResourceUtil.getString(R.string.comm_service_phone));
                    }

                    @Override
                    public void onCancle() {
                    }
                }).show());

    }

    /**
     * Bound only to btn_edit, and the clicked view is ignored. It passes companyBean as it stands
     * at click time, so it relies on onSuccess having already run. It then finishes, so the edit
     * screen takes this screen's place.
     */
    @OnClick({R.id.btn_edit})
    void onClick(View v) {
        IntentManager.intentToCompanyAuthenticationNewActivity(companyBean);
        finish();
    }

    @Override
    public void onSuccess(String tag, Object object) {
        // The tag is ignored and every success result is cast to CompanyInfo, so a result of any
        // other type would throw ClassCastException.
        companyBean = (CompanyInfo)object;
        refreshView();
    }

    @Override
    public void onFailure(String tag, int status, String message) {
        // Any failure shows the message and closes the screen, so nothing is left half-filled.
        ToastUtil.show(message);
        finish();
    }

    private void refreshView(){
        // The banner is reset to visible first. Cases 2 and 3 depend on it being shown, while 0, 1
        // and 4 hide it. A status outside 0 to 4 keeps it visible and changes nothing else in the
        // switch.
        ll_reason.setVisibility(View.VISIBLE);
        switch (companyBean.getCertification_c_status()) {
            // Status 0 and status 4 take identical steps: no banner, no certified block, and
            // editing allowed.
            case 0:
                ll_reason.setVisibility(View.GONE);
                ll_renzheng.setVisibility(View.GONE);
                btn_edit.setVisibility(View.VISIBLE);
                break;
            case 1://已认证
                ll_reason.setVisibility(View.GONE);
                ll_renzheng.setVisibility(View.VISIBLE);
                btn_edit.setVisibility(View.GONE);
                break;
            case 2://审核中
                // Status 2 uses orange text and banner, a waiting icon and no edit button. The
                // title-bar button is relabelled for expedited review but still opens the
                // service-phone dialog.
                tv_state.setTextColor(getResources().getColor(R.color.color_ed6a0c));
                tv_reason.setTextColor(getResources().getColor(R.color.color_ed6a0c));
                ll_reason.setBackgroundColor(getResources().getColor(R.color.color_fff4e3));
                tv_state.setText("正在审核中");
                Drawable drawable3= getResources().getDrawable(R.mipmap.icon_auth_waite);
                // setCompoundDrawables draws with whatever bounds the drawable already has, so
                // they are set here to its minimum width and height. Without this the icon would
                // get zero size.
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable3, null, null, null);
                btn_edit.setVisibility(View.GONE);
                tv_reason.setText("你的企业认证申请已成功提交，预计需要1-3个工作日进行审核。可通过\"我的>编辑\"查看审核认证结果");
                mTitleBar.setRightButtonText("加急审核");
                break;
            case 3://未通过
                // Status 3 uses red styling and a fail icon and allows editing. The reason text is
                // the audit_reason string followed directly by getRemark(), with nothing in
                // between.
                ll_reason.setBackgroundColor(getResources().getColor(R.color.color_ffecec));
                tv_state.setText(ResourceUtil.getString(R.string.audit_fail));
                tv_state.setTextColor(getResources().getColor(R.color.color_f54125));
                tv_reason.setTextColor(getResources().getColor(R.color.color_f54125));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_fail_2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable, null, null, null);
                btn_edit.setVisibility(View.VISIBLE);
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(ResourceUtil.getString(R.string.audit_reason) + companyBean.getRemark());
                mTitleBar.setRightButtonText("联系客服");
                break;
            case 4:
                ll_reason.setVisibility(View.GONE);
                ll_renzheng.setVisibility(View.GONE);
                btn_edit.setVisibility(View.VISIBLE);
                break;
        }

        // These detail texts and the image are filled for every status, including codes the switch
        // does not match.
        tv_xingzhi.setText(companyBean.getIndustry_name());
        tv_type.setText(companyBean.getCompany_type_name());
        tv_gongzhong.setText(companyBean.getJt_text());
        tv_num.setText(companyBean.getCompany_size());
        tv_company_name.setText(companyBean.getName());
        setImage(iv_pic, companyBean.getBusiness_license());
    }

    private void setImage(ImageView imageView, String url) {
        //Glide 加载图片简单用法
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.upload_zz)
                .error(R.mipmap.upload_zz)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Shows upload_zz while loading and again if loading fails. DiskCacheStrategy.ALL keeps
        // both the fetched data and the decoded result on disk. Glide.with(this) ties the request
        // to this activity's lifecycle.
        Glide.with(this).load(url).apply(options).into(imageView);
    }
}
