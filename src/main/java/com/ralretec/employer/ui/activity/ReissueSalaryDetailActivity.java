/*
 * Shows one salary reissue appeal and lets the employer approve or reject it. initView reads the
 * ORDER_ID extra and asks the presenter for the appeal. The result arrives in onSuccess under the
 * tag REISSUE_SALARY_DETAIL, is stored in bean and drawn by the private initView. The reject and
 * pass buttons open dialogs that send "fail" or "pass" through reissueSalaryDeal. A
 * REISSUE_SALARY_DEAL success reloads the detail and posts a refresh event for the list screen.
 * Every click is ignored while bean is still null.
 */
package com.ralretec.employer.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ReissueSalaryBean;
import com.ralretec.employer.presenter.ReissueSalaryDetailPresenter;
import com.ralretec.employer.ui.adapter.EmployeeSign2Adapter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomBalanceNotifyDialog;
import com.ralretec.employer.widget.CustomChangeNameDialog;

import java.util.List;

/**
 * 补发工资
 */
@Route(path = "/app/REISSUE_SALARY_DETAIL")
public class ReissueSalaryDetailActivity extends BaseYsbActivity<ReissueSalaryDetailPresenter> {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_state_time)
    TextView tv_state_time;
    @BindView(R.id.tv_fail_reason)
    TextView tv_fail_reason;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_authenticator)
    TextView tv_authenticator;
    @BindView(R.id.tv_authenticator_phone)
    TextView tv_authenticator_phone;
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_work_date)
    TextView tv_work_date;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.rv_on_duty)
    RecyclerView rv_on_duty;
    @BindView(R.id.rv_off_duty)
    RecyclerView rv_off_duty;
    @BindView(R.id.group_btn)
    Group group_btn;

    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    /**
     * Read from the ORDER_ID extra, and 0 when that extra is missing; the same id is used for both
     * the detail request and the approve/reject request.
     */
    private int appeal_id;
    /**
     * Null until the first detail response; onClick and the private initView both depend on it
     * being set.
     */
    private ReissueSalaryBean bean;

    @Override
    protected int layoutId() {
        return R.layout.activity_reissue_salary;
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.reissue_salary_detail_ui_title);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout parentContainer) {
        mTitleBar.setTextBold();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.color_f4f5f7));
        initStatusBar();
        appeal_id = getIntent().getIntExtra("ORDER_ID",0);
        // The request is asynchronous: nothing is drawn here, and the views are filled only when
        // onSuccess delivers the bean.
        getPresenter().reissueSalaryDetail(appeal_id);
    }

    private void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_f4f5f7).init();
    }

    /**
     * Fills every view from bean and must only run once bean is non-null. Status -1 shows rejected
     * with the fail icon. Status 1 shows pending with the buttons visible, 2 shows approved and 3
     * shows completed. Any other value shows pending but leaves group_btn as the layout or an
     * earlier call left it.
     */
    private void initView() {
        int state = bean.getStatus();
        String statusStr = "";
        // Starts as the success icon because cases 2 and 3 never assign res, so they rely on this
        // default.
        int res = R.mipmap.ic_success;
        switch (state) {
            case -1:
                tv_state_time.setVisibility(View.VISIBLE);
                statusStr = "已拒绝";
                res = R.mipmap.ic_fail;
                group_btn.setVisibility(View.GONE);
                break;
            default:
                statusStr = "待审核";
                res = R.mipmap.ic_waite;
                break;
            case 1:
                statusStr = "待审核";
                res = R.mipmap.ic_waite;
                group_btn.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_state_time.setVisibility(View.VISIBLE);
                statusStr = "已通过";
                group_btn.setVisibility(View.GONE);
                break;
            case 3:
                tv_state_time.setVisibility(View.VISIBLE);
                statusStr = "已完成";
                group_btn.setVisibility(View.GONE);
                break;
        }
        tv_order_type.setText(bean.getTitle());
        tv_day.setText(bean.getWork_date());
        tv_time.setText(bean.getWork_time());
        tv_duration.setText(bean.getPunch_duration()+"小时");
        tv_price.setText(bean.getPunch_salary()+"元");
        tv_total_money.setText(bean.getSalary()+"元");

        Drawable drawable = ResourceUtil.getDrawable(res);
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so the
        // bounds are set to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_status.setCompoundDrawables(null, drawable, null, null);
        tv_status.setText(statusStr);
        // Always written, but tv_state_time is only made visible for statuses -1, 2 and 3.
        tv_state_time.setText("审核时间："+bean.getReview_at());
        // The rejection reason is shown only when the server sent a non-empty one, and it is
        // appended after whatever text the view already holds.
        if (!TextUtils.isEmpty(bean.getFail_content())) {
            tv_fail_reason.setVisibility(View.VISIBLE);
            tv_fail_reason.append("拒绝原因：" + bean.getFail_content());
        }
        // Every dot in employee_info becomes a middle dot, so a name "Wang" with info "a.b"
        // renders as "Wang(a·b)".
        tv_name.setText(bean.getReal_name()+"("+bean.getEmployee_info().replace(".","·")+")");
        tv_money.setText(bean.getAppeal_salary()+"元");
        tv_authenticator.setText(bean.getWitness_name());
        tv_authenticator_phone.setText(bean.getWitness_phone());
        tv_reason.setText(bean.getDescription());

        // Type 1 gets two leading labels, and the second depends on whether time_type is 1. Type 2
        // gets one label. Any other type leaves tv_title untouched.
        switch (bean.getType()) {
            case 1:
                setTitle(tv_title, bean.getTitle(), R.mipmap.order_label_1, bean.getTime_type() == 1 ? R.mipmap.order_label_2 : R.mipmap.order_label_3);
                break;
            case 2:
                setTitle(tv_title, bean.getTitle(), R.mipmap.order_label_4);
                break;
        }
        tv_company_name.setText(bean.getName());
        tv_work_date.setText("上班日期："+bean.getWork_date());
        tv_order_id.setText(bean.getAppeal_no());
        tv_order_date.setText(bean.getCreated_at());

        // The trailing argument is passed to the adapter as its type: 0 for the on-duty list and 1
        // for the off-duty list.
        setSignImgList(rv_on_duty,bean.getPunch_info().getUp(),0);
        setSignImgList(rv_off_duty,bean.getPunch_info().getDown(),1);
    }

    /**
     * The column count follows the list size up to 3: 2 items give 2 columns and 5 items give 3. A
     * new layout manager is set on every call, but the adapter is created only once and later
     * calls replace its data through setNewData.
     */
    private void setSignImgList(RecyclerView recyclerView,List<ReissueSalaryBean.PunchInfoBean.SignBean> signBeans,int type){
        // span count must be at least 1, even for an empty list
        recyclerView.setLayoutManager(new GridLayoutManager(this, signBeans.size() < 3 ? Math.max(signBeans.size(), 1) : 3));
        EmployeeSign2Adapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new EmployeeSign2Adapter(type);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (EmployeeSign2Adapter) recyclerView.getAdapter();
        }
        adapter.setNewData(signBeans);
    }

    /**
     * Builds the title as each label image followed by a space, then the text, so two ids give
     * "[img] [img] title". create() writes the result into the view passed to with.
     */
    private void setTitle(TextView view, String titleStr, @DrawableRes int... resId) {
        SpanUtils spanUtils = SpanUtils.with(view);
        for (int res : resId) {
            spanUtils.appendImage(res, 2).append(" ");
        }
        spanUtils.append(titleStr).create();
    }

    /**
     * Both btn_order_detail and tv_order_type open the order detail for bean.getMid() with -1 as
     * the second argument.
     */
    @OnClick({R.id.btn_order_detail,R.id.btn_reject,R.id.btn_pass,R.id.tv_order_type})
    void onClick(View view) {
        if(bean == null){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_order_detail:
            case R.id.tv_order_type:
                IntentManager.intentToOrderDetailActivity(bean.getMid(),-1);
                break;
            case R.id.btn_reject:
                // The reject dialog caps input at 15 characters. A blank or whitespace-only reason
                // only shows a toast and sends nothing; otherwise the untrimmed text is sent with
                // "fail".
                new CustomChangeNameDialog(this, R.style.MyDialog).setEditHint("请输入拒绝理由(15个字)").setTitle("不同意补工资").setInputNum(15)
                        .setCancle(getResources().getString(R.string.comm_dialog_cancle))
                        .setSure(getResources().getString(R.string.sure))
                        .setListener(new CustomChangeNameDialog.OnItemClickListener() {
                            @Override
                            public void onSure(String content) {
                                if (!TextUtils.isEmpty(content.trim())) {
                                    getPresenter().reissueSalaryDeal(appeal_id,"fail",content);
                                } else {
                                    ToastUtil.show("请输入拒绝理由");
                                }
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
            case R.id.btn_pass:
                // The confirm dialog shows appeal_salary as the amount, and confirming sends
                // "pass" with an empty reason.
                new CustomBalanceNotifyDialog(this).setTitle("同意补发工资").setAcount(String.valueOf(bean.getAppeal_salary())).setSure(getResources().getString(R.string.sure)).setListener(new CustomBalanceNotifyDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        getPresenter().reissueSalaryDeal(appeal_id,"pass","");
                    }

                    @Override
                    public void onCancle() {
                    }
                }).show();
                break;
        }
    }

    /**
     * Dispatches on the request tag. The base class handles the response first, and tags other
     * than these two are ignored here.
     */
    @Override
    public void onSuccess(String tag, Object object) {
        super.onSuccess(tag, object);
        switch (tag){
            case "REISSUE_SALARY_DETAIL":
                bean = (ReissueSalaryBean) object;
                if(bean != null){
                    initView();
                }
                break;
            case "REISSUE_SALARY_DEAL":
                // Reloading the detail redraws the status and button group from the server's new
                // state. The event lets the list screen refresh its copy.
                getPresenter().reissueSalaryDetail(appeal_id);
                EventBusManager.post("REFRESH_REISSUE_SALARY_LIST");
                break;
        }
    }

    /**
     * Every failed request, whatever its tag, ends with a toast of the server message.
     */
    @Override
    public void onFailure(String tag, int code, String msg) {
        super.onFailure(tag, code, msg);
        ToastUtil.show(msg);
    }
}
