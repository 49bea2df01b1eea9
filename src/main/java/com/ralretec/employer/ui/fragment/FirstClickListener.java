/*
 * Debounced click listener that forwards each click it accepts to the fragment's viewClick,
 * passing the clicked view.
 */
package com.ralretec.employer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MessageListFragment_ViewBinding 给 clear_tv 绑定的点击，交给 viewClick
 */
class FirstClickListener extends DebouncingOnClickListener {

    private final MessageListFragment target;

    FirstClickListener(MessageListFragment_ViewBinding binding, MessageListFragment target) {
        // Only the fragment is kept, and it stays referenced for as long as this listener is set
        // on a view.
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
