/*
 * Binds CharImActivity's ekBar field to the required R.id.ek_bar view. The view is found under the
 * given root, or under the window's decor view when only the activity is passed, and unbind clears
 * the field again.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.util.keyboard.XhsEmoticonsKeyBoard;

public class CharImActivity_ViewBinding implements Unbinder {
    private CharImActivity target;

    @UiThread
    public CharImActivity_ViewBinding(CharImActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CharImActivity_ViewBinding(CharImActivity target, View source) {
        this.target = target;

        target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CharImActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ekBar = null;
    }
}
