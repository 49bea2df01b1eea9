/*
 * Binds the order-form views of a BuildNewOrderActivity to its fields and wires their events, then
 * undoes that wiring in unbind. The constructor finds each required view under source, casts it to
 * the field's type and stores it on the target. Seven text views also get a TextWatcher that
 * passes every text change to the target's afterTextChanged. Three views get a debounced click
 * listener that calls the target's onClick. Views that carry a listener are also kept in this
 * object so unbind can detach exactly those listeners, and unbind may run only once per instance.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class BuildNewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private BuildNewOrderActivity target;

  /**
   * Kept together with its watcher so unbind can remove that same watcher instance from this view;
   * each of the seven View/TextWatcher pairs below follows the same rule.
   */
  private View etCompanyView;

  private TextWatcher etCompanyWatcher;

  private View etLinkmanView;

  private TextWatcher etLinkmanWatcher;

  private View etLinkmanPositionView;

  private TextWatcher etLinkmanPositionWatcher;

  private View etPhoneView;

  private TextWatcher etPhoneWatcher;

  private View etLocationView;

  private TextWatcher etLocationWatcher;

  private View etDetailAddressView;

  private TextWatcher etDetailAddressWatcher;

  private View etDetailAddressAreaView;

  private TextWatcher etDetailAddressAreaWatcher;

  /**
   * Only views with click listeners are kept; et_address, sw_set and recy_pics are bound as plain
   * fields, so unbind only nulls them on the target.
   */
  private View btnSaveUseView;

  private View rlLocationView;

  private View vgAreaView;

  /**
   * Uses the activity's window decor view as the root, so every id is searched across the whole
   * window.
   */
  @UiThread
  public BuildNewOrderActivity_ViewBinding(BuildNewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in this order, and findRequiredView throws when an id is missing under
   * source, so a layout without one of these ids stops binding at that view.
   */
  @UiThread
  public BuildNewOrderActivity_ViewBinding(final BuildNewOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error that Utils raises when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.et_company, "field 'et_company' and method 'afterTextChanged'");
    target.et_company = Utils.castView(view, R.id.et_company, "field 'et_company'", EditText.class);
    etCompanyView = view;
    // The target is driven from onTextChanged, not afterTextChanged. Each change passes the view's
    // current text, cast to Editable, to the target's afterTextChanged, and this watcher's own
    // before and after callbacks do nothing.
    etCompanyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam checks that p0 is an Editable; the method names and argument positions only
        // serve its error message if it is not.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCompanyWatcher);
    view = Utils.findRequiredView(source, R.id.et_linkman, "field 'et_linkman' and method 'afterTextChanged'");
    target.et_linkman = Utils.castView(view, R.id.et_linkman, "field 'et_linkman'", EditText.class);
    etLinkmanView = view;
    etLinkmanWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etLinkmanWatcher);
    view = Utils.findRequiredView(source, R.id.et_linkman_position, "field 'et_linkman_position' and method 'afterTextChanged'");
    target.et_linkman_position = Utils.castView(view, R.id.et_linkman_position, "field 'et_linkman_position'", EditText.class);
    etLinkmanPositionView = view;
    etLinkmanPositionWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etLinkmanPositionWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'afterTextChanged'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", EditText.class);
    etPhoneView = view;
    etPhoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.et_location, "field 'et_location' and method 'afterTextChanged'");
    // et_location is cast to TextView rather than EditText, but it gets the same text-change
    // forwarding as the edit fields.
    target.et_location = Utils.castView(view, R.id.et_location, "field 'et_location'", TextView.class);
    etLocationView = view;
    etLocationWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etLocationWatcher);
    // et_address is bound as a field only, so it has no watcher, no kept View, and its edits never
    // reach afterTextChanged.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_detail_address, "field 'et_detail_address' and method 'afterTextChanged'");
    target.et_detail_address = Utils.castView(view, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    etDetailAddressView = view;
    etDetailAddressWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etDetailAddressWatcher);
    view = Utils.findRequiredView(source, R.id.et_detail_address_area, "field 'et_detail_address_area' and method 'afterTextChanged'");
    // Cast to TextView like et_location, and likewise forwards every change to afterTextChanged.
    target.et_detail_address_area = Utils.castView(view, R.id.et_detail_address_area, "field 'et_detail_address_area'", TextView.class);
    etDetailAddressAreaView = view;
    etDetailAddressAreaWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etDetailAddressAreaWatcher);
    view = Utils.findRequiredView(source, R.id.btn_save_use, "field 'btn_save_use' and method 'onClick'");
    target.btn_save_use = Utils.castView(view, R.id.btn_save_use, "field 'btn_save_use'", Button.class);
    btnSaveUseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps on the save button reach onClick once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same target onClick also serves rl_location and vg_area, so it receives the clicked
        // view and must tell the three apart by it.
        target.onClick(p0);
      }
    });
    target.sw_set = Utils.findRequiredViewAsType(source, R.id.sw_set, "field 'sw_set'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rl_location' and method 'onClick'");
    target.rl_location = Utils.castView(view, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recy_pics = Utils.findRequiredViewAsType(source, R.id.recy_pics, "field 'recy_pics'", RecyclerView.class);
    // vg_area is bound only for its click handler; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.vg_area, "method 'onClick'");
    vgAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the listeners here are still
   * detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared before any other work, so a second call finds null and
    // throws instead of unbinding twice.
    BuildNewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views bound above.
    target.et_company = null;
    target.et_linkman = null;
    target.et_linkman_position = null;
    target.et_phone = null;
    target.et_location = null;
    target.et_address = null;
    target.et_detail_address = null;
    target.et_detail_address_area = null;
    target.btn_save_use = null;
    target.sw_set = null;
    target.rl_location = null;
    target.recy_pics = null;

    ((TextView) etCompanyView).removeTextChangedListener(etCompanyWatcher);
    // Nulled only after the removal just above, which needs this exact watcher instance. Every
    // pair below repeats the same order: remove the watcher, then drop both references.
    etCompanyWatcher = null;
    etCompanyView = null;
    ((TextView) etLinkmanView).removeTextChangedListener(etLinkmanWatcher);
    etLinkmanWatcher = null;
    etLinkmanView = null;
    ((TextView) etLinkmanPositionView).removeTextChangedListener(etLinkmanPositionWatcher);
    etLinkmanPositionWatcher = null;
    etLinkmanPositionView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneWatcher);
    etPhoneWatcher = null;
    etPhoneView = null;
    ((TextView) etLocationView).removeTextChangedListener(etLocationWatcher);
    etLocationWatcher = null;
    etLocationView = null;
    ((TextView) etDetailAddressView).removeTextChangedListener(etDetailAddressWatcher);
    etDetailAddressWatcher = null;
    etDetailAddressView = null;
    ((TextView) etDetailAddressAreaView).removeTextChangedListener(etDetailAddressAreaWatcher);
    etDetailAddressAreaWatcher = null;
    etDetailAddressAreaView = null;

    // Clearing each click listener stops these views from calling onClick on the released
    // activity.
    btnSaveUseView.setOnClickListener(null);
    btnSaveUseView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    vgAreaView.setOnClickListener(null);
    vgAreaView = null;
  }
}
