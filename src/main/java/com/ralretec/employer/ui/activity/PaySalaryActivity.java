/*
 * Shows one employee's punch records and settlement for an order. The employer can deduct wages,
 * dismiss the employee, or just view a past settlement. initView reads the order id, user id,
 * edit/view state, type and money-hiding flag from the launching Intent, then asks the presenter
 * for settlement info. The SETTLEMENT_INFO success callback stores the bean and calls initData,
 * which may rewrite type, sets up the widgets for type and state, and fills in the figures. In
 * edit state, the text watchers keep buckleMoney and actualMoney in step with the money field, and
 * commit validates them, confirms, and sends the buckle or dismiss request, whose success posts a
 * refresh event and closes the screen.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.EmployeeSignBean;
import com.ralretec.employer.bean.PaySalaryBean;
import com.ralretec.employer.presenter.PaySalaryPresenter;
import com.ralretec.employer.ui.adapter.EmployeeSignAdapter;
import com.ralretec.employer.ui.fragment.GUideFragment;
import com.ralretec.employer.util.Arith;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.editorfilter.NumberInputFilter;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomBalanceNotifyDialog;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.text.MessageFormat;
import java.util.List;

/**
 * Reached through this router path; callers pass ORDER_ID, USER_ID, STATUS, TYPE and isHideMoney
 * as Intent extras, which initView reads.
 */
@Route(path = "/app/PAY_SALARY")
public class PaySalaryActivity extends BaseYsbActivity<PaySalaryPresenter> {
    @BindView(R.id.tv_employee_name)
    TextView tv_employee_name;
    @BindView(R.id.tv_employee_gender)
    TextView tv_employee_gender;
    @BindView(R.id.tv_employee_age)
    TextView tv_employee_age;
    @BindView(R.id.rv_on_duty)
    RecyclerView rv_on_duty;
    @BindView(R.id.rv_off_duty)
    RecyclerView rv_off_duty;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;
    @BindView(R.id.tv_reduce_money)
    TextView tv_reduce_money;
    @BindView(R.id.tv_actual_money)
    TextView tv_actual_money;
    @BindView(R.id.group_buckle)
    Group group_buckle;
    @BindView(R.id.btn_commit)
    TextView btn_commit;

    /**
     * Values for the STATUS extra: STATE_EDIT enables the reason and amount inputs and keeps the
     * commit button, while STATE_NORMAL disables both inputs and hides the button.
     */
    public static final int STATE_EDIT = 1;
    public static final int STATE_NORMAL = 2;

    /**
     * Values for the TYPE extra; TYPE_REDUCE makes commit send the buckle request, any other type
     * sends the dismiss request, and TYPE_NORMAL hides the amount input.
     */
    public static final String TYPE_REDUCE = "buckle"; // 扣工资
    public static final String TYPE_FIRE = "dismiss"; // 解雇
    public static final String TYPE_NORMAL = "normal"; //正常结算

    /**
     * Overwritten in initView, where a missing STATUS extra gives STATE_NORMAL rather than this
     * initial STATE_EDIT.
     */
    private int state = 1; // 界面状态
    /**
     * Replaced by the TYPE extra in initView, and for a normal settlement that carries a deduction
     * remark, rewritten in initData before any view setup reads it.
     */
    private String type = TYPE_FIRE; // 结算状态

    /**
     * Null until the SETTLEMENT_INFO request succeeds; onClick returns early while it is null, so
     * neither the call dialog nor commit reacts before the data loads.
     */
    private PaySalaryBean bean; // 结算详情
    /**
     * actualMoney is recomputed by setActualMoney from the punch salary and a deduction;
     * buckleMoney follows the money field in edit state and is the amount commit sends.
     */
    private double actualMoney = 0; // 实得工资
    private double buckleMoney = 0; // 扣的工资

    private int oid; // 订单id
    private int uid; // 用户id

    /**
     * Set from the isHideMoney extra; only the TYPE_FIRE branch of initView reads it, to hide the
     * amount input and its unit.
     */
    boolean isHideMoney=false;

    @Override
    protected int layoutId() {
        return R.layout.activity_pay_salary;
    }

    @Override
    protected String initTitleContent() {
        return "";
    }

