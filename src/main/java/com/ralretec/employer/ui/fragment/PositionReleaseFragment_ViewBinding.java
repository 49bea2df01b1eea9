/*
 * Binds the fragment's layout into the target fragment's fields and sends clicks on fifteen views
 * to the fragment's single onClick method. The constructor runs once per created view tree. It
 * looks up every view by id under source, stores typed views in the fragment, and keeps the
 * clickable views here so their listeners can be removed later. unbind undoes both steps: it
 * clears the fragment's view fields, then detaches each stored listener. It may be called only
 * once per binding, because the first call marks the binding as cleared and a second call throws.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ralretec.employer.R;
import com.ralretec.employer.ui.view.CalendarView;

public class PositionReleaseFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held until unbind; unbind sets it to null, and a null value is how a
   * second unbind call is detected.
   */
  private PositionReleaseFragment target;

  /**
   * Each of these fifteen fields holds a clickable view only so that unbind can remove its
   * listener. They stay valid even after the matching fragment fields have been set to null.
   */
  private View tvItem7View;

  private View tvItem1View;

  private View tvItem2View;

  private View tvItem3View;

  private View tvItem4View;

  private View tvItem5View;

  private View tvItem6View;

  private View tvStartView;

  private View tvEndView;

  private View tvPisitionView;

  private View tvAction1View;

  private View tvAction2View;

  private View llNextView;

  private View tvUpView;

  private View tvDownView;

  /**
   * Every lookup here is a required lookup, so a layout that lacks any of these ids fails while
   * binding, not later when the field is first used. The description strings only name the field
   * or method for that error message.
   */
  @UiThread
  public PositionReleaseFragment_ViewBinding(final PositionReleaseFragment target, View source) {
    this.target = target;

    // Views that take no click handler are fetched and cast in one call.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    View view;
    // Clickable views are fetched untyped first, so that the same reference can be cast into the
    // fragment field, kept for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_item_7, "field 'tv_item_7' and method 'onClick'");
    target.tv_item_7 = Utils.castView(view, R.id.tv_item_7, "field 'tv_item_7'", TextView.class);
    tvItem7View = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same onClick, so the fragment must tell the views apart
        // by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_1, "field 'tv_item_1' and method 'onClick'");
    target.tv_item_1 = Utils.castView(view, R.id.tv_item_1, "field 'tv_item_1'", TextView.class);
    tvItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_2, "field 'tv_item_2' and method 'onClick'");
    target.tv_item_2 = Utils.castView(view, R.id.tv_item_2, "field 'tv_item_2'", TextView.class);
    tvItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_3, "field 'tv_item_3' and method 'onClick'");
    target.tv_item_3 = Utils.castView(view, R.id.tv_item_3, "field 'tv_item_3'", TextView.class);
    tvItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_4, "field 'tv_item_4' and method 'onClick'");
    target.tv_item_4 = Utils.castView(view, R.id.tv_item_4, "field 'tv_item_4'", TextView.class);
    tvItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_5, "field 'tv_item_5' and method 'onClick'");
    target.tv_item_5 = Utils.castView(view, R.id.tv_item_5, "field 'tv_item_5'", TextView.class);
    tvItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_6, "field 'tv_item_6' and method 'onClick'");
    target.tv_item_6 = Utils.castView(view, R.id.tv_item_6, "field 'tv_item_6'", TextView.class);
    tvItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onClick'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pisition, "field 'tv_pisition' and method 'onClick'");
    target.tv_pisition = Utils.castView(view, R.id.tv_pisition, "field 'tv_pisition'", TextView.class);
    tvPisitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views are read or filled by the fragment but get no listener.
    target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    target.ll_content_1 = Utils.findRequiredViewAsType(source, R.id.ll_content_1, "field 'll_content_1'", LinearLayout.class);
    target.ll_content_2 = Utils.findRequiredViewAsType(source, R.id.ll_content_2, "field 'll_content_2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'tv_action_1' and method 'onClick'");
    target.tv_action_1 = Utils.castView(view, R.id.tv_action_1, "field 'tv_action_1'", TextView.class);
    tvAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tv_action_2' and method 'onClick'");
    target.tv_action_2 = Utils.castView(view, R.id.tv_action_2, "field 'tv_action_2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.calendarview = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarview'", CalendarView.class);
    // ll_next, tv_up and tv_down only need a click handler and have no fragment field, so this
    // binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClick'");
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onClick'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'onClick'");
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, and only after the constructor has run; the second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is set to null, so the rest of the method
    // can still clear the fragment's fields.
    PositionReleaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen view fields set by the constructor are set to null here, so the fragment keeps
    // no reference to the old view tree.
    target.cardview = null;
    target.banner = null;
    target.tv_item_7 = null;
    target.tv_item_1 = null;
    target.tv_item_2 = null;
    target.tv_item_3 = null;
    target.tv_item_4 = null;
    target.tv_item_5 = null;
    target.tv_item_6 = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_pisition = null;
    target.tv_select_date = null;
    target.ll_content_1 = null;
    target.ll_content_2 = null;
    target.tv_action_1 = null;
    target.tv_action_2 = null;
    target.tv_month = null;
    target.calendarview = null;

    // Listeners are removed through this class's own references, which also cover the three views
    // that never had a fragment field.
    tvItem7View.setOnClickListener(null);
    tvItem7View = null;
    tvItem1View.setOnClickListener(null);
    tvItem1View = null;
    tvItem2View.setOnClickListener(null);
    tvItem2View = null;
    tvItem3View.setOnClickListener(null);
    tvItem3View = null;
    tvItem4View.setOnClickListener(null);
    tvItem4View = null;
    tvItem5View.setOnClickListener(null);
    tvItem5View = null;
    tvItem6View.setOnClickListener(null);
    tvItem6View = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvPisitionView.setOnClickListener(null);
    tvPisitionView = null;
    tvAction1View.setOnClickListener(null);
    tvAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
  }
}
