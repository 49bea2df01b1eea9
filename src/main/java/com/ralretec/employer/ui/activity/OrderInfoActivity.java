/*
 * Shows the payment screen for one employer order and submits its payment. The screen reads an
 * order id from the intent, asks the presenter for the order a second later, and keeps the reply
 * in bean, infoBean and companyBean, which initData copies into the job, company and price views.
 * The chosen number of prepaid days (day) drives the total in fee, which setTotalFee, setFee or
 * setXinYongAccountFee recompute whenever the day or payment source changes. Paying first requests
 * agreement status, then opens a password dialog whose input sends payOrder with the current day
 * and fee, so whichever method last set fee decides the amount sent.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.CompanyHomeBean;
import com.ralretec.employer.bean.EmployFeeBean;
import com.ralretec.employer.bean.EmployOrderBean;
import com.ralretec.employer.bean.EmployOrderInfoBean;
import com.ralretec.employer.bean.XieyiStatusBean;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.presenter.OrderInfoPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.util.Arith;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomBalanceNotifyDialog;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomPayOrderDialog;
import com.ralretec.employer.widget.CustomPwdInputDialog;
import com.ralretec.employer.widget.smartpopupwindow.SmartPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered under this ARouter path so other screens can open it by route. The presenter replies
 * arrive in onSuccess and onFailure, keyed by the same strings passed to the requests
 * ("PAY_ORDER_INFO", "PAY_ORDER", "agreementinfo").
 */
