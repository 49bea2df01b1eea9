/*
 * Activity base that creates the presenter from the subclass's type argument, forwards onStart,
 * onResume, onStop and onDestroy to it, and maps the IBaseView request callbacks onto the
 * inherited loading dialog. newPresenter is shared with BaseFragment, which passes its own class
 * as the point where the search stops.
 */
package com.ralretec.employer.base;

import android.os.Bundle;

import com.ralretec.employer.R;
import com.ralretec.employer.util.ResourceUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 带 presenter 的页面基类：P 由子类的类型参数创建（构造参数为本页面），请求开始时显示加载框，结束时关闭
 */
public abstract class BaseYsbActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 子类在 initView 中就会用到 presenter，所以在父类 onCreate 之前创建
        mPresenter = (P) newPresenter(getClass(), BaseYsbActivity.class, this);
        super.onCreate(savedInstanceState);
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start, resume and stop reach the presenter after the activity's own callback; destroy
        // reaches it before super.onDestroy.
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBegin(String tag) {
        loadProgressDialog(ResourceUtil.getString(R.string.comm_loading));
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

    public void showNetWorkError() {
        mEmptyViewHelper.showNetWorkError();
    }

    public void showConnectionError() {
        mEmptyViewHelper.showConnectionError();
    }

    /**
     * 找到 base 之下第一个给出 presenter 类型参数的类，用 (IBaseView) 构造；没有类型参数时用 BasePresenter
     */
    static BasePresenter newPresenter(Class<?> cls, Class<?> base, IBaseView view) {
        // Walks from the concrete class up to, but not including, base. Example: OrderActivity
        // extends BaseYsbListActivity<OrderPresenter, Bean> yields OrderPresenter at the first
        // step; BaseYsbListActivity's own superclass argument is the type variable P, not a Class,
        // so it is skipped.
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Requires a public constructor whose single parameter is declared as
                        // IBaseView; a class without that constructor, or a constructor that
                        // throws, surfaces as IllegalStateException.
                        return (BasePresenter) ((Class<?>) arg).getConstructor(IBaseView.class).newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create presenter " + arg, e);
                    }
                }
            }
        }
        // Reached when no class on the path names a concrete presenter, for example when the first
        // type argument is itself a generic type.
        return new BasePresenter<>(view);
    }
}
