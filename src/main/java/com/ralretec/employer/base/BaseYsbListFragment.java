package com.ralretec.employer.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表 Fragment：下拉刷新从第 1 页重新加载，上拉加载下一页；loadData() 按 page 发请求，
 * 返回后由 validPageAndSetData 填入列表。布局须含 base_refresh_layout 和 base_recycler_view。
 */
public abstract class BaseYsbListFragment<P extends BasePresenter, T> extends BaseFragment<P>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerList;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * 与 mAdapter 是同一个 adapter
     */
    public BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    public View title_bar_layout;
    public int page = 1;
    public int page_size = 10;
    private boolean mLoadMoreFailed;
    private View mEmptyView;

    @Override
    protected int layoutId() {
        return R.layout.base_list_layout;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        mRefreshLayout = view.findViewById(R.id.base_refresh_layout);
        mRecyclerList = view.findViewById(R.id.base_recycler_view);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.common_color_1e8dff));
        mRecyclerList.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = getAdapter();
        listAdapter = mAdapter;
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerList);
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_no_data, mRecyclerList, false);
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.isUseEmpty(false);
        mAdapter.setHeaderFooterEmpty(true, true);
        mRecyclerList.setAdapter(mAdapter);
        initViews(view);
        onViewReady(view);
    }

    /**
     * 列表建好后调用
     */
    public void initViews(View view) {
    }

    /**
     * initViews 之后调用
     */
    public void onViewReady(View rootView) {
    }

    /**
     * 列表的 adapter；默认取 createAdapter()
     */
    @SuppressWarnings("unchecked")
    public BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = createAdapter();
        }
        return mAdapter;
    }

    /**
     * 默认 adapter 用 getListItemLayoutId() 的布局，由 convertData 绑定每一行
     */
    public BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<T, BaseViewHolder>(getListItemLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertData(helper, item);
            }
        };
    }

    protected int getListItemLayoutId() {
        return 0;
    }

    protected void convertData(BaseViewHolder helper, T item) {
    }

    /**
     * 按 page 请求当前页
     */
    public void loadData() {
    }

    @Override
    public void onRefresh() {
        page = 1;
        mLoadMoreFailed = false;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // 上次加载失败时重试同一页
        if (!mLoadMoreFailed) {
            page++;
        }
        mLoadMoreFailed = false;
        loadData();
    }

    /**
     * 显示刷新圈并从第 1 页加载
     */
    public void autoRefresh() {
        // 视图还没建好（所在的页面尚未显示过）时不加载
        if (mRefreshLayout == null) return;
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void reload() {
        autoRefresh();
    }

    /**
     * 刷新前清空当前的行
     */
    public void beforeRefresh() {
        clearData();
    }

    public void clearData() {
        mAdapter.setNewData(new ArrayList<T>());
    }

    public void refreshComplete() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void stopLoading() {
        refreshComplete();
    }

    public void enableRefresh(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    public void enableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    public View addHeaderView(int layoutId) {
        View header = LayoutInflater.from(getContext()).inflate(layoutId, mRecyclerList, false);
        mAdapter.addHeaderView(header);
        return header;
    }

    public void setFooterView(int layoutId) {
        mAdapter.setFooterView(LayoutInflater.from(getContext()).inflate(layoutId, mRecyclerList, false));
    }

    public List<T> getListData() {
        return mAdapter.getData();
    }

    public void notifyAdapter(int position) {
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(positionStart + mAdapter.getHeaderLayoutCount(), itemCount);
    }

    /**
     * 第 1 页替换列表，之后的页追加；第 1 页为空时显示空页面。返回 data 是否有内容。
     */
    public boolean validPageAndSetData(List data, String emptyText, String emptySubText) {
        if (!validPage(data, emptyText, emptySubText)) {
            return false;
        }
        setListData(data);
        return true;
    }

    /**
     * 只检查一页数据：为空时第 1 页显示空页面、之后的页结束加载，返回 false；不填入列表
     */
    public boolean validPage(List data, String emptyText, String emptySubText) {
        refreshComplete();
        if (data == null || data.isEmpty()) {
            if (page == 1) {
                showEmptyView(emptyText, emptySubText);
            } else {
                mAdapter.loadMoreEnd(false);
            }
            return false;
        }
        return true;
    }

    public boolean checkData(List data, String emptyText, String emptySubText) {
        return validPage(data, emptyText, emptySubText);
    }

    /**
     * 第 1 页替换列表，之后的页追加；不足 page_size 条时不再加载下一页
     */
    @SuppressWarnings("unchecked")
    public void setListData(List data) {
        if (page == 1) {
            mAdapter.setNewData(new ArrayList<T>(data));
        } else {
            mAdapter.addData(data);
        }
        if (data.size() < page_size) {
            mAdapter.loadMoreEnd(page == 1);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    public void addPageData(List data) {
        setListData(data);
    }

    /**
     * 不论页码，用 data 替换整个列表；为空时显示空页面
     */
    @SuppressWarnings("unchecked")
    public void validPageAndResetData(List data, String emptyText, String emptySubText) {
        refreshComplete();
        if (data == null || data.isEmpty()) {
            showEmptyView(emptyText, emptySubText);
            return;
        }
        mAdapter.setNewData(new ArrayList<T>(data));
        mAdapter.loadMoreEnd(true);
    }

    public void showNotContentError(String text) {
        showEmptyView(text, "");
    }

    public void showEmpty(String text) {
        showEmptyView(text, "");
    }

    /**
     * 清空列表并显示空页面：text 为主提示，subText 为空时不显示第二行；按钮默认隐藏
     */
    private void showEmptyView(String text, String subText) {
        refreshComplete();
        TextView tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        TextView tvEmptySub = mEmptyView.findViewById(R.id.tv_empty_sub);
        tvEmpty.setText(text);
        tvEmptySub.setText(subText);
        tvEmptySub.setVisibility(subText == null || subText.isEmpty() ? View.GONE : View.VISIBLE);
        setEmptyBtnVisible(false);
        mAdapter.isUseEmpty(true);
        mAdapter.setNewData(new ArrayList<T>());
    }

    public TextView getTv_empty_btn() {
        return mEmptyView.findViewById(R.id.tv_empty_btn);
    }

    public void setEmptyBtnContent(String content) {
        getTv_empty_btn().setText(content);
    }

    public void setEmptyBtnVisible(boolean visible) {
        getTv_empty_btn().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEnd(String tag) {
        super.onEnd(tag);
        refreshComplete();
    }

    @Override
    public void onFailure(String tag, int code, String message) {
        super.onFailure(tag, code, message);
        refreshComplete();
        if (page > 1) {
            mLoadMoreFailed = true;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
