/*
 * Binds the fragment's tv_release click to its onClick through a debouncing listener and removes
 * that binding in unbind.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class BiddingListFragment_ViewBinding implements Unbinder {
    private BiddingListFragment target;
    private View tvReleaseView;

    @UiThread
    public BiddingListFragment_ViewBinding(final BiddingListFragment target, View source) {
        this.target = target;
        View view;

        // findRequiredView fails if tv_release is missing from the source view tree.
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
        tvReleaseView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so one tap calls
        // onClick once.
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
        // A second unbind throws; the first clears the target and the listener so the view stops
        // reaching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;
    }
}
