/*
 * Looks up SearchZhiYeFragment's et_search, tv_cancle and vg_empty_no_data by id in the given root
 * and assigns them; unbind sets all three back to null. Each lookup fails if its view is missing
 * or is not the expected type.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class SearchZhiYeFragment_ViewBinding implements Unbinder {
  private SearchZhiYeFragment target;

  @UiThread
  public SearchZhiYeFragment_ViewBinding(SearchZhiYeFragment target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.vg_empty_no_data = Utils.findRequiredViewAsType(source, R.id.vg_empty_no_data, "field 'vg_empty_no_data'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchZhiYeFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_cancle = null;
    target.vg_empty_no_data = null;
  }
}
