/*
 * Binds the certification screen's views to the activity's fields and wires their listeners, and
 * unbind undoes all of it. The constructor looks up each required view in the source tree, casts
 * it and stores it on the activity. It also keeps its own reference to each view, and to each text
 * watcher, so that unbind can detach exactly what it attached. Both edit texts forward every
 * change to the activity's afterTextChanged. All three buttons send clicks through a debouncing
 * listener to the activity's single onClick, which has to tell them apart by view id.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private CertificationActivity target;

  /**
   * Private copies of the views and watchers that got listeners. unbind needs them to remove those
   * listeners after it has already nulled the activity's fields.
   */
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View btnNameDeleteView;
  private View etIdView;
  private TextWatcher etIdTextWatcher;
  private View btnIdDeleteView;
  private View btnCommitView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Lookups start from the window's decor view, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming this field and method if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'afterTextChanged'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    etNameView = view;
    // The activity's afterTextChanged is called from onTextChanged, so it runs on every edit. The
    // text is cast to Editable on the way in, and the other two callbacks do nothing.
    etNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    // The name delete button shares the activity's one onClick with the other buttons.
    view = Utils.findRequiredView(source, R.id.btn_name_delete, "field 'btn_name_delete' and method 'onClick'");
    target.btn_name_delete = Utils.castView(view, R.id.btn_name_delete, "field 'btn_name_delete'", TextView.class);
    btnNameDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_id, "field 'et_id' and method 'afterTextChanged'");
    target.et_id = Utils.castView(view, R.id.et_id, "field 'et_id'", EditText.class);
    etIdView = view;
    // The id field reuses the same afterTextChanged handler as the name field. The handler
    // receives only the Editable, not which field changed.
    etIdTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_id_delete, "field 'btn_id_delete' and method 'onClick'");
    target.btn_id_delete = Utils.castView(view, R.id.btn_id_delete, "field 'btn_id_delete'", TextView.class);
    btnIdDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    // The commit button is routed to the same onClick as the delete buttons.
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
    // A local copy lets the fields be cleared after this.target is already null.
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw.
    this.target = null;

    target.et_name = null;
    target.btn_name_delete = null;
    target.et_id = null;
    target.btn_id_delete = null;
    target.btn_commit = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    // Clearing the click listeners drops the anonymous listeners, which each hold a reference to
    // the activity.
    btnNameDeleteView.setOnClickListener(null);
    btnNameDeleteView = null;
    ((TextView) etIdView).removeTextChangedListener(etIdTextWatcher);
    etIdTextWatcher = null;
    etIdView = null;
    btnIdDeleteView.setOnClickListener(null);
    btnIdDeleteView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
