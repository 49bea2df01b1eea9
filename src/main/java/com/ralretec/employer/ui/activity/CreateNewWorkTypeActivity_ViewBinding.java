/*
 * Binds the name input and the submit view of CreateNewWorkTypeActivity and sends clicks on the
 * submit view to its onClick. unbind reverses both, and it may run only once.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CreateNewWorkTypeActivity_ViewBinding implements Unbinder {
  private CreateNewWorkTypeActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View tv_creatNewWorkTypeView;

  @UiThread
  public CreateNewWorkTypeActivity_ViewBinding(CreateNewWorkTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewWorkTypeActivity_ViewBinding(final CreateNewWorkTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_zhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tv_zhiye'", EditText.class);
    // One lookup serves both the field and the click binding, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_creatNewWorkType, "field 'tv_creatNewWorkType' and method 'onClick'");
    target.tv_creatNewWorkType = Utils.castView(view, R.id.tv_creatNewWorkType, "field 'tv_creatNewWorkType'", TextView.class);
    tv_creatNewWorkTypeView = view;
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
    CreateNewWorkTypeActivity target = this.target;
    // Calling unbind twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zhiye = null;
    target.tv_creatNewWorkType = null;

    tv_creatNewWorkTypeView.setOnClickListener(null);
    tv_creatNewWorkTypeView = null;
  }
}
