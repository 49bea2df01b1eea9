/*
 * Shows one detail record loaded by the "confession_id" extra. initView requests it through
 * confession_info, and onSuccess passes the result to refreshUI, which fills the views and keeps
 * the bean. The release button runs goToChar. It first requires personal and company certification
 * on the current user, then checks a cached PurchaseDetailBean from shared preferences. A status
 * of 0 sends the user to position release or service upgrade; otherwise, once the record has
 * loaded, it opens a chat with the publisher.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.Constants;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ConfessionDetailBean;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.presenter.ConfessionPresenter;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.TitleBar;

@Route(path = "/app/ConfessionDetailActivity")
public class ConfessionDetailActivity extends BaseYsbActivity<ConfessionPresenter> {

    /**
     * Record id from the intent, 0 when absent.
     */
    private int id;
    /**
     * Null until confession_info succeeds; goToChar does nothing while it is null.
     */
    private ConfessionDetailBean bean;

    @BindView(R.id.tv_time)
    TextView tv_time;

    //标题栏
    @BindView(R.id.top_bar)
    TitleBar top_bar;


    @BindView(R.id.tv_title)
    TextView tv_title ;

    @BindView(R.id.tv_addr)
    TextView tv_addr ;

    @BindView(R.id.tv_perperson)
    TextView tv_perperson ;

    @BindView(R.id.sex_bl)
    TextView sex_bl ;

    @BindView(R.id.tv_age)
    TextView tv_age ;

    @BindView(R.id.tv_money)
    TextView tv_money ;

    @BindView(R.id.tv_date)
    TextView tv_date ;

    @BindView(R.id.tv_month)
    TextView tv_month ;

    @BindView(R.id.tv_des)
    TextView  tv_des ;

    @BindView(R.id.tv_yaoqiu)
    TextView tv_yaoqiu ;

    @BindView(R.id.tv_advant)
    TextView tv_advant ;

    @BindView(R.id.tv_name)
    TextView tv_name ;

    @BindView(R.id.tv_company)
    TextView tv_company ;

    @BindView(R.id.img_logo)
    CircleImageView img_logo ;

    @BindView(R.id.tv_zhengjian_1)
    TextView tv_zhengjian_1 ;

    @BindView(R.id.tv_zhengjian_2)
    TextView tv_zhengjian_2 ;

    @BindView(R.id.tv_zhengjian_3)
    TextView tv_zhengjian_3 ;




    /**
     * Stores the bean for goToChar and fills each view. For example, ages 18 and 45 become
     * "18-45岁", and wages get a per-hour unit suffix.
     */
    private void refreshUI(ConfessionDetailBean bean) {
        this.bean = bean;
        tv_title.setText(bean.getTitle());
        tv_addr.setText("可供人地区：" + bean.getProvince() + "-" + bean.getCity());
        tv_perperson.setText(bean.getPerson_count() + "人");
        sex_bl.setText(bean.getGender());
        tv_age.setText(bean.getMin_age() + "-" + bean.getMax_age() + "岁");
        tv_money.setText(bean.getWages() + "元/小时");
        tv_date.setText(bean.getConfession_date());
        tv_month.setText(bean.getAvailable_period() + "个月");
        tv_des.setText(bean.getInfo());
        tv_yaoqiu.setText(bean.getCooper_requirement());
        tv_advant.setText(bean.getCooper_advant());
        tv_time.setText(bean.getCreated_at() + "发布");
        tv_name.setText(bean.getReal_name());
        tv_company.setText(bean.getCompany_name());
        GlideManager.showImage(context, bean.getHead_img(), img_logo);

        // Each qualification badge is shown only when its flag equals 1.
        tv_zhengjian_1.setVisibility(bean.getCompany_intell() == 1 ? View.VISIBLE : View.GONE);
        tv_zhengjian_2.setVisibility(bean.getHuman_resources_intell() == 1 ? View.VISIBLE : View.GONE);
        tv_zhengjian_3.setVisibility(bean.getDispatch_intell() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_confession_detail;
    }

    @Override
    protected String initTitleContent() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {
        id = getIntent().getIntExtra("confession_id", 0);

        // The base title bar is hidden; the layout's own top_bar is used instead, with a blue
        // status bar and light status text.
        setTitleBarVisible(false);
        initStatusBar();

        top_bar.setOnBackButtonClickListener(this);

        // The detail is requested once here and is not reloaded on resume.
        getPresenter().confession_info(id);
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_1e8dff)
                .statusBarDarkFont(false, 0.3f)
                .init();
    }


    @Override
    public void onFailure(String tag, int reload_code, String message) {
        super.onFailure(tag, reload_code, message);
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        switch (tag) {
            case "confession_info":
                refreshUI((ConfessionDetailBean) data);
                break;
        }
    }


    private void goToChar() {
        //拦截
        UserInfo userBean = UserUtil.getInstance().getUser();
        // Both the personal and the company certification flags must equal 1 before the chat
        // opens.
        if(userBean.getHas_certification_p()!=1){
            ToastUtil.show("尚未进行实名认证");
            return ;
        }
        if(userBean.getHas_certification_c()!=1){
            ToastUtil.show("尚未进行企业实名认证");
            return ;
        }
        // An empty string means nothing is cached, and the check is skipped.
        String bean_str = SharePreferenceUtil.getString(context,  Constants.PURCHASEDETAIL,"");
        if(!bean_str.equals("") ){
            PurchaseDetailBean bean2 = JSON.parseObject(bean_str, PurchaseDetailBean.class);
            // A cached status of 0 redirects instead of opening chat: type 1 goes to position
            // release with id 0, and any other type goes to the upgrade screen.
            if(bean2.getStatus()==0){
                if(bean2.getType()==1){
                    IntentManager.intentToPositionReleaseActivity(0);
                }else{
                    IntentManager.intentToUpgradeServiceActivity();
                }
                return;
            }
        }

        if (bean == null) {
            return;
        }
        // The chat starts with the publisher's uid, name and head image, the constant 1 and this
        // record's id.
        IntentManager.intentToCharIm2Activity(new ImBean(bean.getUid(), bean.getReal_name(), bean.getHead_img(), 1, bean.getId()));
    }

    @OnClick({R.id.tv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                goToChar();
                break;
        }
    }

}
