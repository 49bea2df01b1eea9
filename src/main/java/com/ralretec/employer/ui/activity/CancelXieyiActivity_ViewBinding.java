/*
 * Binds CancelXieyiActivity's checkbox, consent label and commit button from the layout, and
 * routes commit-button clicks to the activity's onClick through a debouncing listener. The button
 * view is kept so unbind can detach its listener, and unbind also clears the three fields.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CancelXieyiActivity_ViewBinding implements Unbinder {
  private CancelXieyiActivity target;

  private View btnCommitView;

  @UiThread
  public CancelXieyiActivity_ViewBinding(CancelXieyiActivity target) {
    // With no source view given, the activity window's decor view is used as the root for the id
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelXieyiActivity_ViewBinding(final CancelXieyiActivity target, View source) {
    this.target = target;

    View view;
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", TextView.class);
    // One lookup serves both the button field and the click binding, which is why its error text
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity's
    // onClick.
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
    CancelXieyiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.ll_agreement = null;
    target.btn_commit = null;

    // The listener is detached from the kept button view so the view no longer holds the activity
    // through it.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
