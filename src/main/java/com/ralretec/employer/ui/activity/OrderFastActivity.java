/*
 * Builds a one-screen job-posting form. It collects pay, headcount, work dates and shift times,
 * age and gender limits, a three-level classification (i_id, then ct_id, then jt_ids) and a work
 * address, then sends them as one parameter map through OrderFastPresenter.commitOrder. Presenter
 * replies come back through onSuccess, keyed by strings such as "ORDER_CONFIG", "company_type" and
 * "ORDER_COMMIT". EventBus events deliver a chosen address or a saved template, and both end in
 * setAddressData or setModelData. Picking a new i_id clears ct_id and jt_ids, and a new ct_id
 * clears jt_ids. checkInputInfo re-runs after almost every edit and decides whether the submit
 * button is enabled.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.bean.CompanyType;
import com.ralretec.employer.bean.Lable;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.OrderModelBean;
import com.ralretec.employer.bean.ReferencePrice;
import com.ralretec.employer.presenter.OrderFastPresenter;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.MaxValueInputDoubleFilter;
import com.ralretec.employer.util.MaxValueInputIntFilter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.TimeFormat;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.panel.ActionSheetPanel;
import com.ralretec.employer.widget.picker.AgePickerDialog;
import com.ralretec.employer.widget.picker.DatePickerDialog;
import com.ralretec.employer.widget.picker.TimeChooseBean;
import com.ralretec.employer.widget.picker.TimePickerDialog;
import com.ralretec.employer.widget.smartpopupwindow.SmartPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this router path. The job-type screen returns through onActivityResult with
 * request code 1201, and address and template choices arrive as EventBus events.
 */
