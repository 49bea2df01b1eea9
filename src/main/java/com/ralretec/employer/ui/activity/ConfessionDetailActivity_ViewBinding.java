/*
 * Binds the views of a ConfessionDetailActivity layout to the activity's fields, sends clicks on
 * the release view to the activity's onClick, and undoes both in unbind. The constructor looks up
 * each required view by id under the source view and casts it to the field's type. It keeps its
 * own reference to the release view so that unbind can detach the listener later. unbind may run
 * only once: it clears the target, nulls every bound field and removes the click listener.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.TitleBar;

public class ConfessionDetailActivity_ViewBinding implements Unbinder {
  private ConfessionDetailActivity target;

  /**
   * Held only so unbind can remove the click listener, because the release view is not stored on
   * the activity.
   */
  private View tv_release;

  @UiThread
  public ConfessionDetailActivity_ViewBinding(ConfessionDetailActivity target) {
    // Uses the window's decor view as the root, so each id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfessionDetailActivity_ViewBinding(final ConfessionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, and the quoted text names the field in that error.
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", TitleBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_perperson = Utils.findRequiredViewAsType(source, R.id.tv_perperson, "field 'tv_perperson'", TextView.class);
    target.sex_bl = Utils.findRequiredViewAsType(source, R.id.sex_bl, "field 'sex_bl'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_yaoqiu = Utils.findRequiredViewAsType(source, R.id.tv_yaoqiu, "field 'tv_yaoqiu'", TextView.class);
    target.tv_advant = Utils.findRequiredViewAsType(source, R.id.tv_advant, "field 'tv_advant'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_zhengjian_1 = Utils.findRequiredViewAsType(source, R.id.tv_zhengjian_1, "field 'tv_zhengjian_1'", TextView.class);
    target.tv_zhengjian_2 = Utils.findRequiredViewAsType(source, R.id.tv_zhengjian_2, "field 'tv_zhengjian_2'", TextView.class);
    target.tv_zhengjian_3 = Utils.findRequiredViewAsType(source, R.id.tv_zhengjian_3, "field 'tv_zhengjian_3'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", CircleImageView.class);
    // Looked up as a plain View because only a click listener is bound to it, not a field.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    tv_release = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one has
    // been handled, so a double tap does not run onClick twice.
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
    ConfessionDetailActivity target = this.target;
    // A second unbind finds the target already null and fails here instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar = null;
    target.tv_title = null;
    target.tv_addr = null;
    target.tv_perperson = null;
    target.sex_bl = null;
    target.tv_age = null;
    target.tv_money = null;
    target.tv_date = null;
    target.tv_month = null;
    target.tv_des = null;
    target.tv_yaoqiu = null;
    target.tv_advant = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_company = null;
    target.tv_zhengjian_1 = null;
    target.tv_zhengjian_2 = null;
    target.tv_zhengjian_3 = null;
    target.img_logo = null;

    // Removing the listener drops the anonymous class's reference to the activity, so this view no
    // longer keeps the activity reachable.
    tv_release.setOnClickListener(null);
    tv_release = null;
  }
}
