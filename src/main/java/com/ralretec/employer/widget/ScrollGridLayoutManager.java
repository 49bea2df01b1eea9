package com.ralretec.employer.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that does not scroll by itself: inside a scrolling page it shows all its rows and moves
 * with the page.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
