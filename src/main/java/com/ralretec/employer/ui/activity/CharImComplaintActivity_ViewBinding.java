/*
 * Binds CharImComplaintActivity's et_applyContent field and routes the submit button's clicks to
 * viewClick through a debouncing listener. The button view is kept so unbind can detach its
 * listener and clear the field.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CharImComplaintActivity_ViewBinding implements Unbinder {
    private CharImComplaintActivity target;

    private View view2131296382;

    @UiThread
    public CharImComplaintActivity_ViewBinding(CharImComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CharImComplaintActivity_ViewBinding(final CharImComplaintActivity target, View source) {
        this.target = target;

        View view;
        target.et_applyContent = Utils.findRequiredViewAsType(source, R.id.et_applyContent, "field 'et_applyContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'viewClick'");
        // Kept so unbind can remove the click listener from this same button.
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CharImComplaintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_applyContent = null;

        // Removing the listener stops the button from calling into the activity after unbind.
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
    }
}
