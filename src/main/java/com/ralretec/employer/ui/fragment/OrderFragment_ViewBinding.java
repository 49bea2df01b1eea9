/*
 * Binds the views of an order screen by resource id into an OrderFragment's fields. It also routes
 * clicks on the two tabs and the face-to-face view to the fragment's single onClick through
 * debouncing listeners. The constructor does all binding at once and keeps the three clickable
 * views, so unbind can detach their listeners and null every bound field; unbind may run only once
 * per binding.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's own fields are cleared
   * separately.
   */
  private View viewTab1;
  private View viewTab2;
  private View viewFaceToFace;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tv_tab_1' and method 'onClick'");
    target.tv_tab_1 = Utils.castView(view, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    viewTab1 = view;
    // The ButterKnife debouncing listener drops repeated clicks that arrive before the next frame,
    // across all views, before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tv_tab_2' and method 'onClick'");
    target.tv_tab_2 = Utils.castView(view, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title row and the guide image are bound as fields only, with no click handling.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_face_to_face, "field 'tv_face_to_face' and method 'onClick'");
    target.tv_face_to_face = Utils.castView(view, R.id.tv_face_to_face, "field 'tv_face_to_face'", TextView.class);
    viewFaceToFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yindao = Utils.findRequiredViewAsType(source, R.id.tv_yindao, "field 'tv_yindao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.ll_title = null;
    target.tv_face_to_face = null;
    target.tv_yindao = null;

    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewFaceToFace.setOnClickListener(null);
    viewFaceToFace = null;
  }
}