@Route(path = "/app/OrderFast")
public class OrderFastActivity extends BaseYsbActivity<OrderFastPresenter> implements View.OnClickListener {
    /**
     * These three views are not bound by ButterKnife. showAddOptionDialog assigns them from the
     * custom-entry dialog layout, so they stay null until that dialog is first built.
     */
    TextView tv_title;
    EditText ed_content;
    TextView tv_ok;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tv_xiuxitime)
    TextView tv_xiuxitime;
    @BindView(R.id.tv_gongzhong)
    TextView tv_gongzhong;
    @BindView(R.id.btn_save_use)
    Button btn_save_use;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.cb_regular)
    CheckBox cb_regular;
    @BindView(R.id.cb_irregular)
    CheckBox cb_irregular;
    @BindView(R.id.tv_time_tip)
    TextView tv_time_tip;
    @BindView(R.id.rl_insure_info)
    LinearLayout rl_insure_info;
    /**
     * Copied from the app config transfer flag in initView. When it is 1, the agreement row is
     * shown and the submit button also requires the agreement checkbox.
     */
    private int tranfer_state = 0;
    /**
     * Id picked in the first classification picker; 0 means none. While it is 0, the tv_leixing
     * picker refuses to open and submit stays disabled.
     */
    private int i_id = 0;
    /**
     * Id picked in the second classification picker; 0 means none. The tv_gongzhong screen cannot
     * be opened until it is set.
     */
    private int ct_id = 0;
    /**
     * Comma-joined ids returned by the job-type screen or taken from a template. It is sent as
     * "jt_id", and an empty value keeps submit disabled.
     */
    private String jt_ids = "";
    @BindView(R.id.ed_zhiwei)
    EditText ed_zhiwei;
    @BindView(R.id.ed_xuqiu)
    EditText ed_xuqiu;
    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    /**
     * Nothing on this screen changes this value, so every submitted order carries rest_type 2.
     */
    int rest_type = 2;//公司固定休息时间
    @BindView(R.id.img_zhiwei_clear)
    ImageView img_zhiwei_clear;
    @BindView(R.id.img_xuqiu_clear)
    ImageView img_xuqiu_clear;
    /**
     * Rest periods, either returned by the rest-time screen (result code 1001) or taken from a
     * template. They are sent unchanged as "rest_time".
     */
    List<String> rest_time = new ArrayList<>();
    /**
     * Cached options for the two pickers. onSuccess appends a trailing "自定义" entry with id 0 to
     * each; both lists stay null until their first response.
     */
    private List<Lable> list1;
    private List<Lable> list2;
    @BindView(R.id.tv_xingzhi)
    TextView tv_xingzhi;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Work address whose id is sent as address_id. It can come from the order config, a template,
     * or an EventBus address event.
     */
    private CompanyBaseBean companyBaseBean;

    private OrderConfigBean orderConfigBean;
    private int gender = 0;//0男女不限 1只限男 2只限女
    private int minAge = 18;
    private int maxAge = 50;
    /**
     * Mirrors the agreement checkbox; checkInputInfo reads it only when tranfer_state is 1.
     */
    private boolean isEnable;
    private int timeType = 1;//1固定时间 2不固定时间
    /**
     * Set only when the user taps tv_leixing before list2 has loaded, so the company_type reply
     * opens the picker. Replies triggered by an i_id change just refresh list2 silently.
     */
    private boolean is_click = false;//是否点击了企业类型

    private CustomBottomDialog dialog;
    /**
     * Text views inside the low-price popup. They are found once, when the popup is first built.
     */
    private TextView tv_tip_content, tv_money;
    private SmartPopupWindow popupWindow;
    /**
     * Hold the confirmed date range. They are written only when the end-date picker is confirmed,
     * and read by getWorkDate.
     */
    private String startDate, stopDate;
    /**
     * Which picker was shown last (1 or 2). The custom-entry dialog uses it for its title, and the
     * tv_ok branch uses it to choose industry_add or company_add.
     */
    private int select_type;
    /**
     * Reference price from the presenter. While it is null, commit skips the price comparison and
     * submits directly.
     */
    private ReferencePrice bean;

    @Override
    protected int layoutId() {
        return R.layout.activity_orderfast;
    }

    @Override
    protected String initTitleContent() {
        return "快速发单";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        // Reads the transfer settings from the application-wide config loaded elsewhere.
        AppConfigBean.TransferBean transfer = MainApplication.getInstance().getConfig().getTransfer();
        tranfer_state = transfer.getTransfer();
        // When both the transfer flag and getBoss_order are 1, the form is not used: another
        // screen opens with argument 4 and this one finishes. The return stops the rest of the
        // view setup from running.
        if (tranfer_state == 1 && transfer.getBoss_order() == 1) {
            IntentManager.intentToServiceUpdateActivity(4);
            finish();
            return;
        }
        ll_agreement.setVisibility(tranfer_state == 1 ? View.VISIBLE : View.GONE);
        initXieyi();
        mTitleBar.setRightButtonText("发单模版");
        mTitleBar.setOnRightButtonClickListener(() -> IntentManager.intentToOrderModelListActivity());
        // Money gets a MaxValueInputDoubleFilter built with 100 and 2, and headcount a
        // MaxValueInputIntFilter built with 9999. Each replaces any filters already on its field.
        et_money.setFilters(new InputFilter[]{new MaxValueInputDoubleFilter(100, 2)});
        et_num.setFilters(new InputFilter[]{new MaxValueInputIntFilter(9999)});
        OrderFastPresenter presenter = getPresenter();
        // The MID and AID intent extras default to 0. The "ORDER_CONFIG" reply supplies the
        // default address and a template, which are applied through setModelData.
        presenter.getOrderConfig(getIntent().getIntExtra("MID", 0), getIntent().getIntExtra("AID", 0));

        // The multi-line fields sit inside a scrolling parent. On each touch the field asks the
        // parent not to intercept, so it can scroll its own text, and releases that on ACTION_UP.
        // Returning false lets the EditText still handle the event normally.
        ed_zhiwei.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        ed_xuqiu.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Shows the matching clear icon only while the field has text. The icon's click empties
        // the field, which hides the icon again.
        ed_zhiwei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = ed_zhiwei.getText().toString();
                img_zhiwei_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ed_xuqiu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = ed_xuqiu.getText().toString();
                img_xuqiu_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Builds the agreement sentence with three clickable spans. Each span opens a web page titled
     * from its label, with the address taken from a string resource, and updateDrawState turns off
     * the default link underline.
     */
    private void initXieyi() {
        SpanUtils.with(tv_agreement)
                .append("我已阅读并同意")
                .setForegroundColor(getResources().getColor(R.color.text_color_999999))
                .append("《用户信息共享说明与授权》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        IntentManager.intentToWebView("用户信息共享说明与授权", ResourceUtil.getString(R.string.ryz_share_auth));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }).setForegroundColor(getResources().getColor(R.color.text_color_2163FE))
                .append("《星工坊用户服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        IntentManager.intentToWebView("用户服务协议", ResourceUtil.getString(R.string.ryz_service));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }).setForegroundColor(getResources().getColor(R.color.text_color_2163FE))
                .append("《星工坊隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        IntentManager.intentToWebView("隐私政策", ResourceUtil.getString(R.string.ryz_project));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }).setForegroundColor(getResources().getColor(R.color.text_color_2163FE))
                .create();

        // Swaps the checkbox background drawable, stores the state in isEnable, and re-checks the
        // submit button.
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mCheckBox.setBackground(getResources().getDrawable(isChecked ? R.mipmap.ic_select : R.mipmap.ic_select_no));
            isEnable = isChecked;
            checkInputInfo();
        });
    }

    /**
     * One handler serves the ButterKnife-bound views and also the custom-entry dialog buttons
     * (tv_ok, tv_clear, tv_cancle) and the price popup buttons (v_ok, v_cancel), which register
     * this activity as their listener in code.
     */
    @Override
    @OnClick({R.id.tv_date, R.id.tv_insure_name, R.id.tv_xiuxitime, R.id.tv_gongzhong,
            R.id.btn_save_use, R.id.tv_time, R.id.tv_xingzhi, R.id.tv_leixing, R.id.img_zhiwei_clear, R.id.img_xuqiu_clear
            , R.id.tv_age, R.id.tv_gender, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes the dialog and sends the trimmed text to the presenter, with select_type
            // choosing the call. Any other select_type sends nothing. The reply comes back as
            // "industry_add" or "company_add" in onSuccess.
            case R.id.tv_ok:
                dialog.dismiss();
                String content = ed_content.getText().toString().trim();
                switch (select_type) {
                    case 1://行业性质
                        getPresenter().industry_add(content);
                        break;
                    case 2://服务类型
                        getPresenter().company_add(i_id, content);
                        break;
                }
                break;
            case R.id.tv_clear:
                ed_content.setText("");
                break;
            case R.id.tv_cancle:
                dialog.dismiss();
                break;
            case R.id.tv_insure_name:
                IntentManager.intentToWebView("保障须知", ResourceUtil.getString(R.string.insurance_agreement));
                break;
            case R.id.btn_save_use:
                commit();
                break;
            case R.id.tv_xiuxitime: //设置时间段
                // The rest-period screen is given the first shift's time string, and times is
                // empty until a shift has been picked.
                if (times.size() == 0) {
                    ToastUtil.show("请先设置上下班打卡时间！");
                } else {
                    IntentManager.intentToSettingXiuXiTimeActivity(this, times.get(0).getTimeStr());
                }
                break;
            case R.id.tv_gongzhong: //工种
                // Passes i_id, ct_id, 0 and the current jt_ids so the job-type screen can
                // preselect. Its result comes back with request code 1201.
                if (ct_id == 0) {
                    ToastUtil.show("请先选择企业类型");
                } else {
                    IntentManager.intentToCheckZhiye2Activity(this, i_id, ct_id, 0, jt_ids);
                }
                break;
            case R.id.tv_xingzhi:
                // When list1 is not loaded yet, it is requested instead. The "industry_label"
                // reply opens the picker itself, so one tap is enough either way.
                if (list1 != null) {
                    selectXingzhi("企业性质", list1, 1);
                } else {
                    getPresenter().industry_label();
                }
                break;
            case R.id.tv_leixing:
                if (i_id == 0) {
                    ToastUtil.show("请先选择企业性质");
                } else {
                    // Same lazy load as above, but is_click marks that the company_type reply
                    // should open the picker.
                    if (list2 != null) {
                        selectXingzhi("企业类型", list2, 2);
                    } else {
                        is_click = true;
                        getPresenter().company_type(i_id);
                    }
                }
                break;
            case R.id.tv_date://上班日期
                showStartDatePicker();
                break;
            case R.id.tv_time://上班时间
                showTimePicker();
                break;
            case R.id.img_zhiwei_clear:
                ed_zhiwei.setText("");
                break;
            case R.id.img_xuqiu_clear:
                ed_xuqiu.setText("");
                break;
            case R.id.tv_gender:
                ActionSheetPanel panel = new ActionSheetPanel(this);
                panel.setTitleText("请选择员工性别要求");
                //设置自选项弹出框的标签
                panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("0", "男女不限"));
                panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "只限男"));
                panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "只限女"));
                panel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
                    @Override
                    public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem actionSheetItem) {
                        // The sheet item ids "0", "1" and "2" parse straight into the gender code
                        // sent with the order.
                        gender = Integer.valueOf(actionSheetItem.getId());
                        tv_gender.setText(actionSheetItem.getTitle());
                        checkInputInfo();
                    }
                });
                panel.showPanel();
                break;
            case R.id.tv_age:
                new AgePickerDialog(this).setOnAgeChangedListener(new AgePickerDialog.OnAgeChangedListener() {
                    @Override
                    public void onAgeChanged(int minAge1, int maxAge1) {
                        // Orders the two picked values so that minAge is never above maxAge. For
                        // example, a pick of 40 and 25 gives minAge 25, maxAge 40 and the text
                        // "25~40".
                        minAge = minAge1 > maxAge1 ? maxAge1 : minAge1;//取最小的
                        maxAge = minAge1 > maxAge1 ? minAge1 : maxAge1;//取最大的
                        tv_age.setText(String.format("%d~%d", minAge, maxAge));
                        checkInputInfo();
                    }
                }).builder().show();
                break;
            case R.id.tv_address:
                // Passes the current address id, or 0 when no address is set. The selection comes
                // back through the "EVENT_KEY_CHOOSE_COMPANY" event.
                IntentManager.intentToCompanyListActivity(companyBaseBean != null ? companyBaseBean.getId() : 0);
                break;
            // The user accepts the price shown in the popup. The order is submitted without the
            // price check, the popup is closed, and window dimming goes from 0.3 back to 1.
            case R.id.v_ok:
                orderCommit();
                popupWindow.dismiss();
                backgroundAlpha(1);
                break;
            case R.id.v_cancel:
                popupWindow.dismiss();
                backgroundAlpha(1);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the money text as a double and compares it with the reference price. For example,
     * "20" against a reference of 25.0 shows the popup with "25.0" instead of submitting; the
     * popup's v_ok then calls orderCommit directly.
     */
    private void commit() {
        if (bean != null && Double.valueOf(et_money.getText().toString()) < bean.getReference_price()) {
            showPriceTipDialog(et_money.getText().toString(), bean.getReference_price() + "");
            return;
        }
        orderCommit();
    }

    private void orderCommit() {
        // Headcount is parsed as a double and checked before any parameters are built.
        if (Double.valueOf(et_num.getText().toString()) > 10000) {
            ToastUtil.show("招聘人数不得高于10000");
            return;
        }
        // The parameter map goes to the presenter as is; 20 is only the initial capacity.
        Map<String, Object> params = new HashMap<>(20);
        params.put("type", 1);//快速发单默认所见即所得
        params.put("address_id", companyBaseBean.getId());//工作地址
        params.put("title", "");
        params.put("gender", gender);
        params.put("age_s", minAge);
        params.put("age_e", maxAge);
        params.put("number", et_num.getText().toString());//招聘人数
        params.put("price", et_money.getText().toString());
        params.put("payment_type", 1);//结算方式 1日结 2周结 3月结 4完工
        params.put("work_date", getWorkDate());//工作日期 可以有多个日期
        params.put("time_type", timeType);//工作时间类型 1 固定时间 2不固定时间
        // need_insurance is present only for fixed-time orders, so an order with timeType 2 has no
        // such key.
        if (timeType == 1) {
            params.put("need_insurance", "1");//是否需要第三方保险
        }
        params.put("contents", ed_zhiwei.getText().toString().trim());
        //timeType=1时work_time为标准的开始结束时间段，timeType=2时work_time只有第一个有效，为默认时间段。每天开始打卡时间默认为开始时间最晚半小时，下班时间默认为开始时间最早半小时
        params.put("work_time", getWorkTime());//工作时间。
        params.put("rest_type", rest_type);//休息时间类型 1自定义休息时间 2公司固定休息时间 3按时计薪 4免卡 5不定时休息
        params.put("rest_time", rest_time);//rest_type=1时，必传自定义的休息时间段，不能超过开始结束时间的范围
        params.put("i_id", i_id);//行业类型
        params.put("ct_id", ct_id);//公司类型
        params.put("jt_id", jt_ids);//工种jt_id。多个用,拼接
        params.put("other_contents", ed_xuqiu.getText().toString().trim());//其他备注
        // The reply key is "ORDER_COMMIT", and its value carries the new order id.
        OrderFastPresenter presenter = getPresenter();
        presenter.commitOrder(params);
    }

    /**
     * The popup is inflated once and reused, and later calls only refresh its two texts. It is
     * created with focus and outside touches turned off, and in this code it is closed only by the
     * v_ok and v_cancel branches.
     */
    private void showPriceTipDialog(String money, String priceStr) {
        if (popupWindow == null) {
            ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_price_tolow_tip, null);
            tv_money = viewGroup.findViewById(R.id.tv_money);
            tv_tip_content = viewGroup.findViewById(R.id.tv_tip_content);
            (viewGroup.findViewById(R.id.v_ok)).setOnClickListener(this);
            (viewGroup.findViewById(R.id.v_cancel)).setOnClickListener(this);
            popupWindow = SmartPopupWindow.Builder.build(this, viewGroup).createPopupWindow();
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
        }
        tv_money.setText(money);
        tv_tip_content.setText("您的订单价格低于此时其他企业均价：" + priceStr + "元/小时，调整价格有助于增加匹配率哦！");
        // Shows and dims only when the popup is not already visible, so repeated commits do not
        // stack another showing.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtAnchorView(findViewById(R.id.ll_gongzhong), 2, 3);
            backgroundAlpha(0.3f);
        }
    }

    /**
     * Dims the whole activity window by setting the window's alpha attribute: 0.3 while the price
     * popup is open, and 1 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shows a wheel picker with the names in list order. The callback's first index points back
     * into the same list, and select_type is recorded before the picker opens.
     */
    private void selectXingzhi(String title, List<Lable> list, int type) {
        if (list == null) return;
        List<String> optionsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            optionsList.add(list.get(i).getName());
        }
        select_type = type;
        OptionsPickerView mOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            Lable labels = list.get(options1);
            String labelStr = labels.getName();
            // Matching is by name, so any entry named "自定义" opens the custom-entry dialog instead
            // of being selected.
            if (labelStr.equals("自定义")) {
                showAddOptionDialog();
            } else {
                switch (type) {
                    case 1://行业性质
                        // Changes only when a different id is picked. A new first-level id clears
                        // ct_id, jt_ids and their labels, then fetches the second-level list for
                        // the new i_id.
                        if (labels.getId() != i_id) {
                            i_id = labels.getId();
                            tv_xingzhi.setText(labelStr);
                            //重置信息
                            ct_id = 0;
                            tv_leixing.setText("");
                            jt_ids = "";
                            tv_gongzhong.setText("");
                            //更新服务类型
                            OrderFastPresenter presenter = getPresenter();
                            // The reply refreshes list2 without opening a picker unless is_click
                            // is still set from an earlier tap.
                            presenter.company_type(i_id);
                        }
                        break;
                    case 2:
                        // A new second-level id clears only the job types, because their selection
                        // screen depends on ct_id.
                        if (labels.getId() != ct_id) {
                            ct_id = labels.getId();
                            tv_leixing.setText(labelStr);
                            //重置工种
                            jt_ids = "";
                            tv_gongzhong.setText("");
                        }
                        break;
                }
                // Runs after any non-custom pick, even when the id did not change.
                checkInputInfo();
            }
        }).setDividerType(WheelView.DividerType.WRAP).setLineSpacingMultiplier(2f).setItemVisibleCount(8).build();
        mOptions.setTitleText(title);
        mOptions.setPicker(optionsList);
        mOptions.show();
    }

    /**
     * ButterKnife hook for the four text fields. Every edit re-checks whether submit is allowed.
     */
    @OnTextChanged({R.id.et_money, R.id.et_num, R.id.ed_zhiwei, R.id.ed_xuqiu})
    void afterTextChanged(Editable s) {
        checkInputInfo();
    }

    /**
     * Requires money, headcount, date and time texts plus i_id, ct_id and jt_ids; gender, age,
     * address and the description fields are not checked here. With tranfer_state 1, the agreement
     * checkbox must also be ticked.
     */
    private void checkInputInfo() {
        String money = et_money.getText().toString().trim();
        String num = et_num.getText().toString().trim();
        String date = tv_date.getText().toString().trim();
        String time = tv_time.getText().toString().trim();
        if (TextUtils.isEmpty(money)
                || TextUtils.isEmpty(num)
                || i_id == 0
                || ct_id == 0
                || TextUtils.isEmpty(jt_ids)
                || TextUtils.isEmpty(date)
                || TextUtils.isEmpty(time)) {
            btn_save_use.setEnabled(false);
        } else {
            if (tranfer_state == 1) {
                btn_save_use.setEnabled(isEnable);
            } else {
                btn_save_use.setEnabled(true);
            }
        }
    }

    /**
     * The bottom dialog is built once and reused. Its title is set again on every show from
     * select_type, so the same dialog serves both pickers.
     */
    private void showAddOptionDialog() {
        if (dialog == null) {
            View contentview = View.inflate(context, R.layout.dialog_add_zhiye, null);
            dialog = new CustomBottomDialog(context, contentview);
            contentview.findViewById(R.id.tv_clear).setOnClickListener(this);
            contentview.findViewById(R.id.tv_cancle).setOnClickListener(this);
            contentview.findViewById(R.id.tv_ok).setOnClickListener(this);
            tv_title = contentview.findViewById(R.id.tv_title);
            ed_content = contentview.findViewById(R.id.ed_content);
            tv_ok = contentview.findViewById(R.id.tv_ok);
            tv_ok.setText("完成");
        }
        tv_title.setText(select_type == 1 ? "自定义行业性质" : "自定义企业类型");
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1201 is the job-type screen. After storing ids and names, it asks for the
        // reference price for the current i_id, ct_id and jt_ids; the reply is stored in bean.
        if (requestCode == 1201 && data != null) {
            jt_ids = data.getStringExtra("jt_ids");
            String jt_names = data.getStringExtra("jt_names");
            tv_gongzhong.setText(jt_names);
            checkInputInfo();
            getPresenter().reference_price(i_id, ct_id, jt_ids);
        } else if (resultCode == 1001 && data != null) {
            List<String> times = data.getStringArrayListExtra("rest_timelist");
            rest_time = times;
            // Puts each period on its own line as "休息时间段N：period", with no line break after the
            // last one. For example, two periods give lines numbered 1 and 2.
            SpanUtils spanUtils = SpanUtils.with(tv_xiuxitime);
            for (int i = 0; i < times.size(); i++) {
                if (i == times.size() - 1) {
                    spanUtils.append("休息时间段" + (i + 1) + "：" + times.get(i));
                } else {
                    spanUtils.appendLine("休息时间段" + (i + 1) + "：" + times.get(i));
                }
            }
            spanUtils.create();
        }
    }

    /**
     * Dispatches presenter replies by key, and the type of obj depends on that key. The casts are
     * unchecked.
     */
    @Override
    public void onSuccess(String key, Object obj) {
        if (key.equals("industry_label")) {
            // Adds the custom entry with id 0 at the end of the list. The picker opens
            // immediately, because this request is sent only from a tap on tv_xingzhi.
            list1 = (List<Lable>) obj;
            Lable lable = new Lable();
            lable.setId(0);
            lable.setName("自定义");
            list1.add(lable);
            selectXingzhi("企业性质", list1, 1);
        } else if (key.equals("ORDER_CONFIG")) {
            orderConfigBean = (OrderConfigBean) obj;
            companyBaseBean = orderConfigBean.getAddress();
            setModelData(orderConfigBean.getMission());
        } else if (key.equals("ORDER_COMMIT")) {
            ToastUtil.show("订单创建成功");
            // The id is parsed through Double, so "123" and "123.0" both give 123. After opening
            // the order detail screen with mode 1, this activity finishes.
            IntentManager.intentToOrderInfoActivity(Double.valueOf(obj.toString()).intValue(), 1);
            finish();
        } else if (key.equals("reference_price")) {
            bean = (ReferencePrice) obj;
        } else if (key.equals("company_type")) {
            CompanyType type = (CompanyType) obj;
            // Replaces the cached second-level list and appends the custom entry. This reply also
            // arrives after every i_id change, not only after taps.
            list2 = type.getList();
            Lable lable = new Lable();
            lable.setId(0);
            lable.setName("自定义");
            list2.add(lable);

            if (is_click) {
                selectXingzhi("企业类型", list2, 2);
                is_click = false;
            }
        } else if (key.equals("industry_add")) {
            // Clears the dialog input so it opens empty next time. Mode 1 means an existing entry
            // matched and is selected; a new one is inserted at the front of list1. Either way the
            // lower levels are reset, as in the picker.
            ed_content.setText("");
            Lable lable = (Lable) obj;
            int mode = lable.getMode();//0新建 1存在
            ToastUtil.showCenter(mode == 1 ? "该行业已存在，已为您自动选择" : "添加成功");
            if (mode != 1) {
                list1.add(0, lable);
            }
            i_id = lable.getId();
            tv_xingzhi.setText(lable.getName());
            //更新服务类型
            getPresenter().company_type(i_id);
            //重置信息
            ct_id = 0;
            tv_leixing.setText("");
            jt_ids = "";
            tv_gongzhong.setText("");
            checkInputInfo();
        } else if (key.equals("company_add")) {
            // Same handling as industry_add, one level down: a new entry goes to the front of
            // list2, and only the job types are reset.
            ed_content.setText("");
            Lable lable = (Lable) obj;
            int mode = lable.getMode();//0新建 1存在
            ToastUtil.showCenter(mode == 1 ? "该类型企业已存在，已为您自动选择" : "添加成功");
            if (mode != 1) {
                list2.add(0, lable);
            }
            ct_id = lable.getId();
            tv_leixing.setText(lable.getName());
            //重置工种
            jt_ids = "";
            tv_gongzhong.setText("");
            checkInputInfo();
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void onFailure(String key, int code, String msg) {
        // Any failed request only shows the server message; no field is reset.
        ToastUtil.show(msg);
    }

    /**
     * Hold the dates while the two pickers are open. They are copied to startDate and stopDate
     * only on the final confirmation, and stopDateTemp changes only when the end picker reports a
     * date change.
     */
    String startDateTemp;
    String stopDateTemp = "";

    /**
     * The start picker's date change immediately opens the end picker at the same date. The date
     * is formatted zero-padded, so month 3 and day 7 become "03" and "07" in yyyy-MM-dd.
     */
    public void showStartDatePicker() {
        new DatePickerDialog(this).setCancleText("取消").setComfirmText("下一步")
                .setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(int year, int month, int day) {
                        startDateTemp = year + "-" + (month >= 10 ? "" : "0") + month + "-" + (day >= 10 ? "" : "0") + day;
                        showStopDatePicker(year, month, day);
                    }

                    @Override
                    public void onCancle() {
                    }

                    @Override
                    public void onComfirm() {

                    }
                }).builder().show();
    }

    /**
     * The end picker starts at the chosen start date. Its "上一步" cancel reopens the start picker,
     * and its confirm parses both strings with the yyyy-MM-dd pattern before updating tv_date.
     */
    public void showStopDatePicker(int y, int m, int d) {
        new DatePickerDialog(this, y, m, d).setTitleText("请选择上班结束日期")
                .setComfirmText("完成").setCancleText("上一步")
                .setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(int year, int month, int day) {
                        stopDateTemp = year + "-" + (month >= 10 ? "" : "0") + month + "-" + (day >= 10 ? "" : "0") + day;
                    }

                    @Override
                    public void onCancle() {
                        showStartDatePicker();
                    }

                    @Override
                    public void onComfirm() {
                        Long start = TimeFormat.getLongFromStr(startDateTemp, "yyyy-MM-dd");
                        Long stop = TimeFormat.getLongFromStr(stopDateTemp, "yyyy-MM-dd");
                        if (Math.abs(start - stop) % 30 * 60 * 1000 != 0) {
                            ToastUtils.setGravity(Gravity.TOP, 0, 80);
                            ToastUtil.show("请将上班时间段设置为0.5小时的整数倍");
                        } else {
                            startDate = startDateTemp;
                            stopDate = stopDateTemp;
                            // tv_date shows the range as "start~stop", and checkInputInfo only
                            // needs that text to be non-empty.
                            tv_date.setText(startDate + "~" + stopDate);
                            checkInputInfo();
                        }
                    }
                }).builder().show();
    }

    /**
     * Chosen shifts. The list is cleared before each time picker opens; its first entry goes to
     * the rest-period screen, and all entries are sent as work_time in order.
     */
    private List<TimeChooseBean> times = new ArrayList<>();

    /**
     * Hands the cleared list to the dialog. Each pick shows that shift's time string in tv_time
     * and re-checks the submit button.
     */
    private void showTimePicker() {
        times.clear();
        new TimePickerDialog(this).setTimes(times).setOnTimeChangedListener(new TimePickerDialog.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimeChooseBean bean) {
                if (times.size() != 0) {
                    //寻找要插入的位置
                    int position = -1;
                    for (int i = 0; i < times.size(); i++) {
                        if (times.get(i).getMinTime() >= bean.getMinTime()) {
                            position = i;
                            break;
                        }
                    }
                    times.clear();
                    times.add(position == -1 ? times.size() : position, bean);
                } else {
                    times.add(bean);
                }
                tv_time.setText(bean.getTimeStr());
                checkInputInfo();
            }
        }).builder().show();
    }

    /**
     * Inflates a text view whose click reopens the time picker.
     */
    private View getAddButton() {
        TextView add = (TextView) getLayoutInflater().inflate(R.layout.layout_flow_time_add, null);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });
        return add;
    }

    /**
     * Acts on ACTION_DOWN and returns true, consuming the touch so the checkbox's own toggle never
     * runs. The two checkboxes therefore behave like a pair of radio buttons whose state is set in
     * code.
     */
    @OnTouch(R.id.cb_irregular)
    boolean onIrregularTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setIrregular();
        }
        return true;
    }

    @OnTouch(R.id.cb_regular)
    boolean onRegularTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setRegular();
        }
        return true;
    }

    private LinearLayout.LayoutParams layoutParams;

    /**
     * Fixed time: the insurance row is shown, and timeType 1 makes orderCommit send
     * need_insurance.
     */
    private void setRegular() {
        rl_insure_info.setVisibility(View.VISIBLE);
        cb_irregular.setChecked(false);
        cb_regular.setChecked(true);
        timeType = 1;
        tv_time_tip.setText("固定时间：必须按照企业设置的时间段进行上下半打卡，此方式将为接单用户提供用工保障，建议您勾选此项");
    }

    /**
     * Flexible time: the insurance row is hidden, and timeType 2 leaves need_insurance out of the
     * request.
     */
    private void setIrregular() {
        rl_insure_info.setVisibility(View.GONE);
        cb_irregular.setChecked(true);
        cb_regular.setChecked(false);
        timeType = 2;
        tv_time_tip.setText("不固定时间：在企业设置的时间段内可随时打上下班卡，工资按半小时计算，此方式不为接单用户提供用工保障，建议您勾选“固定时间”");
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        if (event.key.equals("EVENT_KEY_CHOOSE_COMPANY")) {//选择地址
            // The event replaces the address whenever it carries an object. It also applies when
            // no address is set yet; a null is then stored and setAddressData returns early.
            if (companyBaseBean == null || event.object != null) {
                companyBaseBean = (CompanyBaseBean) event.object;
                setAddressData();
            }
        } else if (event.key.equals("ORDER_MODEL")) {
            // A template chosen from the template list fills the form through the same path as the
            // default config.
            setModelData((OrderModelBean) event.object);
        }
    }

    /**
     * Shows location_address, a dash, then province, city, area and street joined without
     * separators.
     */
    private void setAddressData() {
        if (companyBaseBean == null) return;
        String address = companyBaseBean.getLocation_address() + "-" + companyBaseBean.getProvince()
                + companyBaseBean.getCity() + companyBaseBean.getArea() + companyBaseBean.getAddress();
        tv_address.setText(address);
    }

    /**
     * A template id of 0 means no template, and only the address is shown. Otherwise a template
     * address is used only when none is set yet, so an address already chosen is kept.
     */
    private void setModelData(OrderModelBean bean) {
        if (bean.getId() == 0) {
            setAddressData();
            return;
        }

        if (companyBaseBean == null) {
            companyBaseBean = bean.getAddress();
        }
        setAddressData();

        gender = bean.getGender_int();//0男女不限 1只限男 2只限女
        tv_gender.setText(bean.getGender());

        tv_xingzhi.setText(bean.getI_name());
        i_id = bean.getI_id();
        tv_leixing.setText(bean.getCt_name());
        ct_id = bean.getCt_id();
        tv_gongzhong.setText(bean.getJt_name());
        // The job-type id is converted to text by concatenation. The reference price is then
        // requested for the template's classification.
        jt_ids = bean.getJt_id() + "";
        getPresenter().reference_price(i_id, ct_id, jt_ids);
        minAge = bean.getAge_s();
        maxAge = bean.getAge_e();
        tv_age.setText(String.format("%d~%d", minAge, maxAge));
        // Template dates are not reused, so submit stays disabled until new dates are picked.
        tv_date.setText("");
        times.clear();
        // Only the first work_time entry becomes a shift, and it is skipped when it equals "~".
        if (ListUtils.isNotEmpty(bean.getWork_time()) && bean.getWork_time().size() > 0) {
            String s = bean.getWork_time().get(0);
            if (!s.equals("~")) {
                times.add(new TimeChooseBean(s));
            }
        }
        String wrok_times = ListUtils.isNotEmpty(bean.getWork_time()) ? bean.getWork_time().get(0) : "";
        tv_time.setText(wrok_times);
        ed_zhiwei.setText(bean.getContents());
        ed_xuqiu.setText(bean.getOther_contents());
        et_num.setText(String.valueOf(bean.getNumber()));
        et_money.setText(String.valueOf(bean.getPrice()));
        // Any other time type leaves the current checkbox state unchanged.
        switch (bean.getTime_type_int()) {
            case 1://固定时间
                setRegular();
                break;
            case 2://不固定时间
                setIrregular();
                break;
        }
        List<String> rest_time_list = bean.getRest_time_list();
        // A non-empty list replaces rest_time and the text starts with a heading line. An empty
        // list clears both the periods and the text.
        if (rest_time_list.size() != 0) {
            rest_time = rest_time_list;
            SpanUtils spanUtils = SpanUtils.with(tv_xiuxitime).appendLine("固定时间段休息");
            for (int i = 0; i < rest_time_list.size(); i++) {
                if (i == rest_time_list.size() - 1) {
                    spanUtils.append("休息时间段" + (i + 1) + "：" + rest_time_list.get(i));
                } else {
                    spanUtils.appendLine("休息时间段" + (i + 1) + "：" + rest_time_list.get(i));
                }
            }
            spanUtils.create();
        } else {
            rest_time.clear();
            tv_xiuxitime.setText("");
        }
        checkInputInfo();
    }

    /**
     * Returns [startDate], or [startDate, stopDate] when stopDate is non-empty.
     */
    public List<String> getWorkDate() {
        List<String> working_date = new ArrayList<>();
        working_date.add(startDate);
        if (!TextUtils.isEmpty(stopDate)){
            working_date.add(stopDate);
        }
        return working_date;
    }

    /**
     * Maps each chosen shift, in list order, to its display time string.
     */
    public List<String> getWorkTime(){
        List<String> working_date = new ArrayList<>();
        for (TimeChooseBean bean : times) {
            working_date.add(bean.getTimeStr());
        }
        return working_date;
    }
}
