/*
 * Attaches MainActivity's radio group, its four tab buttons and its two unread-count labels to
 * views under a root view, and sends clicks on the order tab to MainActivity.onClick. unbind
 * clears those fields and that listener, and it may be called only once.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131297232;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Only the order tab gets a click handler; the other tabs are bound as fields only.
    view = Utils.findRequiredView(source, R.id.tab_change_order, "field 'tab_change_order' and method 'onClick'");
    target.tab_change_order = Utils.castView(view, R.id.tab_change_order, "field 'tab_change_order'", RadioButton.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_change_discover = Utils.findRequiredViewAsType(source, R.id.tab_change_discover, "field 'tab_change_discover'", RadioButton.class);
    target.tv_unReadNum0 = Utils.findRequiredViewAsType(source, R.id.tv_unReadNum0, "field 'tv_unReadNum0'", TextView.class);
    target.tv_unReadNum = Utils.findRequiredViewAsType(source, R.id.tv_unReadNum, "field 'tv_unReadNum'", TextView.class);
    target.tab_change_home = Utils.findRequiredViewAsType(source, R.id.tab_change_home, "field 'tab_change_home'", RadioButton.class);
    target.tab_change_me = Utils.findRequiredViewAsType(source, R.id.tab_change_me, "field 'tab_change_me'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second unbind because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.tab_change_order = null;
    target.tab_change_discover = null;
    target.tv_unReadNum0 = null;
    target.tv_unReadNum = null;
    target.tab_change_home = null;
    target.tab_change_me = null;

    // Detaching the listener stops the order tab view from keeping the activity reachable.
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
  }
}
