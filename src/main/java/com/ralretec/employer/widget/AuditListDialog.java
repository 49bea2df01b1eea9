/*
 * A bottom-sheet dialog that lists FastAuditBean items in a pull-to-refresh RecyclerView with
 * paged loading. Fetching is delegated to an OnItemClickListener: a pull or refresh() asks it to
 * refresh, and reaching the list end asks it to load more. The caller answers through notifyList
 * with a page number; page 1 replaces the list and later pages append. isCanLoadMore gates paging
 * between those calls. Dismissal drops the context, list and adapter and then tells the listener.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.FastAuditBean;
import com.ralretec.employer.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class AuditListDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, SwipeRefreshLayout.OnRefreshListener {
    OrderListAdapter adapter;
    /**
     * The same list object is given to the adapter, so clearing and filling it in notifyList
     * changes the adapter's data directly.
     */
    ArrayList<FastAuditBean> orderBeans;
    OnItemClickListener listener;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recycler_view;
    TextView tv_cancle;
    Context context;
    private View emptyView;
    /**
     * Set by each refresh that reaches a listener and cleared by loadMoreEnd; a load-more request
     * while false ends paging instead of calling the listener.
     */
    private boolean isCanLoadMore = false;

    public AuditListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        orderBeans = new ArrayList<>();
        initview(context);
    }

    public AuditListDialog refresh() {
        // setRefreshing does not fire the refresh listener, so after showing the spinner onRefresh
        // is called by hand.
        refreshLayout.setRefreshing(true);
        onRefresh();
        return this;
    }

    private void initview(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_audit_list_layout, null);
        setContentView(inflate);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        // Anchored at the bottom at full width; the height follows the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        refreshLayout = inflate.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.common_color_1e8dff));
        tv_cancle = inflate.findViewById(R.id.tv_cancle);
        recycler_view = inflate.findViewById(R.id.base_recycler_view);
        tv_cancle.setOnClickListener(this);
        setOnDismissListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        adapter = new OrderListAdapter(R.layout.dialog_audit_list_item, orderBeans);
        adapter.setEnableLoadMore(false);
        // 列表为空时仍显示头部和底部
        adapter.setHeaderFooterEmpty(true, true);

        // The adapter calls this when the list nears its end; the flag decides between asking the
        // listener for more and ending paging.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isCanLoadMore) {
                    loadMore();
                } else {
                    loadMoreEnd();
                }
            }
        }, recycler_view);
        recycler_view.setAdapter(adapter);
    }

    public void loadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancle) {
            dismiss();
        }
    }

    public void loadMoreEnd() {
        isCanLoadMore = false;
        // Passing false keeps the adapter's end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    public void loadMoreComplete() {
        // Lets the adapter request the next page again.
        adapter.loadMoreComplete();
    }

    public void loadMoreFail() {
        adapter.loadMoreFail();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // With the adapter cleared, notifyList returns early, so a response that arrives after
        // dismissal is ignored.
        context = null;
        orderBeans = null;
        adapter = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public AuditListDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onRefresh() {
        // With no listener nothing is fetched, and the spinner started by refresh() keeps running.
        if (listener != null) {
            isCanLoadMore = true;
            listener.onRefresh();
        }
    }

    public void notifyList(ArrayList<FastAuditBean> orderBeans, int page) {
        if (adapter != null) {

            // Page 1 is a refresh: the spinner stops and the list contents are replaced.
            if (page == 1) {
                refreshLayout.setRefreshing(false);
                this.orderBeans.clear();
                this.orderBeans.addAll(orderBeans);
                // An empty first page shows the empty view and returns before the load-more state
                // is touched.
                if (orderBeans != null && this.orderBeans.size() <= 0) {
                    showNotContentError("暂无订单列表");
                    return;
                }
                adapter.setNewData(this.orderBeans);

            } else {
                // Any page other than 1 is appended after the rows already shown.
                adapter.addData(orderBeans);
            }
            // An empty later page ends the list. Otherwise the next page may be requested.
            if (orderBeans.isEmpty()) {
                // Also clears isCanLoadMore, so page 3 returning 0 items stops further requests
                // until the next refresh.
                loadMoreEnd();
            } else {
                loadMoreComplete();
            }
        }
    }

    public void showNotContentError(String text) {
        // Reuses the existing empty view while the adapter still holds it; on that path the first
        // text stays and the new text is ignored.
        if (emptyView != null && emptyView == adapter.getEmptyView()) {
            adapter.isUseEmpty(true);
        } else {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_no_data, null);
            if (!TextUtils.isEmpty(text)) {
                TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
                tv_empty.setText(text);
            }
            adapter.setEmptyView(emptyView);
            // Redraws so the empty view replaces any rows left from the cleared list.
            adapter.notifyDataSetChanged();
        }
    }

    class OrderListAdapter extends BaseQuickAdapter<FastAuditBean, OrderListAdapter.AdapterHolder> {

        public OrderListAdapter(int layoutResId, @Nullable List<FastAuditBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final AdapterHolder helper, FastAuditBean item) {
            // type_int 1 shows the first tag; any other value hides it.
            if (item.getType_int() == 1) {
                helper.iv_tag1.setVisibility(View.VISIBLE);
            } else {
                helper.iv_tag1.setVisibility(View.GONE);
            }

            // time_type_int 1 picks label 2; anything else picks label 3.
            if (item.getTime_type_int() == 1) {
                helper.iv_tag2.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.order_label_2));
            } else {
                helper.iv_tag2.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.order_label_3));
            }

            helper.tv_title.setText(item.getTitle());
            helper.work_data.setText(item.getWork_date());
            helper.work_time.setText(item.getWork_time());

            helper.tv_to_audit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the item up at tap time from the holder's current layout position, not
                    // the item bound in this call.
                    FastAuditBean bean = adapter.getData().get(helper.getLayoutPosition());
                    IntentManager.intentToEmployeeTemporaryListActivity(bean.getId(), bean.getStatus());
                }
            });
        }


        /**
         * Finds the row views once per holder, so convert only sets values.
         */
        class AdapterHolder extends BaseViewHolder {
            ImageView iv_tag1, iv_tag2;
            TextView tv_title, work_data, work_time, tv_to_audit;

            public AdapterHolder(View view) {
                super(view);
                iv_tag1 = view.findViewById(R.id.iv_tag1);
                iv_tag2 = view.findViewById(R.id.iv_tag2);
                tv_title = view.findViewById(R.id.tv_title);
                work_data = view.findViewById(R.id.work_data);
                work_time = view.findViewById(R.id.work_time);
                tv_to_audit = view.findViewById(R.id.tv_to_audit);
            }
        }
    }


    /**
     * Callers answer onRefresh with notifyList page 1 and onLoadMore with a later page; onDismiss
     * runs after the fields are cleared.
     */
    public interface OnItemClickListener {
        void onDismiss();

        void onRefresh();

        void onLoadMore();
    }


}
