/*
 * Keeps a presenter's view plus a fallback, oldView, that survives onDestroy, so getView still
 * returns the last view after mView is cleared.
 */
package com.ralretec.employer.base;

public class BasePresenter<V extends IBaseView> {
    protected V mView;
    /**
     * mView被清空后 可使用oldView进行网络请求等操作 最后一个View
     */
    protected V oldView;

    public V getView() throws NullPointerException {
        return mView == null ? oldView : mView;
    }

    public BasePresenter(V view) {
        this.mView = view;
        if (mView != null) {
            oldView = view;
        }
    }

    /**
     * Clears only mView; oldView is kept.
     */
    public void onDestroy() {
        this.mView = null;
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onStart() {
    }
}
