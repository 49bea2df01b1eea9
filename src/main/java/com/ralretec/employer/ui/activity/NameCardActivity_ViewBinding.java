/*
 * Attaches NameCardActivity's eleven views by id and routes clicks on the vg_more view to the
 * activity's onClick through a debouncing listener. unbind clears the eleven fields and removes
 * that listener.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.CircleImageView;

public class NameCardActivity_ViewBinding implements Unbinder {
  private NameCardActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View vgMore;

  @UiThread
  public NameCardActivity_ViewBinding(NameCardActivity target) {
    // Searching from the decor view lets any view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameCardActivity_ViewBinding(final NameCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type. iv_head must be a CircleImageView.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_psonname = Utils.findRequiredViewAsType(source, R.id.tv_psonname, "field 'tv_psonname'", TextView.class);
    target.tv_psonInfo = Utils.findRequiredViewAsType(source, R.id.tv_psonInfo, "field 'tv_psonInfo'", TextView.class);
    target.tv_workArea = Utils.findRequiredViewAsType(source, R.id.tv_workArea, "field 'tv_workArea'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_psonInStro = Utils.findRequiredViewAsType(source, R.id.tv_psonInStro, "field 'tv_psonInStro'", TextView.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.tv_unUesed = Utils.findRequiredViewAsType(source, R.id.tv_unUesed, "field 'tv_unUesed'", TextView.class);
    target.rv_jiNengLevel = Utils.findRequiredViewAsType(source, R.id.rv_jiNengLevel, "field 'rv_jiNengLevel'", RecyclerView.class);
    // vg_more has no field in the activity. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.vg_more, "method 'onClick'");
    vgMore = view;
    // DebouncingOnClickListener filters repeated clicks before the activity's own DoubleClickUtil
    // check runs.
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
    NameCardActivity target = this.target;
    // Throws on a second call, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_psonname = null;
    target.tv_psonInfo = null;
    target.tv_workArea = null;
    target.tv_tag = null;
    target.tv_psonInStro = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.tv_unUesed = null;
    target.rv_jiNengLevel = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    vgMore.setOnClickListener(null);
    vgMore = null;
  }
}
