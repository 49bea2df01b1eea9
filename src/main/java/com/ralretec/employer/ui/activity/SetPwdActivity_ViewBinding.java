/*
 * Wires SetPwdActivity's layout views into the activity's fields and routes their events to it.
 * Three clickable views forward clicks to target.onClick, and two text fields forward every text
 * change to target.afterTextChanged. The constructor looks up each view by id in the source view
 * and casts it to the field's type. It keeps the views that carry listeners, and the watchers, in
 * private fields. unbind must run once, after construction. It uses those saved references to
 * detach every listener and clears the activity's fields, so the activity no longer holds the
 * views.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.PasswordEditText;

public class SetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on this to reject a second call.
     */
    private SetPwdActivity target;

    /**
     * Views kept only so unbind can remove their listeners after the activity's own fields have
     * been cleared.
     */
    private View btnCommitView;
    private View etNameView;
    /**
     * The watcher instance is kept because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher etNameTextWatcher;
    private View etIdView;
    private TextWatcher etIdTextWatcher;
    private View btnIdDeleteView;
    private View btnNameDeleteView;

    @UiThread
    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        // Activity form: binds against the window's decor view, so the activity's layout must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source, so a layout lacking any
        // of these views fails at bind time rather than on first use.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.passwordEdt, "field 'passwordEdt'", PasswordEditText.class);
        target.ll_set_pwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd, "field 'll_set_pwd'", LinearLayout.class);
        target.ll_certification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'll_certification'", LinearLayout.class);
        View view;
        // Looked up untyped first so the same View can both be cast into the field and receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        btnCommitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the clicked
        // view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'afterTextChanged'");
        target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
        etNameView = view;
        // The target's afterTextChanged is reached from onTextChanged, which Android calls on each
        // edit; the other two callbacks do nothing.
        etNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // castParam casts s to Editable to match the parameter type of the target method.
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_id, "field 'et_id' and method 'afterTextChanged'");
        target.et_id = Utils.castView(view, R.id.et_id, "field 'et_id'", EditText.class);
        etIdView = view;
        // Same forwarding as for et_name, so edits in either field reach the one afterTextChanged
        // method on the activity.
        etIdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etIdTextWatcher);
        // The delete views and btn_commit all feed the same target.onClick, which receives the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.btn_id_delete, "field 'btn_id_delete' and method 'onClick'");
        target.btn_id_delete = Utils.castView(view, R.id.btn_id_delete, "field 'btn_id_delete'", TextView.class);
        btnIdDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_name_delete, "field 'btn_name_delete' and method 'onClick'");
        target.btn_name_delete = Utils.castView(view, R.id.btn_name_delete, "field 'btn_name_delete'", TextView.class);
        btnNameDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPwdActivity target = this.target;
        // Clearing target first makes any second unbind throw here, before it would touch views
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field on the activity so it stops referencing the views.
        target.tv_title = null;
        target.tv_explain = null;
        target.passwordEdt = null;
        target.ll_set_pwd = null;
        target.ll_certification = null;
        target.btn_commit = null;
        target.et_name = null;
        target.et_id = null;
        target.btn_id_delete = null;
        target.btn_name_delete = null;

        // Listeners are removed through the saved views because the activity fields were just set
        // to null.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
        // Dropped only after removeTextChangedListener above, which needs this same instance.
        etNameTextWatcher = null;
        etNameView = null;
        ((TextView) etIdView).removeTextChangedListener(etIdTextWatcher);
        etIdTextWatcher = null;
        etIdView = null;
        btnIdDeleteView.setOnClickListener(null);
        btnIdDeleteView = null;
        btnNameDeleteView.setOnClickListener(null);
        btnNameDeleteView = null;
    }
}
