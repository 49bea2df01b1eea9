/*
 * Routes clicks on the view that MessageListFragment_ViewBinding binds to the fragment's
 * viewClick; the debouncing base class decides when doClick runs.
 */
package com.ralretec.employer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MessageListFragment_ViewBinding 给 edit_tv 绑定的点击，交给 viewClick
 */
class SecondClickListener extends DebouncingOnClickListener {

    private final MessageListFragment target;

    SecondClickListener(MessageListFragment_ViewBinding binding, MessageListFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
