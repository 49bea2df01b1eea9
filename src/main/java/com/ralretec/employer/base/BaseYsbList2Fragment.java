package com.ralretec.employer.base;

/**
 * 第二种分页列表 Fragment，与 BaseYsbListFragment 相同；子类可改 page_size
 */
public abstract class BaseYsbList2Fragment<P extends BasePresenter, T> extends BaseYsbListFragment<P, T> {
}
