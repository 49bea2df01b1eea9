/*
 * Connects UpgradeServiceActivity's annotated view fields and click handler to views in its
 * layout, and disconnects them again. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it. It then attaches debouncing click listeners to ll_xieyi and
 * tv_buy that forward to the activity's onClick. unbind clears every field and listener and may
 * succeed only once per binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.TitleBar;

public class UpgradeServiceActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private UpgradeServiceActivity target;

    /**
     * Keeps the two clickable views so unbind can remove their listeners: view2131297333 holds
     * tv_buy and view2131296976 holds ll_xieyi.
     */
    private View view2131297333;
    private View view2131296976;

    @UiThread
    public UpgradeServiceActivity_ViewBinding(UpgradeServiceActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeServiceActivity_ViewBinding(final UpgradeServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or is not of the given class; the
        // quoted text names the field in that error.
        target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", TitleBar.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        target.tv_now_server = Utils.findRequiredViewAsType(source, R.id.tv_now_server, "field 'tv_now_server'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_offline_num = Utils.findRequiredViewAsType(source, R.id.tv_offline_num, "field 'tv_offline_num'", TextView.class);
        target.tv_refresh_num = Utils.findRequiredViewAsType(source, R.id.tv_refresh_num, "field 'tv_refresh_num'", TextView.class);
        target.tv_data_1 = Utils.findRequiredViewAsType(source, R.id.tv_data_1, "field 'tv_data_1'", TextView.class);
        target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
        target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
        target.tv_refresh_1 = Utils.findRequiredViewAsType(source, R.id.tv_refresh_1, "field 'tv_refresh_1'", TextView.class);
        target.tv_data_2 = Utils.findRequiredViewAsType(source, R.id.tv_data_2, "field 'tv_data_2'", TextView.class);
        target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
        target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
        target.tv_refresh_2 = Utils.findRequiredViewAsType(source, R.id.tv_refresh_2, "field 'tv_refresh_2'", TextView.class);
        target.tv_tip_money = Utils.findRequiredViewAsType(source, R.id.tv_tip_money, "field 'tv_tip_money'", TextView.class);
        target.tv_tip_date = Utils.findRequiredViewAsType(source, R.id.tv_tip_date, "field 'tv_tip_date'", TextView.class);
        target.tv_tip_last_date = Utils.findRequiredViewAsType(source, R.id.tv_tip_last_date, "field 'tv_tip_last_date'", TextView.class);
        target.tv_tip_last_money = Utils.findRequiredViewAsType(source, R.id.tv_tip_last_money, "field 'tv_tip_last_money'", TextView.class);
        target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
        target.tv_offline_1 = Utils.findRequiredViewAsType(source, R.id.tv_offline_1, "field 'tv_offline_1'", TextView.class);
        target.tv_offline_2 = Utils.findRequiredViewAsType(source, R.id.tv_offline_2, "field 'tv_offline_2'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_list_tip = Utils.findRequiredViewAsType(source, R.id.tv_list_tip, "field 'tv_list_tip'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // Click targets are required views as well; the message names the method that the view
        // feeds.
        view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
        view2131296976 = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a fast double
        // tap reaches onClick once.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a second call throws IllegalStateException instead of
        // touching the views again.
        UpgradeServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity no longer refers to its views after unbinding.
        target.top_bar = null;
        target.img_check = null;
        target.tv_now_server = null;
        target.tv_date = null;
        target.tv_count = null;
        target.tv_num = null;
        target.tv_offline_num = null;
        target.tv_refresh_num = null;
        target.tv_data_1 = null;
        target.tv_num_1 = null;
        target.tv_time_1 = null;
        target.tv_refresh_1 = null;
        target.tv_data_2 = null;
        target.tv_num_2 = null;
        target.tv_time_2 = null;
        target.tv_refresh_2 = null;
        target.tv_tip_money = null;
        target.tv_tip_date = null;
        target.tv_tip_last_date = null;
        target.tv_tip_last_money = null;
        target.tv_price_2 = null;
        target.tv_offline_1 = null;
        target.tv_offline_2 = null;
        target.tv_tip = null;
        target.tv_list_tip = null;
        target.recyclerview = null;

        // Removes the stored views' listeners so those views stop referring to the activity.
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
    }
}
