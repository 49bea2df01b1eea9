/*
 * Binds the position form of a PositionPerfectActivity using ButterKnife helpers. Nine text
 * inputs, several labels, an image and a picture list are found under a root view and stored on
 * the activity. Eight views, six of them also stored as fields, send their taps to the activity's
 * single onClick, which receives the clicked view as its argument. unbind runs once and clears
 * every stored field and every listener.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class PositionPerfectActivity_ViewBinding implements Unbinder {
  private PositionPerfectActivity target;

  /**
   * Click targets are kept here so that unbind can detach their listeners. The first six are the
   * same objects as the matching activity fields, and the last two exist only here.
   */
  private View tvOtherSalaryView;
  private View tvEducationView;
  private View tvSexView;
  private View tvAgeView;
  private View tvAreaView;
  private View tvCommitView;
  private View llFuliView;
  private View llOtherSalaryView;

  @UiThread
  public PositionPerfectActivity_ViewBinding(PositionPerfectActivity target) {
    // The decor view is the lookup root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionPerfectActivity_ViewBinding(final PositionPerfectActivity target, View source) {
    this.target = target;

    View view;
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", EditText.class);
    target.ed_min_money = Utils.findRequiredViewAsType(source, R.id.ed_min_money, "field 'ed_min_money'", EditText.class);
    target.ed_max_money = Utils.findRequiredViewAsType(source, R.id.ed_max_money, "field 'ed_max_money'", EditText.class);
    target.ed_base_salary = Utils.findRequiredViewAsType(source, R.id.ed_base_salary, "field 'ed_base_salary'", EditText.class);
    target.ed_other = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'ed_other'", EditText.class);
    target.ed_addr = Utils.findRequiredViewAsType(source, R.id.ed_addr, "field 'ed_addr'", EditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.tv_fuli = Utils.findRequiredViewAsType(source, R.id.tv_fuli, "field 'tv_fuli'", TextView.class);
    // A view that is both a field and a click target is found once, and then castView checks its
    // type. A wrong view class then fails with the quoted field name rather than with a bare
    // ClassCastException later.
    view = Utils.findRequiredView(source, R.id.tv_other_salary, "field 'tv_other_salary' and method 'onClick'");
    target.tv_other_salary = Utils.castView(view, R.id.tv_other_salary, "field 'tv_other_salary'", TextView.class);
    tvOtherSalaryView = view;
    // Debouncing drops a click that arrives before the main thread finishes the previous one, so a
    // quick double tap, for example on the commit button, reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tv_education' and method 'onClick'");
    target.tv_education = Utils.castView(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onClick'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    tvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler use the typed lookup directly.
    target.img_addr = Utils.findRequiredViewAsType(source, R.id.img_addr, "field 'img_addr'", ImageView.class);
    target.recy_pics = Utils.findRequiredViewAsType(source, R.id.recy_pics, "field 'recy_pics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container rows only forward taps to onClick and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_fuli, "method 'onClick'");
    llFuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_salary, "method 'onClick'");
    llOtherSalaryView = view;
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
    PositionPerfectActivity target = this.target;
    // A second unbind fails here, before any listener is touched, because the view fields below
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_title = null;
    target.ed_desc = null;
    target.ed_min_money = null;
    target.ed_max_money = null;
    target.ed_base_salary = null;
    target.ed_other = null;
    target.ed_addr = null;
    target.ed_name = null;
    target.ed_phone = null;
    target.tv_fuli = null;
    target.tv_other_salary = null;
    target.tv_education = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_area = null;
    target.img_addr = null;
    target.recy_pics = null;
    target.tv_commit = null;

    // Listeners are removed as well as the fields nulled, because each listener holds the
    // activity, which would otherwise stay reachable from the views.
    tvOtherSalaryView.setOnClickListener(null);
    tvOtherSalaryView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llFuliView.setOnClickListener(null);
    llFuliView = null;
    llOtherSalaryView.setOnClickListener(null);
    llOtherSalaryView = null;
  }
}
