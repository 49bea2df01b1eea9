/*
 * Connects ServiceUpdateActivity's views and click handler for ButterKnife, and undoes the
 * connection in unbind. The constructor looks up each required view in the source layout, assigns
 * it to the activity's field, and attaches debounced listeners that all forward to target.onClick.
 * The three view fields keep the clickable views so unbind can detach their listeners. unbind can
 * run once; a second call throws.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class ServiceUpdateActivity_ViewBinding implements Unbinder {
    private ServiceUpdateActivity target;

    private View view2131296873;
    private View view2131297538;
    private View view2131297101;

    @UiThread
    public ServiceUpdateActivity_ViewBinding(ServiceUpdateActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceUpdateActivity_ViewBinding(final ServiceUpdateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_btn, "field 'll_btn' and method 'onClick'");
        target.ll_btn = Utils.castView(view, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
        view2131296873 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
        target.tv_btn_text = Utils.findRequiredViewAsType(source, R.id.tv_btn_text, "field 'tv_btn_text'", TextView.class);
        target.tv_btn_tip = Utils.findRequiredViewAsType(source, R.id.tv_btn_tip, "field 'tv_btn_tip'", TextView.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);

        // rl_back and tv_kefu have no field and only get the click listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view2131297101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
        view2131297538 = view;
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
        ServiceUpdateActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;
        target.ll_btn = null;
        target.ll_agreement = null;
        target.tv_btn_text = null;
        target.tv_btn_tip = null;
        target.tv_agreement = null;
        target.mCheckBox = null;

        // Detaches the listeners so the views no longer hold the activity through target.
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
        view2131297101.setOnClickListener(null);
        view2131297101 = null;
        view2131297538.setOnClickListener(null);
        view2131297538 = null;

    }
}
