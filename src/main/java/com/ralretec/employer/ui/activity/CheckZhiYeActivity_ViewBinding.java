/*
 * Connects the activity's tv_search and tv_creatNewWorkType views to its onClick method through
 * debouncing listeners. unbind removes those listeners again. It may run only once per binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CheckZhiYeActivity_ViewBinding implements Unbinder {
    private CheckZhiYeActivity target;

    @UiThread
    public CheckZhiYeActivity_ViewBinding(CheckZhiYeActivity target) {
        // The window's decor view is used as the root, so both ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckZhiYeActivity_ViewBinding(final CheckZhiYeActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, so the layout must contain both views.
        View view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_creatNewWorkType, "method 'onClick'");
        creatNewWorkTypeView = view;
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
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners drops their references to the activity.
        searchView.setOnClickListener(null);
        searchView = null;
        creatNewWorkTypeView.setOnClickListener(null);
        creatNewWorkTypeView = null;
    }

    private View searchView;
    private View creatNewWorkTypeView;

}
