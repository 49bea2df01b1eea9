/*
 * Binds the activity's view fields by id and routes clicks on the confirm button to its onClick,
 * then clears all of them on unbind. Each lookup is required, so a layout missing one of these ids
 * fails while binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.ui.view.FlowLayout2;

public class CheckZhiye2Activity_ViewBinding implements Unbinder {
  private CheckZhiye2Activity target;

  /**
   * Kept so unbind can detach the click listener set on the confirm button.
   */
  private View view2131297377;

  @UiThread
  public CheckZhiye2Activity_ViewBinding(CheckZhiye2Activity target) {
    // With only the activity given, its decor view is the root the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckZhiye2Activity_ViewBinding(final CheckZhiye2Activity target, View source) {
    this.target = target;

    View view;
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_unUesed = Utils.findRequiredViewAsType(source, R.id.tv_unUesed, "field 'tv_unUesed'", TextView.class);
    target.fl_custom = Utils.findRequiredViewAsType(source, R.id.fl_custom, "field 'fl_custom'", FlowLayout2.class);
    target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout2.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.recyclerview_bottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'recyclerview_bottom'", RecyclerView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // The confirm button is looked up once, then cast, stored and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_creatNewWorkType, "field 'tv_creatNewWorkType' and method 'onClick'");
    target.tv_creatNewWorkType = Utils.castView(view, R.id.tv_creatNewWorkType, "field 'tv_creatNewWorkType'", TextView.class);
    view2131297377 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ed_content is not bound here; the activity assigns it itself.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckZhiye2Activity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
    target.tv_title = null;
    target.tv_unUesed = null;
    target.fl_custom = null;
    target.fl_keyword = null;
    target.ll_select = null;
    target.recyclerview_bottom = null;
    target.tv_all = null;
    target.tv_creatNewWorkType = null;
    target.et_search = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
  }
}
