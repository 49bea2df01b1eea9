/*
 * Binds the title TextView of a DiscoverFragment on top of the bindings its base class makes, and
 * clears that field again on unbind.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralretec.employer.base.BaseWebFragment_ViewBinding;

public class DiscoverFragment_ViewBinding extends BaseWebFragment_ViewBinding {
    private DiscoverFragment target;

    @UiThread
    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an exception naming the field if the view is missing or is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target here makes a second unbind call throw instead of clearing twice.
        this.target = null;

        target.title = null;

        // This subclass field is cleared before the base class clears its own bindings.
        super.unbind();
    }
}
