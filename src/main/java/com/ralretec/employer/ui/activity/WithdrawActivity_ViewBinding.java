/*
 * Wires the withdraw screen's views into WithdrawActivity and sends their clicks back to it. The
 * constructor looks up each view by id under the given root and stores typed references in the
 * activity's fields. Ten of these views also get a DebouncingOnClickListener that forwards to
 * target.onClick, and each of those views is kept in a numbered field. unbind reverses all of
 * this: it clears the activity's fields, detaches every listener and drops the stored views, and
 * it may run only once per binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and a null value marks the
   * bindings as already cleared.
   */
  private WithdrawActivity target;

  /**
   * Each numbered View field keeps one clickable view so unbind can remove its listener; the
   * constructor fills them and unbind nulls them.
   */
  private View view2131297342;

  private View view2131297343;

  private View view2131297344;

  private View view2131297885;

  private View view2131296390;

  private View view2131296880;

  private View view2131296974;

  private View view2131296979;

  private View view2131297302;

  private View view2131297886;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; it must run after the content view is set, or the required lookups fail.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    // A view with both a field and a click handler is found once, cast for the field, kept in a
    // numbered field and then given a listener; the same steps repeat for each clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.tv_cancleBindBack, "field 'tv_cancleBindBack' and method 'onClick'");
    target.tv_cancleBindBack = Utils.castView(view, R.id.tv_cancleBindBack, "field 'tv_cancleBindBack'", ImageView.class);
    view2131297342 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its reset, so
    // a rapid double tap reaches onClick once; every handler here calls the same onClick, which
    // has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_card = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'cb_card'", ImageView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancleBindWx, "field 'tv_cancleBindWx' and method 'onClick'");
    target.tv_cancleBindWx = Utils.castView(view, R.id.tv_cancleBindWx, "field 'tv_cancleBindWx'", ImageView.class);
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_wx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cb_wx'", ImageView.class);
    target.tv_zfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancleBindZfb, "field 'tv_cancleBindZfb' and method 'onClick'");
    target.tv_cancleBindZfb = Utils.castView(view, R.id.tv_cancleBindZfb, "field 'tv_cancleBindZfb'", ImageView.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_zfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cb_zfb'", ImageView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.tv_usefull_money = Utils.findRequiredViewAsType(source, R.id.tv_usefull_money, "field 'tv_usefull_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_fee, "field 'tv_withdraw_fee' and method 'onClick'");
    target.tv_withdraw_fee = Utils.castView(view, R.id.tv_withdraw_fee, "field 'tv_withdraw_fee'", TextView.class);
    view2131297885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", TextView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'll_card' and method 'onClick'");
    target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'onClick'");
    target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'onClick'");
    target.ll_zfb = Utils.castView(view, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all and tv_withdraw_record have no field on the activity, only a click handler, so the
    // numbered fields are the only references to them and exist only for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "method 'onClick'");
    view2131297886 = view;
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
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank = null;
    target.tv_cancleBindBack = null;
    target.cb_card = null;
    target.tv_wx = null;
    target.tv_cancleBindWx = null;
    target.cb_wx = null;
    target.tv_zfb = null;
    target.tv_cancleBindZfb = null;
    target.cb_zfb = null;
    target.et_amount = null;
    target.tv_usefull_money = null;
    target.tv_withdraw_fee = null;
    target.btn_withdraw = null;
    target.ll_card = null;
    target.ll_wx = null;
    target.ll_zfb = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls back into the activity.
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297885.setOnClickListener(null);
    view2131297885 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
  }
}
