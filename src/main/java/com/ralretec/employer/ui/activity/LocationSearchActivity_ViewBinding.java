/*
 * Looks up the location search screen's views inside a root view, stores them in
 * LocationSearchActivity's fields and sends clicks on the delete, cancel and location buttons to
 * its single onClick method. The constructor does all of the binding at once. unbind undoes it and
 * can run only once, because it clears target first and throws if called again. The three view
 * fields keep their own references so unbind can still detach the listeners after the activity's
 * fields are nulled.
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

import com.amap.api.maps.MapView;
import com.ralretec.employer.R;

public class LocationSearchActivity_ViewBinding implements Unbinder {
  private LocationSearchActivity target;

  private View viewBtnDelete;
  private View viewBtnCancle;
  private View viewBtnLocation;

  @UiThread
  public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // A missing id makes Utils throw at once with the quoted description, so the layout and these
    // ids must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
    viewBtnDelete = view;
    // Each handler passes the clicked view on, so the activity's onClick tells the buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'onClick'");
    target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", TextView.class);
    viewBtnCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_search_poi = Utils.findRequiredViewAsType(source, R.id.rv_search_poi, "field 'rv_search_poi'", RecyclerView.class);
    target.rv_poi = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'rv_poi'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // btn_location has no field on the activity; it is looked up only to attach the click handler,
    // so viewBtnLocation is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onClick'");
    viewBtnLocation = view;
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
    LocationSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.btn_delete = null;
    target.btn_cancle = null;
    target.rv_search_poi = null;
    target.rv_poi = null;
    target.mMapView = null;

    // Removing the listeners drops the anonymous handlers, which each capture target, from views
    // that may outlive this binding.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
  }
}
