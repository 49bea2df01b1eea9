/*
 * Wires a CommitSuccess2Activity to its layout. It finds the tip text view and assigns it to the
 * activity, and it sends clicks on the call-phone image and the commit button to the activity's
 * ViewOnClick through debouncing listeners. The two view fields keep those views so that unbind
 * can remove their listeners and drop the references. Call unbind only once, after construction.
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

public class CommitSuccess2Activity_ViewBinding implements Unbinder {
    private CommitSuccess2Activity target;
    private View view2131296667;
    private View view2131296341;

    @UiThread
    public CommitSuccess2Activity_ViewBinding(CommitSuccess2Activity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitSuccess2Activity_ViewBinding(final CommitSuccess2Activity target, View source) {
        this.target = target;

        View view;
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // If the layout has no such view, this throws with the quoted description instead of
        // binding null.
        view = Utils.findRequiredView(source, R.id.img_call_phone, "method 'ViewOnClick'");
        view2131296667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'ViewOnClick'");
        view2131296341 = view;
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
        CommitSuccess2Activity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tip = null;

        view2131296667.setOnClickListener(null);
        view2131296667 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
    }
}
