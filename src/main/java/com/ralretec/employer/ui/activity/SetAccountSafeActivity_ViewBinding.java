/*
 * Connects SetAccountSafeActivity's two text views and their clicks for ButterKnife, and undoes
 * the connection in unbind. Each view is found by id in the source layout, cast to TextView,
 * stored on the activity and on this binder, and given a debounced listener that forwards to
 * target.onClick. The binder's own view fields keep references so unbind can detach the listeners
 * after the activity's fields are cleared.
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

public class SetAccountSafeActivity_ViewBinding implements Unbinder {
    private SetAccountSafeActivity target;
    /**
     * Kept separately from the activity's fields so unbind can still reach the views after nulling
     * those fields.
     */
    private View viewChangePayPsw, viewDeleteAccount;

    @UiThread
    public SetAccountSafeActivity_ViewBinding(SetAccountSafeActivity target) {
        // The decor view serves as the source, so this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetAccountSafeActivity_ViewBinding(final SetAccountSafeActivity target, View source) {
        this.target = target;

        View view;
        // Throws when tv_deleteaccount is missing; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.tv_deleteaccount, "field 'tv_deleteaccount' and method 'onClick'");
        target.tv_deleteaccount = Utils.castView(view, R.id.tv_deleteaccount, "field 'tv_deleteaccount'", TextView.class);
        this.viewDeleteAccount = view;
        // Debounced, so a quick double tap starts the chat only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_changePayPsw, "field 'tv_changePayPsw' and method 'onClick'");
        target.tv_changePayPsw = Utils.castView(view, R.id.tv_changePayPsw, "field 'tv_changePayPsw'", TextView.class);
        this.viewChangePayPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SetAccountSafeActivity target = this.target;
        // Guards against a second unbind, since target is nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_deleteaccount = null;
        target.tv_changePayPsw = null;

        // Removing the listeners drops the views' references to the activity.
        viewDeleteAccount.setOnClickListener(null);
        viewDeleteAccount = null;
        viewChangePayPsw.setOnClickListener(null);
        viewChangePayPsw = null;

    }
}
