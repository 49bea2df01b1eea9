/*
 * Connects a CommitSuccessActivity to its layout by assigning the tip text view to the activity
 * and sending commit-button clicks to its ViewOnClick. Unbind later clears the field and removes
 * the listener, so the button no longer refers to the activity.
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

public class CommitSuccessActivity_ViewBinding implements Unbinder {
    private CommitSuccessActivity target;
    private View view2131296341;

    @UiThread
    public CommitSuccessActivity_ViewBinding(CommitSuccessActivity target) {
        // Searches from the decor view, so the content view must be in place before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitSuccessActivity_ViewBinding(final CommitSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'ViewOnClick'");
        view2131296341 = view;
        // The debouncing listener drops a fast repeat tap, so one double tap does not reach
        // ViewOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tip = null;

        view2131296341.setOnClickListener(null);
        view2131296341 = null;
    }
}
