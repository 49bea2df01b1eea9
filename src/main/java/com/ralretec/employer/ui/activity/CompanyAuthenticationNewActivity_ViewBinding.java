/*
 * Connects CompanyAuthenticationNewActivity's view fields to the views in its layout, routes their
 * events to the activity, and undoes both in unbind. The constructor finds each view by id under a
 * root view and stores it in the activity's field. For every view that gets a listener, it also
 * keeps a private reference so unbind can detach that exact listener later. Every click goes to
 * target.onClick, and text changes on et_company_name and tv_leixing go to
 * target.afterTextChanged. unbind may be called only once, and afterwards the activity's bound
 * fields are null.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bindings through a single unbind
 * call.
 */
public class CompanyAuthenticationNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in here. unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private CompanyAuthenticationNewActivity target;

  /**
   * The company-name view and its watcher are stored as a pair, so unbind can remove exactly the
   * watcher instance that was added.
   */
  private View view2131296565;

  private TextWatcher view2131296565TextWatcher;

  private View view2131297901;

  private View view2131297547;

  private TextWatcher view2131297547TextWatcher;

  private View view2131297446;

  private View view2131297608;

  private View view2131297105;

  private View view2131296790;

  private View view2131296382;

  private View view2131296665;

  private View view2131297538;

  @UiThread
  public CompanyAuthenticationNewActivity_ViewBinding(CompanyAuthenticationNewActivity target) {
    // Uses the window's decor view as the lookup root, so every required id must appear somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthenticationNewActivity_ViewBinding(final CompanyAuthenticationNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, with this
    // description in the message. A layout lacking the id therefore fails at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.et_company_name, "field 'et_company_name' and method 'afterTextChanged'");
    // castView checks that the found view is an EditText and throws, naming the field, if it is
    // not.
    target.et_company_name = Utils.castView(view, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    view2131296565 = view;
    view2131296565TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Each text change is forwarded while it happens, cast to Editable, to the activity's
        // afterTextChanged. This watcher's own beforeTextChanged and afterTextChanged stay empty.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296565TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_xingzhi, "field 'tv_xingzhi' and method 'onClick'");
    target.tv_xingzhi = Utils.castView(view, R.id.tv_xingzhi, "field 'tv_xingzhi'", TextView.class);
    view2131297901 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending on the main thread. The same target.onClick receives the clicked View for every
    // bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_leixing gets both a click listener and a text watcher, so any setText on it, including
    // one from code, also reaches afterTextChanged.
    view = Utils.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing', method 'onClick', and method 'afterTextChanged'");
    target.tv_leixing = Utils.castView(view, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a separate watcher instance from the company-name one, stored so unbind can remove
    // this one specifically.
    view2131297547TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297547TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_gongzhong, "field 'tv_gongzhong' and method 'onClick'");
    target.tv_gongzhong = Utils.castView(view, R.id.tv_gongzhong, "field 'tv_gongzhong'", TextView.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rl_date' and method 'onClick'");
    target.rl_date = Utils.castView(view, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_name and ll_img get no listeners, so no view reference is kept here for them.
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    // img_back and tv_kefu have no field in the activity; only their click listeners are wired.
    // The views are kept here solely so unbind can clear those listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    view2131297538 = view;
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
    CompanyAuthenticationNewActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to its views after unbind.
    target.et_company_name = null;
    target.tv_xingzhi = null;
    target.tv_leixing = null;
    target.tv_gongzhong = null;
    target.tv_num = null;
    target.rl_date = null;
    target.iv_pic = null;
    target.btn_submit = null;
    target.ll_name = null;
    target.ll_img = null;

    ((TextView) view2131296565).removeTextChangedListener(view2131296565TextWatcher);
    // Listeners are detached from the views too. Each anonymous listener captures target, so a
    // view left with one would keep the activity reachable.
    view2131296565TextWatcher = null;
    view2131296565 = null;
    view2131297901.setOnClickListener(null);
    view2131297901 = null;
    view2131297547.setOnClickListener(null);
    ((TextView) view2131297547).removeTextChangedListener(view2131297547TextWatcher);
    view2131297547TextWatcher = null;
    view2131297547 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
  }
}
