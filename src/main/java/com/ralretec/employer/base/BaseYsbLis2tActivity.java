/*
 * Adds a no-argument notifyAdapter that redraws every row, including headers and footers.
 */
package com.ralretec.employer.base;

/**
 * 第二种分页列表页面，与 BaseYsbListActivity 相同，另可整体刷新所有行
 */
public abstract class BaseYsbLis2tActivity<P extends BasePresenter, T> extends BaseYsbListActivity<P, T> {

    public void notifyAdapter() {
        mAdapter.notifyDataSetChanged();
    }
}
