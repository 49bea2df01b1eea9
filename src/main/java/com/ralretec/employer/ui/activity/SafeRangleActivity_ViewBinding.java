/*
 * Connects SafeRangleActivity's annotated fields and click method to views found under a root
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class SafeRangleActivity_ViewBinding implements Unbinder {
    private SafeRangleActivity target;

    private View vgRangleDefailView;

    @UiThread
    public SafeRangleActivity_ViewBinding(SafeRangleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeRangleActivity_ViewBinding(final SafeRangleActivity target, View source) {
        this.target = target;

        View view;
        // A required view: a missing id fails here with the quoted description. It is kept in
        // vgRangleDefailView so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.vg_rangleDefail, "field 'vg_rangleDefail' and method 'viewClick'");
        target.vg_rangleDefail = Utils.castView(view, R.id.vg_rangleDefail, "field 'vg_rangleDefail'", ViewGroup.class);
        vgRangleDefailView = view;
        // Clicks reach viewClick through a debouncing listener, so rapid repeated clicks are
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        target.tv_workInSafeRangleNum = Utils.findRequiredViewAsType(source, R.id.tv_workInSafeRangleNum, "field 'tv_workInSafeRangleNum'", TextView.class);
        target.tv_workOutSafeRangleNum = Utils.findRequiredViewAsType(source, R.id.tv_workOutSafeRangleNum, "field 'tv_workOutSafeRangleNum'", TextView.class);
        target.tv_noWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_noWorkNum, "field 'tv_noWorkNum'", TextView.class);
        target.tv_workOutSafeRangleTitle = Utils.findRequiredViewAsType(source, R.id.tv_workOutSafeRangleTitle, "field 'tv_workOutSafeRangleTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeRangleActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vg_rangleDefail = null;
        target.tv_workInSafeRangleNum = null;
        target.tv_workOutSafeRangleNum = null;
        target.tv_noWorkNum = null;
        target.tv_workOutSafeRangleTitle = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        vgRangleDefailView.setOnClickListener(null);
        vgRangleDefailView = null;
    }
}
