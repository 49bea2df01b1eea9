/*
 * Binds WaitYaoQingPsonActivity's summary text and its two input fields, and sends taps on tv_sure
 * and tv_changyongyu to its OnCLick method, which tells them apart by view id. The two clickable
 * views are kept in fields so unbind can detach their listeners. unbind may run only once per
 * binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class WaitYaoQingPsonActivity_ViewBinding implements Unbinder {
    private WaitYaoQingPsonActivity target;

    private View view2131297792;
    private View view2131297350;

    @UiThread
    public WaitYaoQingPsonActivity_ViewBinding(WaitYaoQingPsonActivity target) {
        // Searches the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitYaoQingPsonActivity_ViewBinding(final WaitYaoQingPsonActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or the view has a different type.
        target.tv_showhaveCheck = Utils.findRequiredViewAsType(source, R.id.tv_showhaveCheck, "field 'tv_showhaveCheck'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
        target.et_changyongyu = Utils.findRequiredViewAsType(source, R.id.et_changyongyu, "field 'et_changyongyu'", EditText.class);

        view2131297792 = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnCLick'");
        // Debouncing stops a quick double tap on submit from reaching OnCLick twice, and so from
        // sending two invite requests.
        view2131297792.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLick(p0);
            }
        });
        view2131297350 = Utils.findRequiredView(source, R.id.tv_changyongyu, "method 'OnCLick'");
        view2131297350.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitYaoQingPsonActivity target = this.target;
        // A second unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_showhaveCheck = null;
        target.tv_search = null;
        target.et_changyongyu = null;

        // Detaches the listeners before dropping the references, so the views stop calling into
        // the released activity.
        view2131297792.setOnClickListener(null);
        view2131297792 = null;
        view2131297350.setOnClickListener(null);
        view2131297350 = null;
    }
}
