/*
 * Binds OrderFastActivity's form views to its fields with Butter Knife and wires them to the
 * activity. Clicks on the pickers, the address, the save button, two clear icons and an insurance
 * link go to onClick. Edits in four text fields go to afterTextChanged, and touches on two check
 * boxes go to onRegularTouch and onIrregularTouch. The constructor keeps each wired view, and each
 * text watcher, in a private field because unbind must remove the exact listener instance it
 * added. Unbind runs once: it nulls the activity's fields, then detaches every listener.
 */
package com.ralretec.employer.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class OrderFastActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, so a second unbind is detected.
   */
  private OrderFastActivity target;

  private View tvXingzhiView;

  private View tvLeixingView;

  private View tvGongzhongView;

  private View tvDateView;

  private View tvTimeView;

  private View tvXiuxitimeView;

  private View tvGenderView;

  private View tvAgeView;

  private View etMoneyView;

  /**
   * Kept alongside its view because removeTextChangedListener matches by instance, so a new
   * watcher could not remove this one; the same holds for the other three watchers.
   */
  private TextWatcher etMoneyTextWatcher;

  private View etNumView;

  private TextWatcher etNumTextWatcher;

  private View edZhiweiView;

  private TextWatcher edZhiweiTextWatcher;

  private View edXuqiuView;

  private TextWatcher edXuqiuTextWatcher;

  private View tvAddressView;

  private View cbRegularView;

  private View cbIrregularView;

  private View btnSaveUseView;

  private View imgZhiweiClearView;

  private View imgXuqiuClearView;

  /**
   * Held only for its listener; this view has no matching field in the activity.
   */
  private View tvInsureNameView;

  @UiThread
  public OrderFastActivity_ViewBinding(OrderFastActivity target) {
    // Searches the whole window from the decor view, so setContentView must already have run or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers the touch listeners on the two check boxes, which take touches
   * without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public OrderFastActivity_ViewBinding(final OrderFastActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing under source or is not a TextView, so
    // every view looked up below must exist in the layout with the expected class.
    target.tv_time_tip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tv_time_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xingzhi, "field 'tv_xingzhi' and method 'onClick'");
    target.tv_xingzhi = Utils.castView(view, R.id.tv_xingzhi, "field 'tv_xingzhi'", TextView.class);
    tvXingzhiView = view;
    // A click that follows another before the main thread runs the debounce reset is dropped, so
    // rapid taps give one onClick; the same listener pattern repeats for every click-bound view in
    // this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing' and method 'onClick'");
    target.tv_leixing = Utils.castView(view, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    tvLeixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongzhong, "field 'tv_gongzhong' and method 'onClick'");
    target.tv_gongzhong = Utils.castView(view, R.id.tv_gongzhong, "field 'tv_gongzhong'", TextView.class);
    tvGongzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiuxitime, "field 'tv_xiuxitime' and method 'onClick'");
    target.tv_xiuxitime = Utils.castView(view, R.id.tv_xiuxitime, "field 'tv_xiuxitime'", TextView.class);
    tvXiuxitimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClick'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    tvGenderView = view;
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
    // The edit fields are bound to afterTextChanged through the watcher's onTextChanged slot, so
    // the activity hears each change as it is made and receives the field's full current text.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'et_money' and method 'afterTextChanged'");
    target.et_money = Utils.castView(view, R.id.et_money, "field 'et_money'", EditText.class);
    etMoneyView = view;
    etMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable and throws IllegalStateException if it is
        // not one; for an EditText it is the field's own Editable.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      // Left empty on purpose: only onTextChanged forwards, so each edit calls the activity
      // exactly once per watcher.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etMoneyTextWatcher);
    // Same wiring as et_money; all four edit fields call the one afterTextChanged with only the
    // text, not the field it came from.
    view = Utils.findRequiredView(source, R.id.et_num, "field 'et_num' and method 'afterTextChanged'");
    target.et_num = Utils.castView(view, R.id.et_num, "field 'et_num'", EditText.class);
    etNumView = view;
    etNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_zhiwei, "field 'ed_zhiwei' and method 'afterTextChanged'");
    target.ed_zhiwei = Utils.castView(view, R.id.ed_zhiwei, "field 'ed_zhiwei'", EditText.class);
    edZhiweiView = view;
    edZhiweiTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edZhiweiTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_xuqiu, "field 'ed_xuqiu' and method 'afterTextChanged'");
    target.ed_xuqiu = Utils.castView(view, R.id.ed_xuqiu, "field 'ed_xuqiu'", EditText.class);
    edXuqiuView = view;
    edXuqiuTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edXuqiuTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_regular, "field 'cb_regular' and method 'onRegularTouch'");
    target.cb_regular = Utils.castView(view, R.id.cb_regular, "field 'cb_regular'", CheckBox.class);
    cbRegularView = view;
    // The value onRegularTouch returns goes back to the view: true consumes the touch, so the
    // CheckBox's own handling, toggling included, does not run; false lets it toggle as usual.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onRegularTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_irregular, "field 'cb_irregular' and method 'onIrregularTouch'");
    target.cb_irregular = Utils.castView(view, R.id.cb_irregular, "field 'cb_irregular'", CheckBox.class);
    cbIrregularView = view;
    // Same rule for the irregular box: onIrregularTouch's return value decides whether the box
    // handles the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onIrregularTouch(p0, p1);
      }
    });
    target.rl_insure_info = Utils.findRequiredViewAsType(source, R.id.rl_insure_info, "field 'rl_insure_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_use, "field 'btn_save_use' and method 'onClick'");
    target.btn_save_use = Utils.castView(view, R.id.btn_save_use, "field 'btn_save_use'", Button.class);
    btnSaveUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhiwei_clear, "field 'img_zhiwei_clear' and method 'onClick'");
    target.img_zhiwei_clear = Utils.castView(view, R.id.img_zhiwei_clear, "field 'img_zhiwei_clear'", ImageView.class);
    imgZhiweiClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xuqiu_clear, "field 'img_xuqiu_clear' and method 'onClick'");
    target.img_xuqiu_clear = Utils.castView(view, R.id.img_xuqiu_clear, "field 'img_xuqiu_clear'", ImageView.class);
    imgXuqiuClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    // Found only to attach a click listener; the description names no field, so nothing is stored
    // in the activity and unbind only detaches the listener.
    view = Utils.findRequiredView(source, R.id.tv_insure_name, "method 'onClick'");
    tvInsureNameView = view;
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
    // Local copy before clearing; a second unbind finds null and throws IllegalStateException.
    OrderFastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the saved views used below are separate references, so they stay
    // set until each listener is detached.
    target.tv_time_tip = null;
    target.tv_xingzhi = null;
    target.tv_leixing = null;
    target.tv_gongzhong = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_xiuxitime = null;
    target.tv_gender = null;
    target.tv_age = null;
    target.et_money = null;
    target.et_num = null;
    target.ed_zhiwei = null;
    target.ed_xuqiu = null;
    target.tv_address = null;
    target.cb_regular = null;
    target.cb_irregular = null;
    target.rl_insure_info = null;
    target.btn_save_use = null;
    target.img_zhiwei_clear = null;
    target.img_xuqiu_clear = null;
    target.ll_agreement = null;
    target.tv_agreement = null;
    target.mCheckBox = null;

    // Each detach needs its saved view; the anonymous listeners and watchers capture the activity,
    // so leaving any attached would keep it reachable from a view that outlives it.
    tvXingzhiView.setOnClickListener(null);
    tvXingzhiView = null;
    tvLeixingView.setOnClickListener(null);
    tvLeixingView = null;
    tvGongzhongView.setOnClickListener(null);
    tvGongzhongView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvXiuxitimeView.setOnClickListener(null);
    tvXiuxitimeView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    ((TextView) etMoneyView).removeTextChangedListener(etMoneyTextWatcher);
    // The watcher was removed just above by the same instance added in the constructor; nulling it
    // and its view drops this binding's last references to them.
    etMoneyTextWatcher = null;
    etMoneyView = null;
    ((TextView) etNumView).removeTextChangedListener(etNumTextWatcher);
    etNumTextWatcher = null;
    etNumView = null;
    ((TextView) edZhiweiView).removeTextChangedListener(edZhiweiTextWatcher);
    edZhiweiTextWatcher = null;
    edZhiweiView = null;
    ((TextView) edXuqiuView).removeTextChangedListener(edXuqiuTextWatcher);
    edXuqiuTextWatcher = null;
    edXuqiuView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    // Touch listeners are cleared with setOnTouchListener, matching how the constructor set them
    // on the two check boxes.
    cbRegularView.setOnTouchListener(null);
    cbRegularView = null;
    cbIrregularView.setOnTouchListener(null);
    cbIrregularView = null;
    btnSaveUseView.setOnClickListener(null);
    btnSaveUseView = null;
    imgZhiweiClearView.setOnClickListener(null);
    imgZhiweiClearView = null;
    imgXuqiuClearView.setOnClickListener(null);
    imgXuqiuClearView = null;
    // Cleared last like the others; tv_insure_name has no activity field to null above.
    tvInsureNameView.setOnClickListener(null);
    tvInsureNameView = null;
  }
}
