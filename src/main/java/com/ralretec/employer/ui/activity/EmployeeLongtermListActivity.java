/*
 * Shows the employees matched to one long-term order as a paged list and lets the employer call
 * one, reject one, or accept all at once. initViews reads the order id and triggers a refresh, and
 * loadData asks the presenter for the current page of that order. Results return through
 * onSuccess, onFailure and onBegin, each switched on a tag string. A rejection remembers the
 * tapped row so its success can mark that row locally, while accepting all reloads the whole list.
 * The two action tags get base-class begin handling and toast-only failures; list loading is
 * handled the other way round.
 */
package com.ralretec.employer.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.EmployeeBean;
import com.ralretec.employer.bean.EmployeePages;
import com.ralretec.employer.presenter.EmployeeLongtermListPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

@Route(path = "/app/EMPLOYEE_LONGTERM_LIST")
public class EmployeeLongtermListActivity extends BaseYsbListActivity<EmployeeLongtermListPresenter, EmployeeBean> {

    /**
     * Order id from the "ORDER_ID" extra, passed to every presenter call; 0 when the extra is
     * missing.
     */
    private int oid;
    @BindView(R.id.tv_match_num)
    TextView tv_match_num;
    /**
     * Index of the row whose phone or reject icon was last tapped; the "REFUSE_EMPLOYEE" result
     * uses it to find the row to update.
     */
    private int position;


    @Override
    public void initViews(FrameLayout frameLayout) {
        super.initViews(frameLayout);
        oid = getIntent().getIntExtra("ORDER_ID", 0);
        // Runs after oid is set so the first loadData already sends the right order id.
        autoRefresh();
    }

    @Override
    protected void convertData(BaseViewHolder baseViewHolder, EmployeeBean employeeBean) {
        // The two setGone flags are opposite, so each row shows either the state icon or the
        // reject icon. For status 2 the icon shows the "yes" image, for -2 the "no" image, and
        // reject is hidden. Any other status, for example 0, hides the icon and shows reject.
        // Registering both child ids is what routes their taps to onItemChildClick.
        baseViewHolder.setText(R.id.tv_employee_name, employeeBean.getReal_name() + "(" + employeeBean.getUid() + ")")
                .setText(R.id.tv_employee_gender, employeeBean.getGender())
                .setText(R.id.tv_employee_age, employeeBean.getAge() + "岁")
                .setGone(R.id.iv_state, employeeBean.getStatus() == 2 || employeeBean.getStatus() == -2)
                .setImageResource(R.id.iv_state, employeeBean.getStatus() == 2 ? R.mipmap.order_person_yes : R.mipmap.order_person_no)
                .setGone(R.id.iv_reject, employeeBean.getStatus() == 2 || employeeBean.getStatus() == -2 ? false : true)
                .addOnClickListener(R.id.iv_phone_call, R.id.iv_reject);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before any dialog opens because the refusal result arrives later, outside this
        // method.
        this.position = position;
        // The bean is captured by the dialog listeners below, so confirming acts on the employee
        // tapped here.
        EmployeeBean employeeBean = (EmployeeBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_phone_call:
                CustomCommonDialog callPhoneDialog = new CustomCommonDialog(this);
                // Content puts name and uid on the first line and the mobile number on the second;
                // only confirming dials that number.
                callPhoneDialog.setContent(employeeBean.getReal_name() + "(" + employeeBean.getUid() + ")\n" + employeeBean.getMobile())
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                IntentManager.intentToCallPhone(EmployeeLongtermListActivity.this, employeeBean.getMobile());
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
            case R.id.iv_reject:
                CustomCommonDialog rejectDialog = new CustomCommonDialog(this);
                rejectDialog.setContent("确定不录用" + employeeBean.getReal_name() + "(" + employeeBean.getUid() + ")" + "吗？")
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // Sends the refusal for this order and employee uid; the row
                                // changes only in onSuccess.
                                getPresenter().refuseEmployees(oid, employeeBean.getUid());
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
        }
    }


    @Override
    public void onSuccess(String tag, Object object) {
        // The base class sees every result before the tag-specific handling below.
        super.onSuccess(tag, object);
        switch (tag) {
            case "REFUSE_EMPLOYEE":
                // The row is patched locally instead of reloading. Setting -2 makes convertData
                // show the "no" icon and hide the reject button for that row.
                EmployeeBean employeeBean = getListData().get(position);
                employeeBean.setStatus(-2);
                mAdapter.notifyItemChanged(position, employeeBean);
                break;
            case "EMPLOYEE_LIST":
                EmployeePages data = (EmployeePages) object;
                if (data != null) {
                    // Hands the page's items to the base paging logic along with the empty-state
                    // message.
                    validPageAndSetData(data.getData(), "小保正在努力给你匹配中...", "");
                    if (data.getExtra() != null) {
                        // Shows matched over required, e.g. match_num 3 and number 5 give
                        // "持续匹配中3/5"; skipped when extra is null.
                        tv_match_num.setText("持续匹配中" + data.getExtra().getMatch_num() + "/" + data.getExtra().getNumber());
                    }
                }
                break;
            case "OFFER_EMPLOYEES":
                // Accepting all can change many rows at once, so the whole list is reloaded rather
                // than patched.
                autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        // Failures of the two actions only show the message as a toast; every other tag, including
        // list loading, falls through to the base handling.
        switch (tag) {
            case "REFUSE_EMPLOYEE":
            case "OFFER_EMPLOYEES":
                ToastUtil.show(msg);
                break;
            default:
                super.onFailure(tag, code, msg);
                break;
        }
    }

    @Override
    public void onBegin(String tag) {
        // Only the two action requests reach the base onBegin; list loads and any other tags skip
        // it.
        switch (tag) {
            case "REFUSE_EMPLOYEE":
            case "OFFER_EMPLOYEES":
                super.onBegin(tag);
                break;
        }

    }

    @OnClick(R.id.btn_accept_all)
    void onClick(View view) {
        // Taps that DoubleClickUtil reports as too quick are dropped before any dialog opens.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_accept_all:
                // With an empty list the tap does nothing, so no request is sent without rows to
                // accept.
                if (getListData().size() > 0) {
                    CustomCommonDialog dialog = new CustomCommonDialog(this);
                    dialog.setContent("确定将所有未操作的员工都录用？")
                            .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                            .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                            .setListener(new CustomCommonDialog.OnItemClickListener() {
                                @Override
                                public void onSure() {
                                    // Its success tag "OFFER_EMPLOYEES" triggers the reload in
                                    // onSuccess.
                                    getPresenter().offerEmployees(oid);
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requests the current page for this order; the response is handled under the
        // "EMPLOYEE_LIST" case in onSuccess.
        getPresenter().getEmployeeList(oid, 2, "", page);
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.employee_list_ui_title);
    }

    @Override
    protected int getListItemLayoutId() {
        // Row layout that convertData fills; it must contain every id set or listened to there.
        return R.layout.item_employee_longterm;
    }

    @Override
    public int layoutId() {
        // This layout must provide tv_match_num and btn_accept_all, which the view binding
        // requires.
        return R.layout.activity_employee_longterm_list;
    }
}
