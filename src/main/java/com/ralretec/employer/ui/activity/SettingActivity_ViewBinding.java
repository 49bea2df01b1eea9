/*
 * Connects SettingActivity's bound fields to its click handling. btn_logout, tv_safe and
 * tv_service each forward clicks to target.onClick, while tv_unUesed1 is bound only as a field.
 * unbind, called once after construction, clears the three activity fields. It then detaches each
 * listener through the saved views.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Kept only so unbind can detach listeners. serviceView has no activity field, so this is its
     * only reference.
     */
    private View logoutView;
    private View safeView;
    private View serviceView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
        target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tv_safe' and method 'onClick'");
        target.tv_safe = Utils.castView(view, R.id.tv_safe, "field 'tv_safe'", TextView.class);
        safeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_unUesed1 = Utils.findRequiredViewAsType(source, R.id.tv_unUesed1, "field 'tv_unUesed1'", TextView.class);
        // tv_service gets a listener but no field, so it is looked up untyped and never cast.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // target is nulled before cleanup, so a second unbind throws here instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_logout = null;
        target.tv_safe = null;
        target.tv_unUesed1 = null;

        // Listeners are removed via the saved views because the activity's fields are already
        // null.
        logoutView.setOnClickListener(null);
        logoutView = null;
        safeView.setOnClickListener(null);
        safeView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
