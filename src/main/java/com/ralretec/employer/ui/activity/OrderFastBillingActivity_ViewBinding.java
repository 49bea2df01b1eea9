/*
 * Binds the views of an OrderFastBillingActivity layout to the activity's fields and routes their
 * events to its handler methods, following Butter Knife's Unbinder contract. The constructor looks
 * up each view by resource id under a root view, casts it to the field's declared type and stores
 * it on the target. For views that get handlers, it also keeps the view, and any TextWatcher, in a
 * private field of this object. Text changes go to afterTitleChanged, afterNumChanged and
 * afterPayChanged, touches on the two check boxes go to onRegularTouch and onIrregularTouch, and
 * clicks go to one shared onClick. unbind may run once, and it clears both the target's fields and
 * every listener set here.
 */
package com.ralretec.employer.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralretec.employer.R;

public class OrderFastBillingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private OrderFastBillingActivity target;
    /**
     * Only views that receive a listener are kept in fields of this object, so unbind can detach
     * exactly those listeners; views that only fill a target field are not kept here.
     */
    private View view2131296578;
    /**
     * The same watcher instance is kept because removeTextChangedListener in unbind needs it; a
     * new instance would not match the registered one.
     */
    private TextWatcher view2131296578TextWatcher;
    private View view2131296404;
    private View view2131296403;
    private View view2131297443;
    private View view2131297922;
    private View view2131297298;
    private View view2131297383;
    private View view2131297814;
    private View view2131296585;
    private TextWatcher view2131296585TextWatcher;
    private View view2131296591;
    private TextWatcher view2131296591TextWatcher;
    private View view2131296341;
    private View view2131297907;
    private View view2131296417;
    private View view2131297508;

    /**
     * Uses the window's decor view as the root, so every id looked up below must exist somewhere
     * in the activity's whole window hierarchy.
     */
    @UiThread
    public OrderFastBillingActivity_ViewBinding(OrderFastBillingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws if the id is not found under source, and its message names
     * the field or method. A layout missing any of these ids therefore fails here, not later with
     * a null field.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public OrderFastBillingActivity_ViewBinding(final OrderFastBillingActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: the view is found once,
        // cast into the field, then given its listener.
        View view;
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_name_and_mobile = Utils.findRequiredViewAsType(source, R.id.tv_name_and_mobile, "field 'tv_name_and_mobile'", TextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
        target.group_address = Utils.findRequiredViewAsType(source, R.id.group_address, "field 'group_address'", Group.class);
        view = Utils.findRequiredView(source, R.id.et_job_title, "field 'et_job_title' and method 'afterTitleChanged'");
        target.et_job_title = Utils.castView(view, R.id.et_job_title, "field 'et_job_title'", EditText.class);
        view2131296578 = view;
        // The title handler runs on every change reported through onTextChanged, with castParam
        // passing the CharSequence on as an Editable; beforeTextChanged and afterTextChanged do
        // nothing.
        view2131296578TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTitleChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTitleChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296578TextWatcher);
        target.et_company_job_introduce = Utils.findRequiredViewAsType(source, R.id.et_company_job_introduce, "field 'et_company_job_introduce'", EditText.class);
        target.tv_company_job_introduce_length = Utils.findRequiredViewAsType(source, R.id.tv_company_job_introduce_length, "field 'tv_company_job_introduce_length'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_regular, "field 'cb_regular' and method 'onRegularTouch'");
        target.cb_regular = Utils.castView(view, R.id.cb_regular, "field 'cb_regular'", CheckBox.class);
        view2131296404 = view;
        // Uses a touch listener, not a click listener. The boolean from onRegularTouch goes back
        // to the view, so returning true consumes the event and the check box does not toggle
        // itself.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onRegularTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_irregular, "field 'cb_irregular' and method 'onIrregularTouch'");
        target.cb_irregular = Utils.castView(view, R.id.cb_irregular, "field 'cb_irregular'", CheckBox.class);
        view2131296403 = view;
        // Same pattern for the irregular check box: onIrregularTouch decides whether the touch is
        // consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onIrregularTouch(p0, p1);
            }
        });
        target.tv_casual_laborer = Utils.findRequiredViewAsType(source, R.id.tv_casual_laborer, "field 'tv_casual_laborer'", TextView.class);
        target.rl_insure_info = Utils.findRequiredViewAsType(source, R.id.rl_insure_info, "field 'rl_insure_info'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClick'");
        target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        view2131297443 = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread runs, so a fast double tap reaches onClick once. Every click handler here calls
        // the same onClick, which has to tell views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhiye, "field 'tv_zhiye' and method 'onClick'");
        target.tv_zhiye = Utils.castView(view, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
        view2131297922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as an EditText, so the view with this id must be an EditText or a subclass, or the
        // type check fails.
        target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onClick'");
        target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
        view2131297298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        view2131297383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        view2131297814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl_punch_time = Utils.findRequiredViewAsType(source, R.id.fl_punch_time, "field 'fl_punch_time'", FlexboxLayout.class);
        view = Utils.findRequiredView(source, R.id.et_number, "field 'et_number' and method 'afterNumChanged'");
        target.et_number = Utils.castView(view, R.id.et_number, "field 'et_number'", EditText.class);
        view2131296585 = view;
        // The number field also forwards from onTextChanged, here to afterNumChanged, so it fires
        // on every edit.
        view2131296585TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterNumChanged(Utils.castParam(p0, "onTextChanged", 0, "afterNumChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296585TextWatcher);
        view = Utils.findRequiredView(source, R.id.et_salary, "field 'et_salary' and method 'afterPayChanged'");
        target.et_salary = Utils.castView(view, R.id.et_salary, "field 'et_salary'", EditText.class);
        view2131296591 = view;
        // The salary field forwards each change to afterPayChanged through the same onTextChanged
        // path.
        view2131296591TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterPayChanged(Utils.castParam(p0, "onTextChanged", 0, "afterPayChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296591TextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type works for this id.
        target.common_back_icon = Utils.findRequiredView(source, R.id.common_back_icon, "field 'common_back_icon'");
        view = Utils.findRequiredView(source, R.id.tv_xiuxitime, "field 'tv_xiuxitime' and method 'onClick'");
        target.tv_xiuxitime = Utils.castView(view, R.id.tv_xiuxitime, "field 'tv_xiuxitime'", TextView.class);
        view2131297907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cl_address and tv_insure_name only get click handlers and no target field holds them;
        // only this object keeps them, so unbind can clear their listeners.
        view2131296417 = Utils.findRequiredView(source, R.id.cl_address, "method 'onClick'");
        view2131296417.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297508 = Utils.findRequiredView(source, R.id.tv_insure_name, "method 'onClick'");
        view2131297508.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * May be called only once: the null check on target makes a second call throw
     * IllegalStateException. Subclasses that override must call through because of CallSuper.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderFastBillingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other steps marks the binding as released even if a later
        // step throws.
        this.target = null;

        // Drops the target's references to its views; any activity code that reads these fields
        // after unbind gets null.
        target.tv_location = null;
        target.tv_company_name = null;
        target.tv_name_and_mobile = null;
        target.tv_company_address = null;
        target.group_address = null;
        target.et_job_title = null;
        target.et_company_job_introduce = null;
        target.tv_company_job_introduce_length = null;
        target.cb_regular = null;
        target.cb_irregular = null;
        target.tv_casual_laborer = null;
        target.rl_insure_info = null;
        target.tv_gender = null;
        target.tv_zhiye = null;
        target.tv_hangye = null;
        target.tv_age = null;
        target.tv_date = null;
        target.tv_time = null;
        target.fl_punch_time = null;
        target.et_number = null;
        target.et_salary = null;
        target.btn_commit = null;
        target.common_back_icon = null;
        target.tv_xiuxitime = null;

        ((TextView) view2131296578).removeTextChangedListener(view2131296578TextWatcher);
        view2131296578TextWatcher = null;
        view2131296578 = null;
        // Setting null listeners detaches the anonymous listeners that capture target, so the
        // views no longer hold a path back to the activity.
        view2131296404.setOnTouchListener(null);
        view2131296404 = null;
        view2131296403.setOnTouchListener(null);
        view2131296403 = null;
        view2131297443.setOnClickListener(null);
        view2131297443 = null;
        view2131297922.setOnClickListener(null);
        view2131297922 = null;
        view2131297298.setOnClickListener(null);
        view2131297298 = null;
        view2131297383.setOnClickListener(null);
        view2131297383 = null;
        view2131297814.setOnClickListener(null);
        view2131297814 = null;
        ((TextView) view2131296585).removeTextChangedListener(view2131296585TextWatcher);
        view2131296585TextWatcher = null;
        view2131296585 = null;
        ((TextView) view2131296591).removeTextChangedListener(view2131296591TextWatcher);
        view2131296591TextWatcher = null;
        view2131296591 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131297907.setOnClickListener(null);
        view2131297907 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131297508.setOnClickListener(null);
        view2131297508 = null;
    }
}