@Route(path = "/app/order_info")
public class OrderInfoActivity extends BaseYsbActivity<OrderInfoPresenter> implements View.OnClickListener {

    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_insurance_label)
    TextView tv_insurance_label;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_work_time)
    TextView tv_work_time;
    @BindView(R.id.tv_work_date)
    TextView tv_work_date;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.cl_job_description)
    ConstraintLayout cl_job_description;
    @BindView(R.id.tv_contents)
    TextView tv_contents;
    @BindView(R.id.cl_job_need)
    ConstraintLayout cl_job_need;
    @BindView(R.id.tv_need_content)
    TextView tv_need_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_pay_day_tip)
    TextView tv_pay_day_tip;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_type)
    TextView tv_time_type;
    @BindView(R.id.tv_beforehand_days)
    TextView tv_beforehand_days;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_company_connector)
    TextView tv_company_connector;
    @BindView(R.id.tv_addr_detail)
    TextView tv_addr_detail;
    @BindView(R.id.tv_myaccount)
    TextView tv_myaccount;
    @BindView(R.id.tv_myaccountCheckUsed)
    TextView tv_myaccountCheckUsed;
    @BindView(R.id.tv_myXinYongAccountStatus_tag)
    TextView tv_myXinYongAccountStatus_tag;
    @BindView(R.id.tv_xinyongAccountYuE)
    TextView tv_xinyongAccountYuE;
    @BindView(R.id.tv_xinYongAccountCheck)
    TextView tv_xinYongAccountCheck;
    @BindView(R.id.vg_myAccount)
    ViewGroup vg_myAccount;
    @BindView(R.id.tv_accountYuE)
    TextView tv_accountYuE;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_myXinYongAccountStatus)
    TextView tv_myXinYongAccountStatus;
    @BindView(R.id.vg_xinYongAccount)
    ViewGroup vg_xinYongAccount;
    @BindView(R.id.tv_quanNum)
    TextView tv_quanNum;
    @BindView(R.id.vg_yaorenquan)
    ViewGroup vg_yaorenquan;
    @BindView(R.id.vg_zengsongfuwufei)
    ViewGroup vg_zengsongfuwufei;
    @BindView(R.id.tv_useFuwuFei)
    TextView tv_useFuwuFei;
    @BindView(R.id.tv_useQuanNum)
    TextView tv_useQuanNum;

    /**
     * The full order reply. It stays null until "PAY_ORDER_INFO" succeeds, and onClick and
     * initData do nothing while it is null.
     */
    private EmployOrderBean bean;
    /**
     * The same object as bean.getInfo(); it is assigned together with bean in onSuccess.
     */
    private EmployOrderInfoBean infoBean;
    /**
     * Taken from infoBean.getAddress(); it fills the company name, address, contact and photo
     * grid.
     */
    private CompanyHomeBean companyBean;

    private SmartPopupWindow popupWindow;
    private CustomBottomDialog bottom_dialog;
    private CustomPwdInputDialog dialog;
    private ImageGridAdapter adapter;
    /**
     * The number of prepaid days. It starts as the first entry of bean.getDays() and changes when
     * an entry is picked in the days popup. The tip text, every fee method and the payOrder call
     * all read it.
     */
    private int day;
    private int type;
    /**
     * The order id from the "ORDER_ID" extra, with 0 when the extra is missing. It is sent both to
     * getPayOrderInfo and, as a string, to payOrder.
     */
    int mid = 0;
    /**
     * The last computed total. setTotalFee, setFee and setXinYongAccountFee each overwrite it, and
     * the payment call and the low-balance dialog both read it.
     */
    private double fee;

    /**
     * Held only while a payment dialog is pending. showPayDialog dismisses a showing one before it
     * builds another, and the reference is cleared once a password has been entered.
     */
    CustomPayOrderDialog mCustomPayOrderDialog;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.order_info_ui_title);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_content_view) {
        AppConfigBean.TransferBean transferBean = MainApplication.getInstance().getConfig().getTransfer();
        // When both transfer flags equal 1, the screen hands off to the service-update activity
        // with 4 and closes. The return stops initView and the order request from running on a
        // finishing activity.
        if (transferBean.getTransfer() == 1 && transferBean.getBoss_order() == 1) {

            IntentManager.intentToServiceUpdateActivity(4);
            finish();
            return;
        }

        // Both extras have defaults: type 1 and order id 0.
        type = getIntent().getIntExtra("EMPLOYER_JOB_TYPE", 1);
        mid = getIntent().getIntExtra("ORDER_ID", 0);
        initView();
        onBegin("PAY_ORDER_INFO");
        // A Handler created here uses the current (main) thread's looper. The order request
        // therefore runs on the UI thread one second after onBegin is called for the same key.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getPayOrderInfo(mid);
            }
        }, 1000);
    }

    @Override
    public void initRootStatus() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.common_color_1e8dff)
                .statusBarDarkFont(false, 0.3f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * The Y position of the last ACTION_DOWN, shared by both scrolling text views' touch
     * listeners. ACTION_MOVE compares against this down point, not against the previous move.
     */
    float mLastTouchY = 0;

    private void initView() {
        // ScrollingMovementMethod lets the description scroll inside its own bounds. The touch
        // listener below stops the enclosing scroll container from taking the gesture over.
        tv_contents.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_contents.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastTouchY = event.getY();
                    // On touch down the parent is told not to intercept, so the first move can
                    // reach the text view.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Any vertical change since the down point keeps the parent blocked. A move
                    // with exactly the same Y hands interception back to it.
                    if (Math.abs(mLastTouchY - event.getY()) > 0) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);

                }
                // Returning false leaves the event unconsumed, so the TextView's own scrolling
                // still handles it.
                return false;
            }
        });
        // Same setup as for tv_contents, so the requirements text scrolls independently of the
        // page.
        tv_need_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_need_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastTouchY = event.getY();
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (Math.abs(mLastTouchY - event.getY()) > 0) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);

                }
                return false;
            }
        });

        mTitleBar.setBackIconView(ResourceUtil.getDrawable(R.mipmap.nav_ic_back_white));
        mTitleBar.setTitleTextColor(ResourceUtil.getColor(R.color.white));
        mTitleBar.setTitleBackground(ResourceUtil.getDrawable(R.color.common_color_1e8dff));
        // Photos are laid out five per row. The adapter arguments below pair with this column
        // count.
        rv_photo.setLayoutManager(new GridLayoutManager(this, 5));
        // Only onPicClick acts. Add and delete are empty, so the grid works only as a viewer for
        // the company images.
        adapter = new ImageGridAdapter(OrderInfoActivity.this, 2, 5, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onAddPic() {

            }

            @Override
            public void onDelete(int position, String url) {

            }

            /**
             * 查看拍照或图片
             * @param position
             * @param url
             */
            @Override
            public void onPicClick(int position, String url) {
                // 图片预览
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(OrderInfoActivity.this)
                        .previewPhotos((ArrayList<String>) adapter.getData())
                        .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                        .currentPosition(position) // 当前预览图片的索引
                        .build();

                // FLAG_ACTIVITY_NEW_TASK starts the preview in a new task rather than on this
                // activity's stack.
                photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(photoPickerPreviewIntent);
            }
        });
        adapter.setImageWidthDP(57);
        rv_photo.setAdapter(adapter);
    }


    private void initData() {
        // All three beans must be present. They are set together in onSuccess, and this guard
        // makes an early call a no-op.
        if (bean == null || infoBean == null || companyBean == null) return;
        tv_label.setVisibility(infoBean.isInsurance() ? View.VISIBLE : View.GONE);
        tv_insurance_label.setVisibility(infoBean.isInsurance() ? View.VISIBLE : View.GONE);
        tv_title.setText(infoBean.getTitle());
        tv_work_date.setText(infoBean.getWork_date_str());
        tv_work_time.setText(infoBean.getWork_time_str());
        tv_company_name.setText(companyBean.getName());
        tv_addr.setText(companyBean.getLocation_address());
        tv_company_address.setText(companyBean.getProvince() + companyBean.getCity() + companyBean.getArea());
        tv_company_connector.setText(companyBean.getLinkman() + "(" + companyBean.getLinkman_position() + ")   " + companyBean.getMobile());
        tv_addr_detail.setText(companyBean.getAddress());
        List<String> imgs = companyBean.getImgs();
        // An empty or missing image list leaves the adapter's current data unchanged rather than
        // clearing it.
        if (ListUtils.isNotEmpty(imgs)) {
            adapter.setNewData(imgs);
        }
        // bean.getInfo() is the same object as infoBean. An empty description hides the whole
        // description block.
        String content = bean.getInfo().getContents();
        if (TextUtils.isEmpty(content)) {
            cl_job_description.setVisibility(View.GONE);
        } else {
            cl_job_description.setVisibility(View.VISIBLE);
            tv_contents.setText(content);
        }

        // The requirements block is hidden when its text is empty, but its text is still set, so
        // an empty value simply clears the view.
        cl_job_need.setVisibility(TextUtils.isEmpty(bean.getInfo().getOther_contents()) ? View.GONE : View.VISIBLE);
        tv_need_content.setText(bean.getInfo().getOther_contents());

        tv_num.setText(infoBean.getNumber() + "人");
        tv_gender.setText(infoBean.getGender());
        tv_age.setText(infoBean.getAge_s() + "~" + infoBean.getAge_e());
        tv_time_type.setText(infoBean.getTime_type());
        tv_pay_type.setText(infoBean.getPayment_type());
        tv_time.setText(infoBean.getDuration() + "小时");
        tv_pay.setText(Arith.avoidNumberForE(infoBean.getPrice()) + "元/小时");
        // The days list must hold at least one entry, because get(0) throws on an empty list. The
        // first entry is the default selection and matches the first popup item.
        day = bean.getDays().get(0);
        // The tip has to be set before the total, because both read the day just assigned.
        setPayDaysText();
        setTotalFee();

    }

    private void setPayDaysText() {
        // With no first date the tip keeps whatever text it already had.
        String date = infoBean.getFirst_date();
        if (TextUtils.isEmpty(date)) return;
        long timestampMili = TimeUtils.string2Millis(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE));
        // Adds (day − 1) whole days, so day 1 ends on the start date and day 3 ends two days
        // later. The long cast is needed because 25 × 86,400,000 = 2,160,000,000 already exceeds
        // the int range.
        timestampMili += ((long) (day - 1)) * 1000 * 60 * 60 * 24;
        String endDate = TimeUtils.millis2String(timestampMili, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE));
        tv_pay_day_tip.setText(String.format("支付%s~%s 共%d天", date, endDate, day));
    }


    @OnClick({R.id.tv_beforehand_days, R.id.btn_pay, R.id.tv_detail})
    public void onClick(View v) {
        // The other handlers depend on bean. The double-click guard drops taps that come too close
        // together, and this applies to the dialog buttons as well.
        if (bean == null || !DoubleClickUtil.getInstance().enableClick()) return;
        switch (v.getId()) {
            // Only the first three ids are bound through @OnClick. The remaining cases arrive
            // because showDetailDialog registers this activity as listener on views inside the
            // detail dialog, including a second btn_pay.
            case R.id.tv_beforehand_days://预支付天数列表
                showPopupWindow(bean.getDays());
                break;
            case R.id.btn_pay://支付
                // Without a payment password the user is sent to set one (argument 1), and no
                // payment request is made.
                if (UserUtil.getInstance().hasPayPassWord()) {
                    showPwdInputDialog();
                } else {
                    IntentManager.intentToSetPwdActivity(1);
                }
                break;
            case R.id.tv_detail:
                showDetailDialog();
                break;
            // These ids exist only in the detail dialog, so bottom_dialog has already been created
            // when they fire.
            case R.id.tv_dialog_detail:
            case R.id.img_close:
                bottom_dialog.dismiss();
                break;
            case R.id.tv_hint_insurance:
                new CustomCommonDialog(OrderInfoActivity.this)
                        .setTitle("余时保团体意外保障")
                        .setSure("我知道了")
                        .setContent("如果订单没有匹配满员，已支付的多余费用将会在订单完成时退回。")
                        .show();
                break;
            case R.id.tv_zengzhishui:
                showDialogTip("什么是增值税？",
                        "增值税 是对销售货物或者提供加工、修理修配劳务以及进口货物的单位和个人就其实现的增值额征收的一个税种。是我国最主也是最大的税种。由国家税务局负责征收，税收收入中50%为中央财政收入，50%为地方收入");
                break;
            case R.id.tv_zengzhishui_fujia:
                showDialogTip("什么是增值税附加税？",
                        "附加税是在增收 增值税，营业税，消费税时 同时增收的，如果不交这些流转税，就不用交附加税，所以在流转税的基础上附加增收的税，也就是我们常说的税上税。");
                break;

        }
    }

    /**
     * The dialog view is inflated once and cached. Later calls only refresh visibility and
     * figures, which keeps the tv_* fields below bound to the same dialog.
     */
    private void showDetailDialog() {
        if (bottom_dialog == null) {
            View view = View.inflate(context, R.layout.dialog_pay_detail, null);
            tv_hint_insurance = view.findViewById(R.id.tv_hint_insurance);
            tv_beforehand_pay = view.findViewById(R.id.tv_beforehand_pay);
            tv_beforehand_charge = view.findViewById(R.id.tv_beforehand_charge);
            tv_insurance = view.findViewById(R.id.tv_insurance);
            tv_zengzhishui_num = view.findViewById(R.id.tv_zengzhishui_num);
            tv_zengzhishui_fujia_num = view.findViewById(R.id.tv_zengzhishui_fujia_num);
            tv_yaorenquan = view.findViewById(R.id.tv_yaorenquan);
            tv_yaorenquan_num = view.findViewById(R.id.tv_yaorenquan_num);
            tv_total_money = view.findViewById(R.id.tv_total_money);
            tv_dialog_price = view.findViewById(R.id.tv_dialog_price);
            view.findViewById(R.id.tv_hint_insurance).setOnClickListener(this);
            view.findViewById(R.id.tv_zengzhishui).setOnClickListener(this);
            view.findViewById(R.id.tv_zengzhishui_fujia).setOnClickListener(this);
            view.findViewById(R.id.img_close).setOnClickListener(this);
            view.findViewById(R.id.tv_dialog_detail).setOnClickListener(this);
            view.findViewById(R.id.btn_pay).setOnClickListener(this);
            tv_money_1 = view.findViewById(R.id.tv_money_1);
            tv_money_2 = view.findViewById(R.id.tv_money_2);
            tv_money_3 = view.findViewById(R.id.tv_money_3);
            tv_money_4 = view.findViewById(R.id.tv_money_4);
            tv_money_5 = view.findViewById(R.id.tv_money_5);
            // Touches outside are ignored, so the dialog closes through img_close or
            // tv_dialog_detail, both routed to onClick.
            bottom_dialog = new CustomBottomDialog(context, view);
            bottom_dialog.setCanceledOnTouchOutside(false);
        }
        // The insurance hint, line and amount appear only for insured orders, matching the
        // insurance term that setFee adds.
        tv_hint_insurance.setVisibility(infoBean.isInsurance() ? View.VISIBLE : View.GONE);
        tv_insurance.setVisibility(infoBean.isInsurance() ? View.VISIBLE : View.GONE);
        tv_money_3.setVisibility(infoBean.isInsurance() ? View.VISIBLE : View.GONE);
        // setFee writes into the dialog's views, so it must run after the inflate block above; it
        // also overwrites fee.
        setFee();
        bottom_dialog.show();
    }

    private void showDialogTip(String title, String content) {
        // The listener callbacks are empty, so the tip is informational only.
        new CustomCommonDialog(context)
                .setTitle(title)
                .setContent(content)
                .setSure("知道了")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {

                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .show();
    }

    /**
     * These views belong to the detail dialog. They stay null until showDetailDialog first
     * inflates it, so setFee must not run before that.
     */
    TextView tv_yaorenquan;//摇人券
    TextView tv_yaorenquan_num;//摇人券个数
    TextView tv_beforehand_charge;//预支付服务费
    TextView tv_insurance;//保险
    TextView tv_hint_insurance;//保障tips
    TextView tv_beforehand_pay;//预支付工资
    TextView tv_zengzhishui_num;//增值税
    TextView tv_zengzhishui_fujia_num;//增值税附加费
    TextView tv_total_money;//支付总费用
    TextView tv_dialog_price;//dialog中支付总费用
    TextView tv_money_1;//工资
    TextView tv_money_2;//服务费
    TextView tv_money_3;//保险费
    TextView tv_money_4;//增值税
    TextView tv_money_5;//增值税附加费

    @Override
    public void onSuccess(String key, Object bean) {
        // The base class is called first, then the result is dispatched by the request key.
        super.onSuccess(key, bean);
        switch (key) {
            case "PAY_ORDER":

                // Clears any entered password before dismissing, so a reused dialog does not show
                // stale input.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cleanPwd();
                    dialog.dismiss();
                }
                // Two events notify other screens that a payment succeeded and that order lists
                // should refresh.
                EventBusManager.post("PAY_SUCCEED");
                EventBusManager.post("E_OrderLists");
                // The response data is turned back into JSON text with Gson and parsed with
                // fastjson. The dialog's title, content and button label all come from the server
                // fields "title", "content" and "btn".
                JSONObject json = JSON.parseObject(GsonUtil.toJsonString(((NetWordResult) bean).getData()));
                CustomCommonDialog mDialog = new CustomCommonDialog(this)
                        .setTitle(json.getString("title"))
                        .setContent(json.getString("content"))
                        .setSure(json.getString("btn"))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            // Both buttons do the same thing: they ask for the order list to be
                            // shown and close this screen. Outside touches are disabled just
                            // below, so a button is the only way out.
                            @Override
                            public void onSure() {
                                EventBusManager.post("EVENT_KEY_ToOrderListFragment");
                                finish();
                            }

                            @Override
                            public void onCancle() {
                                EventBusManager.post("EVENT_KEY_ToOrderListFragment");
                                finish();
                            }
                        });
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
                break;
            case "PAY_ORDER_INFO":
                // The parameter shadows the field of the same name, so this.bean is the stored
                // order. infoBean and companyBean are derived from it before initData runs.
                this.bean = (EmployOrderBean) bean;
                if (this.bean != null) {
                    this.infoBean = this.bean.getInfo();
                    this.companyBean = this.infoBean.getAddress();
                    initData();
                }
                break;
            case "agreementinfo": {
                XieyiStatusBean xieyiStatusBean = (XieyiStatusBean) bean;
                // The agreement status reply is what actually opens the payment dialog (see
                // showPwdInputDialog).
                showPayDialog(xieyiStatusBean);
            }
            break;
        }
    }

    @Override
    public void onFailure(String key, int code, String msg) {
        super.onFailure(key, code, msg);
        switch (key) {
            case "PAY_ORDER":
                // On any payment failure, the password is wiped and the input dialog closed before
                // the message is handled.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cleanPwd();
                    dialog.dismiss();
                }
                // The dialog is chosen by text in the message. The balance check comes first, so a
                // message containing both keywords gets the recharge dialog, which shows the
                // current fee as the amount.
                if (msg.contains("余额")) {
                    new CustomBalanceNotifyDialog(this)
                            .setAcount(String.valueOf(fee))
                            .setBalanceNotify(msg)
                            .setListener(new CustomBalanceNotifyDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    IntentManager.intentToRechargeActivity();
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                } else if (msg.contains("支付密码")) {
                    new CustomCommonDialog(this)
                            .setContent(msg)
                            .setCancle("忘记密码")
                            .setSure("重试")
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    // Retry runs the whole flow again: a fresh agreement request,
                                    // then a new payment dialog.
                                    showPwdInputDialog();
                                }

                                @Override
                                public void onCancle() {
                                    IntentManager.intentToChangePayPswActivity();
                                }
                            }).show();
                } else ToastUtil.show(msg);
                break;
            case "PAY_ORDER_INFO":
                // A failed load only shows the message. The beans stay null, so onClick stays
                // inert.
                ToastUtil.show(msg);
                break;
            default:
                break;
        }
    }

    private void showPayDialog(XieyiStatusBean xieyiStatusBean) {
        // Both beans are needed because the dialog and payOrder read from them.
        if (bean == null || infoBean == null) {
            ToastUtil.show("请先获取正确的数据");
            return;
        }

        if (mCustomPayOrderDialog != null && mCustomPayOrderDialog.isShowing()) {
            mCustomPayOrderDialog.dismiss();
        }
        // A new dialog is built on every agreement reply. It receives the current day and beans at
        // build time, so the days should be picked before paying.
        mCustomPayOrderDialog = new CustomPayOrderDialog(this)
                .setDay(day)
                .setXieyiStatusBean(xieyiStatusBean)
                .setEmployOrderBean(bean)
                .setEmployOrderInfoBean(infoBean)
                .setListener(new CustomPayOrderDialog.OnChangeListener() {
                    @Override
                    public void onInputFinish(String tag, String code) {
                        // The entered code, order id, current fee as text, mission number, day and
                        // the dialog's tag are sent together. fee is whichever value the last fee
                        // method left.
                        getPresenter().payOrder(code,
                                "" + mid,
                                String.valueOf(fee),
                                infoBean.getMission_no(),
                                day,
                                tag);
                        // The reference is cleared so the next showPayDialog does not try to
                        // dismiss a dialog that has already been used.
                        mCustomPayOrderDialog = null;
                    }
                })
                .cleanPwd();
        mCustomPayOrderDialog.show();
    }

    /**
     * 获取协议状态，随后弹出支付窗口
     */
    private void showPwdInputDialog() {
        // No dialog opens here. The "agreementinfo" success in onSuccess calls showPayDialog with
        // the returned status.
        getPresenter().agreementinfo();
    }


    public void showPopupWindow(List<Integer> data) {
        // The popup and its entries are built only on the first call. Later calls reuse them, so
        // the entries reflect the list passed the first time.
        if (popupWindow == null) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout ll_root = (LinearLayout) getLayoutInflater().inflate(R.layout.popup_days_select, null);
            for (int i = 0; i < data.size(); i++) {
                final TextView textView = new TextView(this);
                // The first entry is labelled as the full set with its count in parentheses, and
                // starts highlighted, matching the default day from initData.
                textView.setText(i == 0 ? ("全部(" + String.valueOf(data.get(i)) + ")") : String.valueOf(data.get(i)));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ResourceUtil.getColor(i == 0 ? R.color.common_color_1e8dff : R.color.text_color_666666));
                // The size is given in pixels converted from 12dp, so the system font scale does
                // not enlarge these entries.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(12));
                textView.setMinHeight(ConvertUtils.dp2px(36));
                textView.setMinWidth(ConvertUtils.dp2px(80));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (i == 0) {
                    Drawable drawable = ResourceUtil.getDrawable(R.drawable.shape_width_20_blue_indicator);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, null, drawable);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each child's index doubles as the index into bean.getDays(). This relies
                        // on the entries having been added in the list's order.
                        for (int i = 0; i < ll_root.getChildCount(); i++) {
                            TextView tv = (TextView) ll_root.getChildAt(i);
                            tv.setTextColor(ResourceUtil.getColor(tv == v ? R.color.common_color_1e8dff : R.color.text_color_666666));
                            if (tv == v) {
                                Drawable drawable = ResourceUtil.getDrawable(R.drawable.shape_width_20_blue_indicator);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv.setCompoundDrawables(null, null, null, drawable);
                                // Picking an entry updates day, the day label, the date tip and
                                // the main total in one step. The detail dialog is refreshed only
                                // the next time it opens.
                                day = bean.getDays().get(i);
                                tv_beforehand_days.setText(String.valueOf(day));
                                setPayDaysText();
                                setTotalFee();
                            } else {
                                tv.setCompoundDrawables(null, null, null, null);
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                ll_root.addView(textView, params);
            }

            popupWindow = SmartPopupWindow.Builder
                    .build(this, ll_root)
                    .createPopupWindow();
            // Dismissal, whether by selection or otherwise, flips the arrow back to pointing up.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable drawable = ResourceUtil.getDrawable(R.mipmap.ic_triangle_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_beforehand_days.setCompoundDrawables(null, null, drawable, null);
                }
            });
        }
        // Showing while already visible is skipped, so repeated taps do not stack the popup. The
        // down arrow marks the open state.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtAnchorView(tv_beforehand_days, 1, 0);
            Drawable drawable = ResourceUtil.getDrawable(R.mipmap.ic_triangle_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_beforehand_days.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 计算总费用
     */
    private void setTotalFee() {
        // Recomputes the field fee for the selected day count and shows it in tv_price. It runs on
        // load and after every day change, and fee keeps this figure until setFee or
        // setXinYongAccountFee overwrites it. Example: salary 300 and day 2 give 600; insurance 6
        // per day adds 12; per_fee 60; account service fee 20 and quanNum 3 at 5 each take off 35;
        // tax 37.5 and taxfujia 3.75 are added. The total is 678.25.
        EmployFeeBean feeBean = bean.getAmount();
        // Redisplays the selected day on the page before computing the total.
        tv_beforehand_days.setText(String.valueOf(day));
        double paySalary = Arith.mul(feeBean.getSalary(), day);//工资
        // per_fee is headcount × days × per-person daily fee. For example, 3 people × 2 days × 10
        // gives 60. The getPer_fee string must parse as a number.
        double per_fee = bean.getInfo().getNumber() * day * Double.valueOf(bean.getAmount().getPer_fee());
        if (infoBean.isInsurance()) {
            double insuranceFee = Arith.mul(bean.getAmount().getTotal_insurance_fee(), day);
            fee = Arith.add(paySalary, Arith.add(insuranceFee, per_fee));
        } else {
            fee = Arith.add(paySalary, per_fee);
        }
        // Subtracted only when positive; zero leaves fee unchanged. As in setFee, each deduction
        // also comes off per_fee, so the tax base below is the reduced service fee.
        if (Double.valueOf(feeBean.getAccount_service_fee()) > 0) {
            per_fee -= Double.valueOf(feeBean.getAccount_service_fee());
            fee -= Double.valueOf(feeBean.getAccount_service_fee());
        }
        int quanNum = 0;//摇人券使用数量
        // Coupons are capped at the headcount: 5 held for 3 people gives 3, and 2 held gives 2.
        quanNum = feeBean.getNum() > bean.getInfo().getNumber() ? bean.getInfo().getNumber() : feeBean.getNum();
        if (quanNum > 0) {
            per_fee -= feeBean.getMoney() * quanNum;
            fee -= feeBean.getMoney() * quanNum;
        }
        // The tax base is salary plus the per-person fee after both deductions. With paySalary 600
        // and per_fee 60 less 35, a tax rate of 0.06 gives 0.06 × 625 = 37.5.
        double tax = bean.getAmount().getTax_rate() * (paySalary + per_fee);//预支付增值税
        double taxfujia = bean.getAmount().getOther_rate() * (paySalary + per_fee);//预支付增值税附加税

        // The VAT term is rounded by formatUpDoudle before it is added, while the surcharge is
        // added unrounded. The total can therefore carry more decimals than the two shown lines.
        fee += Double.valueOf(Arith.formatUpDoudle(tax));
        fee += taxfujia;
        // The main page price, formatted by setPriceText.
        setPriceText(Arith.avoidNumberForE(fee));
    }

    /**
     * 计算总费用，并填充费用明细
     */
    private double setFee() {
        // Uses the same arithmetic and order of steps as setTotalFee and also writes each line of
        // the detail dialog. The two methods must change together, or the dialog total and the
        // page price will disagree.
        EmployFeeBean feeBean = bean.getAmount();
        int quanNum = 0;//摇人券使用数量
        quanNum = feeBean.getNum() > bean.getInfo().getNumber() ? bean.getInfo().getNumber() : feeBean.getNum();

        double paySalary = Arith.mul(feeBean.getSalary(), day);//工资
        // The salary line shows hourly price × hours × people × days, but the product comes from
        // getSalary() × day and is not computed from those parts.
        tv_beforehand_pay.setText(infoBean.getPrice() + "元/小时*" + infoBean.getDuration() + "小时*" + infoBean.getNumber() + "人*" + day + "天=" + Arith.avoidNumberForE(paySalary) + "元");
        tv_money_1.setText(Arith.avoidNumberForE(paySalary) + "元");

        // The service fee before deductions. Both deductions below come off this figure, so the
        // charge line shows the net service fee.
        double per_fee = bean.getInfo().getNumber() * day * Double.valueOf(bean.getAmount().getPer_fee());
        // Collects the deduction notes, which are appended in parentheses to the charge line only
        // when at least one applies.
        String per_fee_str = "";
        if (infoBean.isInsurance()) {
            double insuranceFee = Arith.mul(bean.getAmount().getTotal_insurance_fee(), day);
            // The text uses the per-person insurance fee, but the amount is total_insurance_fee ×
            // day.
            tv_insurance.setText(bean.getAmount().getInsurance_fee() + "元/人/天*" + bean.getInfo().getNumber() + "人*" + day + "天=" + Arith.avoidNumberForE(insuranceFee) + "元");
            tv_money_3.setText(Arith.avoidNumberForE(insuranceFee) + "元");
            fee = Arith.add(paySalary, Arith.add(insuranceFee, per_fee));
        } else {
            fee = Arith.add(paySalary, per_fee);
        }

        // A zero or negative service-fee credit adds no note and changes nothing. The value is
        // parsed twice from the same string.
        if (Double.valueOf(feeBean.getAccount_service_fee()) > 0) {
            per_fee_str += "服务费抵扣: " + feeBean.getAccount_service_fee() + "元;";
            per_fee -= Double.valueOf(feeBean.getAccount_service_fee());
            fee -= Double.valueOf(feeBean.getAccount_service_fee());
        }

        if (quanNum > 0) {
            per_fee_str += "摇人券" + quanNum + "张:" + feeBean.getMoney() * quanNum + "元";
            per_fee -= feeBean.getMoney() * quanNum;
            fee -= feeBean.getMoney() * quanNum;
        }

        tv_beforehand_charge.setText(bean.getAmount().getPer_fee() + "元/人/天*" + bean.getInfo().getNumber() + "人*" + day + "天=" + Arith.avoidNumberForE(per_fee) + "元" + (per_fee_str.length() > 0 ? "(" + per_fee_str + ")" : ""));
        tv_money_2.setText(Arith.avoidNumberForE(per_fee) + "元");

        // Both taxes use salary plus the net service fee, for example 0.06 × (600 + 25) = 37.5.
        double tax = bean.getAmount().getTax_rate() * (paySalary + per_fee);//预支付增值税
        double taxfujia = bean.getAmount().getOther_rate() * (paySalary + per_fee);//预支付增值税附加税

        // paySalary is printed with plain double formatting here, while the net fee goes through
        // avoidNumberForE.
        tv_zengzhishui_num.setText("(" + paySalary + "元+" + Arith.avoidNumberForE(per_fee) + "元)*" + bean.getAmount().getTax_rate() + "=" + Arith.formatUpDoudle(tax) + "元");
        tv_money_4.setText(Arith.formatUpDoudle(tax) + "元");

        tv_zengzhishui_fujia_num.setText("(" + paySalary + "元+" + Arith.avoidNumberForE(per_fee) + "元)*" + bean.getAmount().getOther_rate() + "=" + Arith.formatUpDoudle(taxfujia) + "元");
        tv_money_5.setText(Arith.formatUpDoudle(taxfujia) + "元");
        // The same rounding as in setTotalFee: VAT is rounded before it is added and the surcharge
        // is not.
        fee += Double.valueOf(Arith.formatUpDoudle(tax));
        fee += taxfujia;
        // Coupon rows are hidden when no coupon applies, so a previous day's count does not linger
        // in the cached dialog.
        tv_yaorenquan.setVisibility(quanNum > 0 ? View.VISIBLE : View.GONE);
        tv_yaorenquan_num.setVisibility(quanNum > 0 ? View.VISIBLE : View.GONE);
        if (quanNum > 0) {
            tv_yaorenquan_num.setText(quanNum + "张（抵扣 " + Arith.avoidNumberForE(quanNum * feeBean.getMoney()) + "元服务费）");
        }
        // Writes the same total to both price views in the dialog. The value is also returned to
        // callers.
        setDialogPriceText(Arith.avoidNumberForE(fee));
        return fee;
    }

    /**
     * 勾选信用额度后
     * 计算修改总费用
     */
    private double setXinYongAccountFee() {
        // Uses a different formula from setTotalFee: a flat daily fee × days, no coupon or
        // service-fee credit, and no taxes. For example, salary 300 and day 2 give 600, a daily
        // fee of 50 adds 100, and the total is 700 without insurance.
        tv_beforehand_days.setText(String.valueOf(day));
        double paySalary = Arith.mul(bean.getAmount().getSalary(), day);//工资
        // Double.parseDouble throws NumberFormatException if the daily fee is not numeric.
        double per_fee = Double.parseDouble(bean.getAmount().getOne_day_fee()) * day;
        double service_fee = Double.parseDouble(bean.getAmount().getAccount_service_fee());
        tv_beforehand_pay.setText(infoBean.getPrice() + "元/小时*" + infoBean.getDuration() + "小时*" + infoBean.getNumber() + "人*" + day + "天=" + Arith.avoidNumberForE(paySalary) + "元");
        tv_beforehand_charge.setText(bean.getAmount().getOne_day_fee() + "元/天*" + day + "天=" + Arith.avoidNumberForE(per_fee) + "元");
        if (infoBean.isInsurance()) {
            double insuranceFee = Arith.mul(bean.getAmount().getTotal_insurance_fee(), day);
            // This overwrites the insurance line with a per-order daily amount, unlike the
            // per-person text that setFee writes.
            tv_insurance.setText(bean.getAmount().getTotal_insurance_fee() + "元*" + day + "天=" + Arith.avoidNumberForE(insuranceFee) + "元");
            fee = Arith.add(paySalary, Arith.add(insuranceFee, per_fee));
        } else {
            fee = Arith.add(paySalary, per_fee);
        }

        // Overwrites fee and the page price, so a later payOrder sends this credit-account figure.
        setPriceText(Arith.avoidNumberForE(fee));
        return fee;
    }

    /**
     * 我的账户 支付方式 判定
     */
    private void myAccountDeal(double fee) {

        // The balance string is parsed as a float and compared with the fee passed in. A
        // non-numeric balance throws.
        float balence = Float.parseFloat(UserUtil.getInstance().getUserInfoBean().getAccountInfo().getBalance());
        tv_myaccount.setText("我的账户" + (balence < fee ? "- 余额不足支付该订单" : ""));
        tv_accountYuE.setText("(余额" + UserUtil.getInstance().getUserInfoBean().getAccountInfo().getBalance() + "元)");
        // When the balance falls short, the row becomes a recharge link and shows no check box.
        if (balence < fee) {
            tv_myaccountCheckUsed.setBackground(null);
            tv_myaccountCheckUsed.setText("去充值");
            vg_myAccount.setBackgroundResource(R.drawable.shape_gray_f8f8f8_8r);
            vg_myAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentManager.intentToRechargeActivity();
                }
            });
        } else {
            tv_myaccountCheckUsed.setText("");
            // The tag under tagFirstKey holds the drawable id currently shown and serves as the
            // selection state. With no tag yet, the row starts unchecked.
            if (tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) == null) {
                tv_myaccountCheckUsed.setBackgroundResource(R.mipmap.ic_select_no);
                tv_myaccountCheckUsed.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
            } else {
                tv_myaccountCheckUsed.setBackgroundResource((int) tv_myaccountCheckUsed.getTag(R.string.tagFirstKey));
            }
            vg_myAccount.setBackgroundResource(R.drawable.shape_blue_f6f9ff_8r);
            vg_myAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing the account shows the coupon and gift-fee rows, which the credit
                    // row hides.
                    line2.setVisibility(View.VISIBLE);
                    vg_yaorenquan.setVisibility(View.VISIBLE);
                    vg_zengsongfuwufei.setVisibility(View.VISIBLE);
                    // Tapping toggles between checked and unchecked. Checking this row also
                    // unchecks the credit row, but only when that row is in check-box mode, which
                    // is shown by its empty text.
                    if (tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) != null && (int) tv_myaccountCheckUsed.getTag(R.string.tagFirstKey) != R.mipmap.ic_select_no) {
                        tv_myaccountCheckUsed.setBackgroundResource(R.mipmap.ic_select_no);
                        tv_myaccountCheckUsed.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
                    } else {
                        tv_myaccountCheckUsed.setBackgroundResource(R.mipmap.ic_select);
                        tv_myaccountCheckUsed.setTag(R.string.tagFirstKey, R.mipmap.ic_select);
                        if (TextUtils.isEmpty(tv_xinYongAccountCheck.getText())) {
                            tv_xinYongAccountCheck.setBackgroundResource(R.mipmap.ic_select_no);
                            tv_xinYongAccountCheck.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
                        }
                    }

                }
            });
        }
    }

    /**
     * 信用账户支付方式 判定
     */
    private void xinyongaccountDeal() {
        vg_xinYongAccount.setBackgroundResource(R.drawable.shape_gray_f8f8f8_8r);
        tv_myXinYongAccountStatus_tag.setVisibility(View.GONE);
        // Any status other than 2 is treated as not opened. The row then shows a zero balance and
        // a dialog explaining how to apply.
        if (UserUtil.getInstance().getUserInfoBean().getAilipay_open() != 2) {
            tv_myXinYongAccountStatus.setText("信用账户 - 未开通");
            tv_xinyongAccountYuE.setText("(剩余0.00元)");
            tv_xinYongAccountCheck.setText("如何申请额度");
            tv_xinYongAccountCheck.setBackground(null);
            vg_xinYongAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CustomCommonDialog(OrderInfoActivity.this)
                            .setTitle("如何申请信用额度")
                            .setContent("该功能为预体验功能，请联系专属客服申请")
                            .setSure("我知道了")
                            .show();
                }
            });
        } else {
            float available_amount = UserUtil.getInstance().getUserInfoBean().getBoss_sign_info().getAvailable_amount();
            // Sufficiency is judged against the service fee alone (people × days × per-person
            // fee), not against the full total.
            double totalFee = bean.getInfo().getNumber() * day * Double.parseDouble(bean.getAmount().getPer_fee());
            tv_xinyongAccountYuE.setText("(余额" + UserUtil.getInstance().getUserInfoBean().getBoss_sign_info().getAvailable_amount() + "元)");
            // When the available amount is short, the row opens a web page from the toPayUrl
            // string resource instead of acting as a check box.
            if (available_amount < totalFee) {
                tv_myXinYongAccountStatus.setText("信用账户- 余额不足支付该订单");
                tv_xinYongAccountCheck.setBackground(null);
                tv_xinYongAccountCheck.setText("去支用");
                vg_xinYongAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentManager.intentToWebView("去支用", ResourceUtil.getString(R.string.toPayUrl));
                    }
                });
            } else {
                tv_myXinYongAccountStatus.setText("信用账户");
                tv_myXinYongAccountStatus_tag.setVisibility(View.VISIBLE);
                tv_xinYongAccountCheck.setText("");
                // In check-box mode the row starts unchecked, and its tag is initialised the same
                // way as the account row's.
                tv_xinYongAccountCheck.setBackgroundResource(R.mipmap.ic_select_no);
                tv_xinYongAccountCheck.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
                vg_xinYongAccount.setBackgroundResource(R.drawable.shape_blue_f6f9ff_8r);
                vg_xinYongAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting credit hides the coupon and gift-fee rows, since the credit
                        // formula applies neither deduction.
                        line2.setVisibility(View.GONE);
                        vg_yaorenquan.setVisibility(View.GONE);
                        vg_zengsongfuwufei.setVisibility(View.GONE);
                        // Mirrors the account row's toggle. Checking this row unchecks the account
                        // row when that row is in check-box mode.
                        if (tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) != null && (int) tv_xinYongAccountCheck.getTag(R.string.tagFirstKey) != R.mipmap.ic_select_no) {
                            tv_xinYongAccountCheck.setBackgroundResource(R.mipmap.ic_select_no);
                            tv_xinYongAccountCheck.setTag(R.string.tagFirstKey, R.mipmap.ic_select_no);
                        } else {
                            tv_xinYongAccountCheck.setBackgroundResource(R.mipmap.ic_select);
                            tv_xinYongAccountCheck.setTag(R.string.tagFirstKey, R.mipmap.ic_select);
                            if (TextUtils.isEmpty(tv_myaccountCheckUsed.getText())) {
                                tv_myaccountCheckUsed.setBackgroundResource(R.mipmap.ic_select_no);
                                tv_myaccountCheckUsed.setTag(R.string.tagFirstKey,  R.mipmap.ic_select_no);
                            }
                        }
                        // Runs on both check and uncheck, so fee keeps the credit formula's value
                        // even after this row is unchecked.
                        setXinYongAccountFee();
                    }
                });
            }
        }
    }

    /**
     * Splits the amount at the first dot. The currency sign and the fractional part are set to
     * 15dp, and the integer part keeps the view's own size, because each setFontSize applies to
     * the span appended just before it. For example, "678.25" becomes "￥", "678", ".25", and "600"
     * becomes "￥", "600", ".00".
     */
    private void setPriceText(String priceText) {
        if (priceText.indexOf(".") > -1) {
            SpanUtils.with(tv_price)
                    .append("￥").setFontSize(ConvertUtils.dp2px(15))
                    .append(priceText.substring(0, priceText.indexOf(".")))
                    .append(priceText.substring(priceText.indexOf(".")))
                    .setFontSize(ConvertUtils.dp2px(15)).create();
        } else {
            SpanUtils.with(tv_price)
                    .append("￥").setFontSize(ConvertUtils.dp2px(15))
                    .append(priceText)
                    .append(".00")
                    .setFontSize(ConvertUtils.dp2px(15)).create();
        }
    }

    /**
     * Uses the same formatting as setPriceText, applied to both total views inside the detail
     * dialog. Those views exist only after showDetailDialog has inflated the dialog.
     */
    private void setDialogPriceText(String priceText) {
        if (priceText.indexOf(".") > -1) {
            SpanUtils.with(tv_total_money)
                    .append("￥").setFontSize(ConvertUtils.dp2px(15))
                    .append(priceText.substring(0, priceText.indexOf(".")))
                    .append(priceText.substring(priceText.indexOf(".")))
                    .setFontSize(ConvertUtils.dp2px(15)).create();
            SpanUtils.with(tv_dialog_price)
                    .append("￥").setFontSize(ConvertUtils.dp2px(15))
                    .append(priceText.substring(0, priceText.indexOf(".")))
                    .append(priceText.substring(priceText.indexOf(".")))
                    .setFontSize(ConvertUtils.dp2px(15)).create();
        } else {
            SpanUtils.with(tv_total_money)
                    .append("￥").setFontSize(ConvertUtils.dp2px(15))
                    .append(priceText)
                    .append(".00")
                    .setFontSize(ConvertUtils.dp2px(15)).create();
            SpanUtils.with(tv_dialog_price)
                    .append("￥").setFontSize(ConvertUtils.dp2px(15))
                    .append(priceText)
                    .append(".00")
                    .setFontSize(ConvertUtils.dp2px(15)).create();
        }
    }
}
