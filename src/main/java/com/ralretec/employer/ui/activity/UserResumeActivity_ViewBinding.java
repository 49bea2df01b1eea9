/*
 * Binds the views of a UserResumeActivity layout to that activity's fields and sends taps on two
 * rows to its onClick method, and unbind undoes all of it. The constructor looks up every view
 * under one root view. It keeps the two clickable views in its own fields so their listeners can
 * be removed later, and it holds the target until unbind clears it. unbind may run only once per
 * binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.TitleBar;

public class UserResumeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so a null value marks a binding
     * that has already been released.
     */
    private UserResumeActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was attached to.
     */
    private View view2131297115;
    private View view2131297116;

    @UiThread
    public UserResumeActivity_ViewBinding(UserResumeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserResumeActivity_ViewBinding(final UserResumeActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is absent or the view has a different type,
        // so the layout must contain every id used below.
        target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", TitleBar.class);
        target.tv_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tv_item_1'", TextView.class);
        target.v_item_1 = Utils.findRequiredView(source, R.id.v_item_1, "field 'v_item_1'");
        target.tv_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'tv_item_2'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        // The field tv_xinyong_bg is filled from the view whose id is tv_tag, so renaming either
        // side means changing this line.
        target.tv_xinyong_bg = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_xinyong_bg'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.v_item_2 = Utils.findRequiredView(source, R.id.v_item_2, "field 'v_item_2'");
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.recycler_leve = Utils.findRequiredViewAsType(source, R.id.recycler_leve, "field 'recycler_leve'", RecyclerView.class);

        view2131297115 = Utils.findRequiredView(source, R.id.rl_item_1, "method 'onClick'");
        // The debouncing listener ignores taps that follow too closely on an accepted one, so a
        // rapid double tap reaches the activity's onClick only once.
        view2131297115.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297116 = Utils.findRequiredView(source, R.id.rl_item_2, "method 'onClick'");
        view2131297116.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserResumeActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_bar = null;
        target.tv_item_1 = null;
        target.v_item_1 = null;
        target.tv_item_2 = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_info = null;
        target.tv_addr = null;
        target.tv_xinyong_bg = null;
        target.tv_introduce = null;
        target.v_item_2 = null;
        target.recycler = null;
        target.recycler_leve = null;

        // Listeners are cleared before the view references are dropped, so the views no longer
        // hold callbacks into the released activity.
        view2131297115.setOnClickListener(null);
        view2131297115 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
    }
}
