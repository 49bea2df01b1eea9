/*
 * Looks up SearchCanPsonFragment's et_search and tv_cancle by id in the given root and assigns
 * them; unbind sets both back to null. Each lookup fails if its view is missing or of another
 * type.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class SearchCanPsonFragment_ViewBinding implements Unbinder {
  private SearchCanPsonFragment target;

  @UiThread
  public SearchCanPsonFragment_ViewBinding(SearchCanPsonFragment target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCanPsonFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_cancle = null;
  }
}
