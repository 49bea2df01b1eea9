/*
 * Connects the fragment's annotated fields and its onClick method to the views of an inflated
 * layout, and later undoes that connection. The constructor looks up each required view by id and
 * casts it to the field's type. For the seven clickable views, it also installs a listener that
 * forwards the clicked view to target.onClick, which switches on the view's id. References to
 * those clickable views are kept so that unbind can remove their listeners. unbind may run only
 * once per binding, and afterwards the fragment's view fields are null.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class InterviewsListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null means the bindings have already been cleared.
     */
    private InterviewsListFragment target;

    /**
     * Each of these holds one clickable view, kept only so that unbind can detach its listener.
     */
    private View view2131297795;
    private View view2131297796;
    private View view2131297797;
    private View view2131296932;
    private View view2131297715;
    private View view2131297729;
    private View view2131296334;

    @UiThread
    public InterviewsListFragment_ViewBinding(final InterviewsListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so a
        // layout missing any of these views breaks binding as soon as it is created.
        view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tv_tab_1' and method 'onClick'");
        target.tv_tab_1 = Utils.castView(view, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
        view2131297795 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // accepted, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tv_tab_2' and method 'onClick'");
        target.tv_tab_2 = Utils.castView(view, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
        view2131297796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'tv_tab_3' and method 'onClick'");
        target.tv_tab_3 = Utils.castView(view, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
        view2131297797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are bound as fields only, and no separate reference is kept
        // for them.
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_send_msg, "field 'll_send_msg' and method 'onClick'");
        target.ll_send_msg = Utils.castView(view, R.id.ll_send_msg, "field 'll_send_msg'", LinearLayout.class);
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tv_item_1'", TextView.class);
        target.tv_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'tv_item_2'", TextView.class);
        target.tv_item_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'tv_item_3'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onClick'");
        target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        view2131297715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_cancle, "field 'tv_show_cancle' and method 'onClick'");
        target.tv_show_cancle = Utils.castView(view, R.id.tv_show_cancle, "field 'tv_show_cancle'", TextView.class);
        view2131297729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cancel button has no field; it is bound only for its click, so the fragment reaches
        // it solely through the id switch in onClick.
        view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
        view2131296334 = view;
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
        InterviewsListFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeated call is caught by the check above.
        this.target = null;

        // From here on, the fragment's view fields are null, and fragment code must not use them
        // after unbind.
        target.tv_tab_1 = null;
        target.tv_tab_2 = null;
        target.tv_tab_3 = null;
        target.ll_info = null;
        target.ll_send_msg = null;
        target.tv_item_1 = null;
        target.tv_item_2 = null;
        target.tv_item_3 = null;
        target.et_search = null;
        target.tv_select_date = null;
        target.tv_show_cancle = null;
        // Removing each listener drops that view's link back to the fragment before the reference
        // held here is released.
        view2131297795.setOnClickListener(null);
        view2131297795 = null;
        view2131297796.setOnClickListener(null);
        view2131297796 = null;
        view2131297797.setOnClickListener(null);
        view2131297797 = null;
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
        view2131297715.setOnClickListener(null);
        view2131297715 = null;
        view2131297729.setOnClickListener(null);
        view2131297729 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
    }
}
