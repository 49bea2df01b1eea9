/*
 * Base Fragment that wires a presenter, optional EventBus registration, an error overlay and one
 * shared loading dialog into the IBaseView callbacks. onCreate builds the presenter through
 * BaseYsbActivity.newPresenter; onCreateView wraps the subclass layout and binds the
 * EmptyViewHelper and ButterKnife to the wrapper; onViewCreated hands only the inner layout to
 * initFragmentView. Teardown runs in reverse: views are unbound in onDestroyView, and the dialog,
 * EventBus and presenter are released in onDestroy.
 */
package com.ralretec.employer.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralretec.employer.R;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.MyProgressdialog;
import com.ralretec.employer.widget.emptyview.EmptyViewHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带 presenter 的 Fragment 基类：布局放进一个 FrameLayout，错误页盖在它上面；P 由子类的类型参数创建
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;
    public EmptyViewHelper mEmptyViewHelper;
    private Unbinder mUnbinder;
    private MyProgressdialog mProgressDialog;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search stops at BaseFragment and falls back to a plain BasePresenter, so mPresenter
        // is never null and onDestroy can call it without a check.
        mPresenter = (P) BaseYsbActivity.newPresenter(getClass(), BaseFragment.class, this);
        if (getEventBusEnable()) {
            EventBusManager.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapper is the view returned to the framework; the inflated layout is added to it
        // first, which is why onViewCreated can treat child 0 as the subclass layout.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        View contentView = inflater.inflate(layoutId(), parent, false);
        parent.addView(contentView);
        mEmptyViewHelper = new EmptyViewHelper(getActivity());
        mEmptyViewHelper.bind(parent);
        mEmptyViewHelper.setOnEmptyViewClickListener(new EmptyViewHelper.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view, int status) {
                emptyViewClick(view, status);
            }
        });
        // ButterKnife binds against the wrapper, so id-bound fields are found anywhere inside the
        // inflated layout; the Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: if layoutId() inflates a LinearLayout, view here is the FrameLayout wrapper and
        // initFragmentView receives the LinearLayout.
        initFragmentView(((ViewGroup) view).getChildAt(0), savedInstanceState);
    }

    /**
     * 页面布局
     */
    protected abstract int layoutId();

    /**
     * 布局绑定后调用
     */
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * 返回 true 时在 onCreate 注册 EventBus，事件交给 onEventMainThread
     */
    protected boolean getEventBusEnable() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusParams params) {
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 点击错误页时调用，status 为错误页的状态
     */
    public void emptyViewClick(View view, int status) {
    }

    public void showNetWorkError() {
        mEmptyViewHelper.showNetWorkError();
    }

    public void showConnectionError() {
        mEmptyViewHelper.showConnectionError();
    }

    @Override
    public void onBegin(String tag) {
        // One dialog is created lazily and reused; every tag shares it, so the first onEnd or
        // onFailure closes it even while other requests are still running.
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressdialog(getContext(), ResourceUtil.getString(R.string.comm_loading));
        }
        mProgressDialog.show();
    }

    @Override
    public void onEnd(String tag) {
        dismissProgressDialog();
    }

    @Override
    public void onSuccess(String tag, Object data) {
    }

    @Override
    public void onFailure(String tag, int code, String message) {
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        // The isShowing check lets onEnd, onFailure and onDestroy all call this whether or not the
        // dialog was ever created or opened.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulling the Unbinder prevents a second unbind; the next onCreateView binds a fresh
            // one.
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        EventBusManager.unRegister(this);
        // Presenter teardown runs before super.onDestroy, while the fragment is still attached.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
