/*
 * Paged list screen built on BaseYsbActivity. initView finds the refresh layout and RecyclerView,
 * installs the adapter from getAdapter with a hidden empty view, and registers this class for
 * item, refresh and load-more callbacks. page is the request cursor: onRefresh resets it to 1,
 * onLoadMoreRequested advances it unless the previous page failed, and loadData reads it.
 * Responses come back through validPageAndSetData or validPageAndResetData, while onEnd and
 * onFailure stop the spinner and record a failed load-more.
 */
package com.ralretec.employer.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表页面：下拉刷新从第 1 页重新加载，上拉加载下一页；loadData() 按 page 发请求，
 * 返回后由 validPageAndSetData 填入列表。布局须含 base_refresh_layout 和 base_recycler_view。
 */
public abstract class BaseYsbListActivity<P extends BasePresenter, T> extends BaseYsbActivity<P>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public SwipeRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerList;
    public LinearLayoutManager linearLayoutManager;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * A 1-based page cursor read by loadData; a page shorter than page_size is treated as the last
     * one.
     */
    public int page = 1;
    public int page_size = 10;
    /**
     * Passed inverted to loadMoreEnd, so true shows the end-of-list footer and false hides it.
     */
    private boolean mLoadMoreEndEnable = true;
    /**
     * Set when a later page fails, so the next load-more repeats that page instead of skipping it.
     */
    private boolean mLoadMoreFailed;
    private View mEmptyView;

    @Override
    protected int layoutId() {
        return R.layout.base_list_layout;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        mRefreshLayout = findViewById(R.id.base_refresh_layout);
        mRecyclerList = findViewById(R.id.base_recycler_view);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.common_color_1e8dff));
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerList.setLayoutManager(linearLayoutManager);

        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerList);
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_no_data, mRecyclerList, false);
        mAdapter.setEmptyView(mEmptyView);
        // The empty view stays off until showNotContentError, so an empty list during the first
        // request shows nothing rather than a no-data message.
        mAdapter.isUseEmpty(false);
        mAdapter.setHeaderFooterEmpty(true, true);
        mRecyclerList.setAdapter(mAdapter);
        initViews(contentView);
    }

    /**
     * 列表建好后调用
     */
    public void initViews(FrameLayout contentView) {
    }

    /**
     * 列表的 adapter；默认用 getListItemLayoutId() 的布局，由 convertData 绑定每一行
     */
    @SuppressWarnings("unchecked")
    public BaseQuickAdapter getAdapter() {
        // Returns the existing adapter if one is set; subclasses override this to supply their
        // own, and initView calls it once.
        if (mAdapter == null) {
            mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getListItemLayoutId()) {
                @Override
                protected void convert(BaseViewHolder helper, T item) {
                    convertData(helper, item);
                }
            };
        }
        return mAdapter;
    }

    protected int getListItemLayoutId() {
        // Zero is not a layout resource, so a subclass that keeps the default adapter must
        // override this.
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
        // Reloading from page 1 also clears a pending failure, so the next load-more asks for page
        // 2.
        page = 1;
        mLoadMoreFailed = false;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // 上次加载失败时重试同一页
        if (!mLoadMoreFailed) {
            // Example: page 2 fails, so mLoadMoreFailed becomes true and page stays 2; the next
            // request loads page 2 again, and only after that succeeds does a later request move
            // on to 3.
            page++;
        }
        mLoadMoreFailed = false;
        loadData();
    }

    /**
     * 显示刷新圈并从第 1 页加载
     */
    public void autoRefresh() {
        // setRefreshing does not invoke the refresh listener, so onRefresh is called directly.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void enableRefresh(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    public void enableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    /**
     * false 时最后一页之后不显示“没有更多数据”
     */
    public void enableLoadMoreEnd(boolean enable) {
        mLoadMoreEndEnable = enable;
    }

    public void setFooterView(int layoutId) {
        mAdapter.setFooterView(LayoutInflater.from(this).inflate(layoutId, mRecyclerList, false));
    }

    public List<T> getListData() {
        return mAdapter.getData();
    }

    public void notifyAdapter(int position) {
        // Adapter positions count header views; with one header, data item 3 is adapter position
        // 4.
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
    }

    /**
     * 第 1 页替换列表，之后的页追加；第 1 页为空时显示空页面。返回 data 是否有内容。
     * 不足 page_size 条时不再加载下一页。
     */
    @SuppressWarnings("unchecked")
    public boolean validPageAndSetData(List data, String emptyText, String emptySubText) {
        stopRefresh();
        // An empty later page only ends paging through loadMoreEnd; page keeps its value until the
        // next refresh.
        if (data == null || data.isEmpty()) {
            if (page == 1) {
                showNotContentError(emptyText, emptySubText);
            } else {
                mAdapter.loadMoreEnd(!mLoadMoreEndEnable);
            }
            return false;
        }
        if (page == 1) {
            // The copy means later addData calls grow a list on the adapter side, never the
            // caller's list.
            mAdapter.setNewData(new ArrayList<T>(data));
        } else {
            mAdapter.addData(data);
        }
        if (data.size() < page_size) {
            // With page_size 10: page 1 with 7 rows calls loadMoreEnd(true), hiding the footer;
            // page 3 with 4 rows calls loadMoreEnd(!mLoadMoreEndEnable); a full page of 10 calls
            // loadMoreComplete so scrolling can ask for the next page.
            mAdapter.loadMoreEnd(page == 1 || !mLoadMoreEndEnable);
        } else {
            mAdapter.loadMoreComplete();
        }
        return true;
    }

    /**
     * 不论页码，用 data 替换整个列表；为空时显示空页面
     */
    @SuppressWarnings("unchecked")
    public void validPageAndResetData(List data, String emptyText, String emptySubText) {
        stopRefresh();
        if (data == null || data.isEmpty()) {
            showNotContentError(emptyText, emptySubText);
            return;
        }
        mAdapter.setNewData(new ArrayList<T>(data));
        // The whole result is already shown, so paging ends with the footer hidden.
        mAdapter.loadMoreEnd(true);
    }

    /**
     * 清空列表并显示空页面：text 为主提示，subText 为空时不显示第二行
     */
    public void showNotContentError(String text, String subText) {
        stopRefresh();
        TextView tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        TextView tvEmptySub = mEmptyView.findViewById(R.id.tv_empty_sub);
        tvEmpty.setText(text);
        tvEmptySub.setText(subText);
        // TextUtils.isEmpty treats null as empty, so a null subText also hides the second line.
        tvEmptySub.setVisibility(TextUtils.isEmpty(subText) ? View.GONE : View.VISIBLE);
        // Once enabled, the empty view stays on, but the adapter shows it only while the list has
        // no rows, which the empty setNewData below ensures.
        mAdapter.isUseEmpty(true);
        mAdapter.setNewData(new ArrayList<T>());
    }

    private void stopRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onEnd(String tag) {
        super.onEnd(tag);
        stopRefresh();
    }

    @Override
    public void onFailure(String tag, int code, String message) {
        super.onFailure(tag, code, message);
        stopRefresh();
        // Only later pages are marked as failed and show the retry footer; a failed first page
        // leaves the current rows and empty-view state as they are.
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
