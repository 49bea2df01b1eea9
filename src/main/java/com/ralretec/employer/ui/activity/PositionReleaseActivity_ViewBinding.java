/*
 * Connects PositionReleaseActivity's annotated fields and click handler to the views in its
 * layout, and undoes the link on unbind. The constructor looks up each view by resource id and
 * fails with an exception naming the field when a view is missing or of the wrong type. It then
 * sets debounced click listeners on the edit, buy and agreement views, which forward to onClick.
 * unbind may be called only once: it nulls the fields and detaches the listeners so the activity
 * stops holding the views.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.TitleBar;

public class PositionReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PositionReleaseActivity target;

    /**
     * Views that received click listeners, kept so unbind can clear those listeners.
     */
    private View view2131297408;
    private View view2131297333;
    private View view2131296976;

    @UiThread
    public PositionReleaseActivity_ViewBinding(PositionReleaseActivity target) {
        // With no explicit source, views are searched from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PositionReleaseActivity_ViewBinding(final PositionReleaseActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the lookup fails, naming the
        // field that could not be bound.
        target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", TitleBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_expect_salary = Utils.findRequiredViewAsType(source, R.id.tv_expect_salary, "field 'tv_expect_salary'", TextView.class);
        target.tv_other_salary = Utils.findRequiredViewAsType(source, R.id.tv_other_salary, "field 'tv_other_salary'", TextView.class);
        target.tv_meet_date = Utils.findRequiredViewAsType(source, R.id.tv_meet_date, "field 'tv_meet_date'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_refresh_num = Utils.findRequiredViewAsType(source, R.id.tv_refresh_num, "field 'tv_refresh_num'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        view2131297408 = view;
        // The debouncing listener ignores further clicks until the main thread has run again, so a
        // rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
        view2131297333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
        view2131296976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PositionReleaseActivity target = this.target;
        // Clearing target before anything else makes a second call throw instead of touching
        // references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_bar = null;
        target.recyclerview = null;
        target.tv_position = null;
        target.tv_title = null;
        target.tv_expect_salary = null;
        target.tv_other_salary = null;
        target.tv_meet_date = null;
        target.tv_content = null;
        target.tv_price_2 = null;
        target.tv_tip = null;
        target.tv_date = null;
        target.tv_count = null;
        target.tv_num = null;
        target.tv_refresh_num = null;
        target.img_check = null;
        target.ll_info = null;

        // Listeners are removed so these views no longer reference this binding and, through it,
        // the activity.
        view2131297408.setOnClickListener(null);
        view2131297408 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
    }
}
