/*
 * Wires the order-info layout's views into fields of an OrderInfoActivity and sends clicks on
 * three views to the activity's onClick, then undoes all of it in unbind. The constructor looks up
 * every view by id under a source view and throws if a required view is missing or has the wrong
 * type. The three clickable views are also kept in fields of this class so their listeners can be
 * removed later. unbind nulls every bound field, detaches those listeners and clears target, so it
 * can succeed only once; a second call throws IllegalStateException.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    private OrderInfoActivity target;

    /**
     * Views kept here only so unbind can remove the click listeners set on them; the activity has
     * no field for two of them.
     */
    private View view2131297326;
    private View view2131296372;
    private View view2131297400;

    @UiThread
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view when this runs or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is absent under source or
        // the view is not of the given class, so a layout change that drops one of these ids
        // breaks binding at startup.
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        target.tv_insurance_label = Utils.findRequiredViewAsType(source, R.id.tv_insurance_label, "field 'tv_insurance_label'", TextView.class);
        target.tv_work_date = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tv_work_date'", TextView.class);
        target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_addr_detail = Utils.findRequiredViewAsType(source, R.id.tv_addr_detail, "field 'tv_addr_detail'", TextView.class);
        target.tv_company_connector = Utils.findRequiredViewAsType(source, R.id.tv_company_connector, "field 'tv_company_connector'", TextView.class);
        target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
        target.cl_job_description = Utils.findRequiredViewAsType(source, R.id.cl_job_description, "field 'cl_job_description'", ConstraintLayout.class);
        target.cl_job_need = Utils.findRequiredViewAsType(source, R.id.cl_job_need, "field 'cl_job_need'", ConstraintLayout.class);
        target.tv_contents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tv_contents'", TextView.class);
        target.tv_need_content = Utils.findRequiredViewAsType(source, R.id.tv_need_content, "field 'tv_need_content'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_time_type = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tv_time_type'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        // This view is both a field and a click target, so it is found once as a plain View, kept
        // for unbind, then cast into the field. The description names both uses for the error
        // message.
        view2131297326 = Utils.findRequiredView(source, R.id.tv_beforehand_days, "field 'tv_beforehand_days' and method 'onClick'");
        target.tv_beforehand_days = Utils.castView(view2131297326, R.id.tv_beforehand_days, "field 'tv_beforehand_days'", TextView.class);
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread has run once more after a click, so a fast double tap calls onClick only once.
        view2131297326.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_pay_day_tip = Utils.findRequiredViewAsType(source, R.id.tv_pay_day_tip, "field 'tv_pay_day_tip'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_quanNum = Utils.findRequiredViewAsType(source, R.id.tv_quanNum, "field 'tv_quanNum'", TextView.class);
        target.tv_useFuwuFei = Utils.findRequiredViewAsType(source, R.id.tv_useFuwuFei, "field 'tv_useFuwuFei'", TextView.class);
        target.tv_useQuanNum = Utils.findRequiredViewAsType(source, R.id.tv_useQuanNum, "field 'tv_useQuanNum'", TextView.class);
        target.vg_xinYongAccount = Utils.findRequiredViewAsType(source, R.id.vg_xinYongAccount, "field 'vg_xinYongAccount'", ViewGroup.class);
        target.tv_myXinYongAccountStatus = Utils.findRequiredViewAsType(source, R.id.tv_myXinYongAccountStatus, "field 'tv_myXinYongAccountStatus'", TextView.class);
        target.tv_myXinYongAccountStatus_tag = Utils.findRequiredViewAsType(source, R.id.tv_myXinYongAccountStatus_tag, "field 'tv_myXinYongAccountStatus_tag'", TextView.class);
        target.tv_xinyongAccountYuE = Utils.findRequiredViewAsType(source, R.id.tv_xinyongAccountYuE, "field 'tv_xinyongAccountYuE'", TextView.class);
        target.tv_xinYongAccountCheck = Utils.findRequiredViewAsType(source, R.id.tv_xinYongAccountCheck, "field 'tv_xinYongAccountCheck'", TextView.class);
        target.tv_myaccount = Utils.findRequiredViewAsType(source, R.id.tv_myaccount, "field 'tv_myaccount'", TextView.class);
        target.tv_accountYuE = Utils.findRequiredViewAsType(source, R.id.tv_accountYuE, "field 'tv_accountYuE'", TextView.class);
        target.tv_myaccountCheckUsed = Utils.findRequiredViewAsType(source, R.id.tv_myaccountCheckUsed, "field 'tv_myaccountCheckUsed'", TextView.class);
        target.vg_myAccount = Utils.findRequiredViewAsType(source, R.id.vg_myAccount, "field 'vg_myAccount'", ViewGroup.class);
        target.vg_zengsongfuwufei = Utils.findRequiredViewAsType(source, R.id.vg_zengsongfuwufei, "field 'vg_zengsongfuwufei'", ViewGroup.class);
        target.vg_yaorenquan = Utils.findRequiredViewAsType(source, R.id.vg_yaorenquan, "field 'vg_yaorenquan'", ViewGroup.class);
        // line2 is bound as a plain View, so any view type with that id is accepted.
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        // btn_pay and tv_detail have no activity field; they are found only to attach listeners
        // that call the same onClick, which must tell them apart by view id.
        view2131296372 = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        view2131296372.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297400 = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
        view2131297400.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoActivity target = this.target;
        // Guards against a second unbind, since by then target and the stored views have already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sv_root = null;
        target.tv_label = null;
        target.tv_insurance_label = null;
        target.tv_work_date = null;
        target.tv_work_time = null;
        target.tv_title = null;
        target.tv_company_name = null;
        target.tv_company_address = null;
        target.tv_addr = null;
        target.tv_addr_detail = null;
        target.tv_company_connector = null;
        target.rv_photo = null;
        target.cl_job_description = null;
        target.cl_job_need = null;
        target.tv_contents = null;
        target.tv_need_content = null;
        target.tv_num = null;
        target.tv_gender = null;
        target.tv_age = null;
        target.tv_time_type = null;
        target.tv_pay_type = null;
        target.tv_time = null;
        target.tv_pay = null;
        target.tv_beforehand_days = null;
        target.tv_pay_day_tip = null;
        target.tv_price = null;
        target.tv_quanNum = null;
        target.tv_useFuwuFei = null;
        target.tv_useQuanNum = null;
        target.vg_xinYongAccount = null;
        target.tv_myXinYongAccountStatus = null;
        target.tv_myXinYongAccountStatus_tag = null;
        target.tv_xinyongAccountYuE = null;
        target.tv_xinYongAccountCheck = null;
        target.tv_myaccount = null;
        target.tv_accountYuE = null;
        target.tv_myaccountCheckUsed = null;
        target.vg_myAccount = null;
        target.vg_zengsongfuwufei = null;
        target.vg_yaorenquan = null;
        target.line2 = null;

        // Removing the listeners drops their references to target, so the views no longer keep the
        // activity reachable after unbind.
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131297400.setOnClickListener(null);
        view2131297400 = null;

        // Cleared last, after the fields and listeners, so the null check above also covers a
        // partial earlier failure only if this line was reached.
        this.target = null;
    }
}
