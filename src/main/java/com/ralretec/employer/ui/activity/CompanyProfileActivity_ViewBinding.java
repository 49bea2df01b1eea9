/*
 * Looks up the profile editor and its length counter in the layout, assigns them to
 * CompanyProfileActivity's fields, and clears them again in unbind.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CompanyProfileActivity_ViewBinding implements Unbinder {
  private CompanyProfileActivity target;

  @UiThread
  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target) {
    // This form looks up views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not of the given type.
    target.et_applyContent = Utils.findRequiredViewAsType(source, R.id.et_applyContent, "field 'et_applyContent'", EditText.class);
    target.tv_inputLen = Utils.findRequiredViewAsType(source, R.id.tv_inputLen, "field 'tv_inputLen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_applyContent = null;
    target.tv_inputLen = null;
  }
}