    @Override
    public void initRootStatus() {


        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.3f).init();// 沉浸式

    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_container) {
        Intent intent = getIntent();
        oid = intent.getIntExtra("ORDER_ID", 0);
        uid = intent.getIntExtra("USER_ID", 0);
        state = intent.getIntExtra("STATUS", STATE_NORMAL); // 默认非编辑状态
        type = intent.getStringExtra("TYPE");
        isHideMoney=intent.getBooleanExtra("isHideMoney",false);

        // The whole screen is filled in from this request's SETTLEMENT_INFO response; until it
        // arrives the views stay empty.
        getPresenter().settlementInfo(oid, uid);
    }

    @Override
    public void onSuccess(String tag, Object object) {
        super.onSuccess(tag, object);

        // Dispatches on the tag of the request that succeeded.
        switch (tag) {
            case "SETTLEMENT_INFO": { // 获取结算详情
                bean = (PaySalaryBean) object;
                // A null result leaves bean null, so the screen stays blank and clicks are
                // ignored.
                if (bean != null) {
                    initData();
                }
                break;
            }
            case "SETTLEMENT_DISMISS": // 解雇
            case "SETTLEMENT_BUCKLE": // 扣工资
                // Both commit requests end here; the wording follows type, so anything other than
                // TYPE_REDUCE is reported as a dismissal.
                ToastUtil.show((type.equals(TYPE_REDUCE) ? "扣除工资" : "解雇") + "成功");
                // Lets other screens reload the employee list before this one closes.
                EventBusManager.post("REFRESH_EMPLOYEE_LIST");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String tag, int errorNo, String strMsg) {
        super.onFailure(tag, errorNo, strMsg);

        // Shows the failure message for every request, including the initial info load.
        ToastUtil.show(strMsg);
    }

    @OnClick({R.id.btn_commit, R.id.iv_phone_call})
    void onClick(View view) {
        if (bean == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_phone_call: // 拨打电话
                // The dialog shows name, uid and mobile; only confirming dials, using the bean's
                // mobile number.
                new CustomCommonDialog(this).setContent(bean.getReal_name() + "(" + bean.getUid() + ")\n" + bean.getMobile())
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                IntentManager.intentToCallPhone(PaySalaryActivity.this, bean.getMobile());
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                break;

            case R.id.btn_commit: // 提交
                // Checks run in order: deduction not negative, not above Arith.mul of punch
                // duration and price, reason not empty; the first failure shows a toast and stops.
                // With duration 8 and price 20 the cap is 160, so 160 passes and 160.5 is
                // rejected.
                if (buckleMoney < 0) {
                    ToastUtil.show("扣的工资必须大于或者等于零");
                    return;
                }
                if (buckleMoney > Arith.mul(bean.getPunch_duration(), bean.getPrice())) {
                    ToastUtil.show("扣的工资不能大于雇员打卡预计结算工资");
                    return;
                }

                if (TextUtils.isEmpty(et_reason.getText().toString())) {
                    ToastUtil.show("请输入解雇理由");
                    return;
                }

                // Nothing is sent until the user confirms; the dialog shows actualMoney as last
                // computed by setActualMoney.
                new CustomBalanceNotifyDialog(this)
                        .setTitle((type.equals(TYPE_REDUCE) ? "扣除工资" : "解雇") + "后实得工资")
                        .setAcount(actualMoney + "")
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                        .setListener(new CustomBalanceNotifyDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // TYPE_REDUCE sends the buckle request; every other type,
                                // including a TYPE_NORMAL that initData did not rewrite, sends the
                                // dismiss request with the same amount and reason.
                                if (type.equals(TYPE_REDUCE)) {
                                    getPresenter().settlementBuckle(oid, bean.getUid(), buckleMoney, et_reason.getText().toString());
                                } else {
                                    getPresenter().settlementDismiss(oid, bean.getUid(),buckleMoney,et_reason.getText().toString());
                                }
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                break;
        }
    }


    /**
     * Runs once per successful info load: resolves the effective type, sets up the views for it,
     * then fills in basic info, sign lists and settlement figures.
     */
    private void initData() {
        // A normal settlement whose bean has a deduction remark is shown as a dismissal if the
        // employee was dismissed, otherwise as a deduction, so it gets the amount and reason
        // views.
        if (type.equals(TYPE_NORMAL) && !TextUtils.isEmpty(bean.getBuckle_remark())) { // 正常结算有扣工资 分已解雇和未解雇
            if (bean.isHas_dismiss()) { // 已解雇
                type = TYPE_FIRE;
            } else {
                type = TYPE_REDUCE;
            }
        }

        // The no-argument initView, not the lifecycle one; it must follow the type rewrite above
        // because it picks titles and visibility by type.
        initView();

        // 基本信息
        tv_employee_name.setText(bean.getReal_name());
        tv_employee_gender.setText(bean.getGender());
        tv_employee_age.setText(MessageFormat.format("{0}岁", bean.getAge()));

        setSignImgList(rv_on_duty, bean.getUp());
        setSignImgList(rv_off_duty, bean.getDown());

        // 结算
        tv_duration.setText(String.format("%s工时，预计结算工资%s元", bean.getPunch_duration(), bean.getPunch_salary()));


        // Normal settlements show no deduction figures. For the other types, a saved remark means
        // the saved deduction is shown back; without one the deduction label reads zero.
        if (!type.equals(TYPE_NORMAL)) {

            // Called with the saved buckle salary even without a remark, so for salary 200 and
            // buckle salary 50 actualMoney starts at Arith.sub(200, 50).
            setActualMoney(bean.getBuckle_salary()); // 实得工资

            if (!TextUtils.isEmpty(bean.getBuckle_remark())) {
                setReduceMoney(bean.getBuckle_salary());
                et_reason.setText(bean.getBuckle_remark());
                et_money.setText(String.format("扣%s元", bean.getBuckle_salary()));
            } else {
                setReduceMoney(0);
            }
        }
    }

    /**
     * Sets title, hints and visibility from type, then inputs and listeners from state; the two
     * switches are independent, so any type combines with either state.
     */
    private void initView() {
        switch (type) {
            case TYPE_REDUCE: // 扣工资
                mTitleBar.setTitle(state == STATE_NORMAL ? "结算详情" : "结算操作");
                et_reason.setHint("请输入扣工资原因(最多15个字)");
                group_buckle.setVisibility(View.VISIBLE);
                et_money.setVisibility(View.VISIBLE);
                tv_money_unit.setVisibility(View.VISIBLE);
                // Only in edit state, calls into the GUideFragment found under its class-name tag
                // in this activity's fragment manager.
                if (state != STATE_NORMAL) {
                    ((GUideFragment) getSupportFragmentManager().findFragmentByTag(GUideFragment.class.getSimpleName())).kouGongZiJieSuan(false);
                }
                break;
            case TYPE_FIRE: // 解雇
                mTitleBar.setTitle(state == STATE_NORMAL ? "解雇详情" : "解雇员工");
                et_reason.setHint("请输入解雇原因(最多15个字)");
                group_buckle.setVisibility(View.VISIBLE);
                et_money.setVisibility(View.VISIBLE);
                tv_money_unit.setVisibility(View.VISIBLE);
                //解雇不显示金额
                if (isHideMoney){
                    et_money.setVisibility(View.GONE);
                    tv_money_unit.setVisibility(View.GONE);
                }
                break;
            // Hides the amount input; group_buckle keeps the visibility the layout gives it.
            case TYPE_NORMAL:
                mTitleBar.setTitle(state == STATE_NORMAL ? "结算详情" : "结算操作");
                et_money.setVisibility(View.GONE);
                tv_money_unit.setVisibility(View.GONE);
                break;
        }

        switch (state) {
            case STATE_EDIT: //编辑状态
                et_reason.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        refreshBtn();
                    }
                });

                et_money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // An empty field counts as a zero deduction; text that fails to parse
                            // returns before anything changes, keeping the previous buckleMoney.
                            // Typing 12.5 sets buckleMoney to 12.5 and both labels are recomputed
                            // from it.
                            buckleMoney = TextUtils.isEmpty(s) ? 0.00 : Double.valueOf(s.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // 扣钱情况
                        setReduceMoney(buckleMoney);
                        setActualMoney(buckleMoney);
                        refreshBtn();
                    }
                });

                // The filter is set with dot(4, 2) and a limit from 0.0 to the punch salary; if
                // building it throws, the trace is printed and setFilters is never called.
                try {
                    et_money.setFilters(new InputFilter[]{new NumberInputFilter(et_money)
                            .dot(4, 2)
                            .limit(0.0, bean.getPunch_salary())});
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            // View-only: both inputs are disabled and the commit button is hidden, so the commit
            // branch of onClick cannot be reached by a tap.
            case STATE_NORMAL: // 普通状态
                et_reason.setEnabled(false);
                et_money.setEnabled(false);
                btn_commit.setVisibility(View.GONE);
                tv_money_unit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Formats a double with %s, so setReduceMoney(0) shows 0.0 and 12.5 shows 12.5.
     */
    private void setReduceMoney(double money) {
        tv_reduce_money.setText(String.format("扣%s元", money));
    }

    /**
     * 实得工资
     */
    private void setActualMoney(double buckleMoney) {
        // The label clamps the amount for display only: a result of -20 stays in actualMoney but
        // the label shows 0.0.
        actualMoney = Arith.sub(bean.getPunch_salary(), buckleMoney);
        tv_actual_money.setText(String.format("该员工实得工资：%s元 ", actualMoney > 0 ? actualMoney : 0.00));
    }


    /**
     * Each call builds a fresh three-column grid and adapter, so a reload replaces the list
     * instead of appending to it.
     */
    private void setSignImgList(RecyclerView recyclerview, List<EmployeeSignBean> list) {
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        EmployeeSignAdapter signAdapter = new EmployeeSignAdapter();
        recyclerview.setAdapter(signAdapter);
        signAdapter.setNewData(list);
    }

    private void refreshBtn() {
    }
}
