/*
 * Binds ReleasePositionActivity: it fills two fields, the picture RecyclerView and tv_last_num,
 * and routes clicks from ten views to the activity's single onClick. Each click view is wrapped in
 * a DebouncingOnClickListener, which drops a repeated click that arrives before the previous one
 * has been handled. unbind nulls the two activity fields and detaches every listener.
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

public class ReleasePositionActivity_ViewBinding implements Unbinder {
  private ReleasePositionActivity target;

  /**
   * References to the ten click views are kept here because the activity has no fields for them,
   * and unbind needs them to remove the listeners.
   */
  private View sZhiweiView;
  private View sFuliView;
  private View sZhiweiDecView;
  private View sXinchouView;
  private View llSelectAddrView;
  private View sSexView;
  private View sAgeView;
  private View sXueliView;
  private View btnCommitInfoView;
  private View tvAddBugView;

  @UiThread
  public ReleasePositionActivity_ViewBinding(ReleasePositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasePositionActivity_ViewBinding(final ReleasePositionActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each click view in turn.
    View view;
    target.recy_pics = Utils.findRequiredViewAsType(source, R.id.recy_pics, "field 'recy_pics'", RecyclerView.class);
    target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
    // The "method 'onClick'" text names the binding in the failure message if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.s_zhiwei, "method 'onClick'");
    sZhiweiView = view;
    // Every listener passes the clicked view through, so onClick must branch on the view's id to
    // tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_fuli, "method 'onClick'");
    sFuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_zhiwei_dec, "method 'onClick'");
    sZhiweiDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_xinchou, "method 'onClick'");
    sXinchouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_addr, "method 'onClick'");
    llSelectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_sex, "method 'onClick'");
    sSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_age, "method 'onClick'");
    sAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_xueli, "method 'onClick'");
    sXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_info, "method 'onClick'");
    btnCommitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the ten click bindings; adding one means adding a field, a lookup here, and a
    // matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_bug, "method 'onClick'");
    tvAddBugView = view;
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
    ReleasePositionActivity target = this.target;
    // Guards against a second unbind, and clears target first so the binding is marked cleared
    // before the fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two values were stored on the activity, so they are the only activity fields
    // reset.
    target.recy_pics = null;
    target.tv_last_num = null;

    // Removing each listener before dropping the reference stops the views from holding listeners
    // that capture the activity.
    sZhiweiView.setOnClickListener(null);
    sZhiweiView = null;
    sFuliView.setOnClickListener(null);
    sFuliView = null;
    sZhiweiDecView.setOnClickListener(null);
    sZhiweiDecView = null;
    sXinchouView.setOnClickListener(null);
    sXinchouView = null;
    llSelectAddrView.setOnClickListener(null);
    llSelectAddrView = null;
    sSexView.setOnClickListener(null);
    sSexView = null;
    sAgeView.setOnClickListener(null);
    sAgeView = null;
    sXueliView.setOnClickListener(null);
    sXueliView = null;
    btnCommitInfoView.setOnClickListener(null);
    btnCommitInfoView = null;
    // Matches the last binding in the constructor, so every listener that was set is removed.
    tvAddBugView.setOnClickListener(null);
    tvAddBugView = null;
  }
}
