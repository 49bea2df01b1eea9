/*
 * Sends clicks on the add row of CommonWordsListActivity to its onClick, the same handler the add
 * dialog's buttons use. It keeps that view so unbind can remove the listener.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CommonWordsListActivity_ViewBinding implements Unbinder {
    private CommonWordsListActivity target;

    private View view2131296865;

    @UiThread
    public CommonWordsListActivity_ViewBinding(CommonWordsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWordsListActivity_ViewBinding(final CommonWordsListActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the layout has no add row.
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
        view2131296865 = view;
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
        // No activity fields are bound here, so unbind only clears target and the listener;
        // calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296865.setOnClickListener(null);
        view2131296865 = null;
    }
}
