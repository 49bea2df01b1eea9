/*
 * Finds the ek_bar view for the chat activity and stores it in its ekBar field, then clears that
 * field on unbind.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.util.keyboard.XhsEmoticonsKeyBoard;

public class CharIm2Activity_ViewBinding implements Unbinder {
  private CharIm2Activity target;

  @UiThread
  public CharIm2Activity_ViewBinding(CharIm2Activity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharIm2Activity_ViewBinding(CharIm2Activity target, View source) {
    this.target = target;

    // Fails if ek_bar is missing or is not an XhsEmoticonsKeyBoard.
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharIm2Activity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ekBar = null;
  }
}
