/*
 * Connects PapersInfoActivity's two ImageView fields to views in its layout, and clears them again
 * on unbind. The single-argument constructor searches the window's decor view, and each lookup
 * throws if its view id is absent or has another type.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class PapersInfoActivity_ViewBinding implements Unbinder {
  private PapersInfoActivity target;

  @UiThread
  public PapersInfoActivity_ViewBinding(PapersInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PapersInfoActivity_ViewBinding(PapersInfoActivity target, View source) {
    this.target = target;

    target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", ImageView.class);
    target.img_content_2 = Utils.findRequiredViewAsType(source, R.id.img_content_2, "field 'img_content_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PapersInfoActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbind.
    target.img_content = null;
    target.img_content_2 = null;
  }
}
