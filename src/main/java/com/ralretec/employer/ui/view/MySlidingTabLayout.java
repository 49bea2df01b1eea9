package com.ralretec.employer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Tab strip whose tab titles can be changed after setViewPager, e.g. to add a count.
 */
public class MySlidingTabLayout extends SlidingTabLayout {

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTabContent(int index, String content) {
        getTitleView(index).setText(content);
    }
}
