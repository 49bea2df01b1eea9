/*
 * Connects the fragment's fields to views in the inflated layout, routes view events to its
 * handler methods, and undoes all of it in unbind. The constructor looks up each view by id,
 * failing at once if a required view is missing. It assigns each view to the fragment field and
 * keeps a private reference to every view that got a listener. unbind uses those references to
 * detach the listeners, then nulls them and the fragment fields. Four views share the fragment's
 * onClick, the two checkboxes get touch listeners, and the two edit texts get text watchers.
 */
package com.ralretec.employer.ui.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class MyJobRequirementSecondFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the already-unbound flag.
   */
  private MyJobRequirementSecondFragment target;

  /**
   * Views that received listeners are held here so unbind can detach them after the fragment's own
   * fields are cleared.
   */
  private View view2131297452;

  private View view2131297685;

  private View view2131297922;

  private View view2131296564;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher view2131296564TextWatcher;

  private View view2131296404;

  private View view2131296403;

  private View view2131296577;

  private TextWatcher view2131296577TextWatcher;

  private View view2131296366;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MyJobRequirementSecondFragment_ViewBinding(final MyJobRequirementSecondFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_hangye, "field 'tv_hangye' and method 'onClick'");
    target.tv_hangye = Utils.castView(view, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    view2131297452 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiye, "field 'tv_qiye' and method 'onClick'");
    target.tv_qiye = Utils.castView(view, R.id.tv_qiye, "field 'tv_qiye'", TextView.class);
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiye, "field 'tv_zhiye' and method 'onClick'");
    target.tv_zhiye = Utils.castView(view, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_company_job_title, "field 'et_company_job_title' and method 'afterTitleChanged'");
    target.et_company_job_title = Utils.castView(view, R.id.et_company_job_title, "field 'et_company_job_title'", EditText.class);
    view2131296564 = view;
    // The fragment's afterTitleChanged is called from onTextChanged, not afterTextChanged.
    // castParam casts the CharSequence to Editable and throws if it is not one.
    view2131296564TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTitleChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTitleChanged", 0, Editable.class));    }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296564TextWatcher);
    target.tv_company_job_type = Utils.findRequiredViewAsType(source, R.id.tv_company_job_type, "field 'tv_company_job_type'", TextView.class);
    target.et_company_job_introduce = Utils.findRequiredViewAsType(source, R.id.et_company_job_introduce, "field 'et_company_job_introduce'", EditText.class);
    // An optional lookup returns null instead of throwing when the layout lacks this id.
    target.tv_company_job_introduce_length = Utils.findOptionalViewAsType(source, R.id.tv_company_job_introduce_length, "field 'tv_company_job_introduce_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_regular, "field 'cb_regular' and method 'onRegularTouch'");
    target.cb_regular = Utils.castView(view, R.id.cb_regular, "field 'cb_regular'", CheckBox.class);
    view2131296404 = view;
    // Returns the handler's result; because onRegularTouch always returns true, the CheckBox's own
    // click handling never sees the gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onRegularTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_irregular, "field 'cb_irregular' and method 'onIrregularTouch'");
    target.cb_irregular = Utils.castView(view, R.id.cb_irregular, "field 'cb_irregular'", CheckBox.class);
    view2131296403 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onIrregularTouch(p0, p1);
      }
    });
    target.tv_casual_laborer = Utils.findRequiredViewAsType(source, R.id.tv_casual_laborer, "field 'tv_casual_laborer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_job_describe, "field 'et_job_describe' and method 'afterDescribeChanged'");
    target.et_job_describe = Utils.castView(view, R.id.et_job_describe, "field 'et_job_describe'", EditText.class);
    view2131296577 = view;
    // Drives the describe counter on every text change through the same cast as the title watcher.
    view2131296577TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterDescribeChanged(Utils.castParam(p0, "onTextChanged", 0, "afterDescribeChanged", 0, Editable.class));    }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296577TextWatcher);
    target.tv_describe_length = Utils.findRequiredViewAsType(source, R.id.tv_describe_length, "field 'tv_describe_length'", TextView.class);
    target.group_edit = Utils.findRequiredViewAsType(source, R.id.group_edit, "field 'group_edit'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btn_next_step' and method 'onClick'");
    target.btn_next_step = Utils.castView(view, R.id.btn_next_step, "field 'btn_next_step'", TextView.class);
    view2131296366 = view;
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
    MyJobRequirementSecondFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields hits null, which is why setZhiYeName
    // checks tv_zhiye.
    target.tv_hangye = null;
    target.tv_qiye = null;
    target.tv_zhiye = null;
    target.et_company_job_title = null;
    target.tv_company_job_type = null;
    target.et_company_job_introduce = null;
    target.tv_company_job_introduce_length = null;
    target.cb_regular = null;
    target.cb_irregular = null;
    target.tv_casual_laborer = null;
    target.et_job_describe = null;
    target.tv_describe_length = null;
    target.group_edit = null;
    target.btn_next_step = null;

    // Detaching listeners drops the views' references to the fragment through the anonymous
    // listener classes.
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    ((TextView) view2131296564).removeTextChangedListener(view2131296564TextWatcher);
    // The watcher reference is cleared only after removal, because removal needs this same
    // instance.
    view2131296564TextWatcher = null;
    view2131296564 = null;
    view2131296404.setOnTouchListener(null);
    view2131296404 = null;
    view2131296403.setOnTouchListener(null);
    view2131296403 = null;
    ((TextView) view2131296577).removeTextChangedListener(view2131296577TextWatcher);
    view2131296577TextWatcher = null;
    view2131296577 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
