/*
 * Binds views of a MessageListFragment: it stores the title bar layout in the fragment and
 * attaches a listener to each of the clear and edit views. Those two views are kept in this object
 * so that unbind can detach their listeners. Unbind may run only once; a second call throws.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class MessageListFragment_ViewBinding implements Unbinder {
    private MessageListFragment target;

    /**
     * Held only so that unbind can reach these views and remove the listeners set on them.
     */
    private View firstClickView;
    private View secondClickView;

    @UiThread
    public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
        this.target = target;

        target.title_bar_layout = Utils.findRequiredView(source, R.id.title_bar_layout, "field 'title_bar_layout'");

        View view;
        view = Utils.findRequiredView(source, R.id.clear_tv, "method 'viewClick'");
        firstClickView = view;
        // Each view gets its own listener object, built with this binding and the target fragment.
        view.setOnClickListener(new FirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.edit_tv, "method 'viewClick'");
        secondClickView = view;
        view.setOnClickListener(new SecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar_layout = null;

        // Listeners are detached before the view fields are nulled, because these fields are the
        // only handles to those views here.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
