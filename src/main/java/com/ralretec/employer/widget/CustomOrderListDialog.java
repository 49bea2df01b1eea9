/*
 * Shows a full-width, bottom-anchored dialog that lists orders in a RecyclerView with
 * pull-to-refresh, and leaves all loading to the caller through OnItemClickListener. A swipe calls
 * the listener's onRefresh. The caller answers through notifyList: type 1 replaces the list and
 * any other type appends a page. Tapping a row passes its position to the listener and dismisses
 * the dialog. Dismissal drops the context, list and adapter references, so notifyList calls made
 * after that do nothing.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.FaceToFaceOrder;
import com.ralretec.employer.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomOrderListDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, SwipeRefreshLayout.OnRefreshListener {

    TextView tv_cancle;
    RecyclerView recycler_view;
    SwipeRefreshLayout refreshLayout;

    /**
     * The adapter shows this list. setData and refreshes change the same object in place, so the
     * adapter sees the new contents without being given a new list.
     */
    ArrayList<FaceToFaceOrder> orderBeans;
    OrderListAdapter adapter;
    OnItemClickListener listener;
    Context context;
    private View emptyView;
    private boolean isCanLoadMore = true;

    public CustomOrderListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        orderBeans = new ArrayList<>();
        initview(context);
    }

    /**
     * Refills the shared list without notifying the adapter, so it suits the contents set before
     * the dialog is shown. Later updates go through notifyList. Returns this so it can be chained
     * with setListener.
     */
    public CustomOrderListDialog setData(ArrayList<FaceToFaceOrder> orders) {
        orderBeans.clear();
        orderBeans.addAll(orders);
        return this;
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_list_layout, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.common_color_1e8dff));
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        recycler_view = (RecyclerView) view.findViewById(R.id.base_recycler_view);
        tv_cancle.setOnClickListener(this);
        setOnDismissListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        adapter = new OrderListAdapter(R.layout.dialog_order_list_item, orderBeans);
        adapter.setEnableLoadMore(false);
        // Keeps the header and footer visible alongside the empty view that showNotContentError
        // installs.
        adapter.setHeaderFooterEmpty(true, true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener a tap does nothing and the dialog stays open. With one, the
                // listener runs first, then dismiss triggers onDismiss and so the listener's
                // onDismiss.
                if (listener != null) {
                    listener.onItemClick(position);
                    dismiss();
                }
            }
        });
        recycler_view.setAdapter(adapter);
    }

    public void loadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    /**
     * Marks that no further pages exist. Passing false keeps the adapter's end-of-list footer
     * visible rather than hiding it.
     */
    public void loadMoreEnd() {
        isCanLoadMore = false;
        adapter.loadMoreEnd(false);
    }

    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    /**
     * Runs for every way the dialog closes: cancel button, outside touch or item tap. Because
     * adapter becomes null here, notifyList does nothing for responses that arrive after
     * dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        context = null;
        orderBeans = null;
        adapter = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public CustomOrderListDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void notifyList(ArrayList<FaceToFaceOrder> orders, int type) {
        if (adapter != null) {
            // Refresh path: stops the spinner, then replaces the whole list. Null or empty orders
            // leave the list empty and show the empty view instead of calling setNewData.
            if (type == 1) {//下拉刷新
                refreshLayout.setRefreshing(false);
                orderBeans.clear();
                if (orders != null) {
                    orderBeans.addAll(orders);
                }
                if (orders != null && orderBeans.size() > 0) {
                    adapter.setNewData(orderBeans);
                } else {
                    showNotContentError("暂无订单列表");
                }
            } else {//加载更多
                // Append path: a page counts as full at 10 items. For example, 10 orders add ten
                // rows and keep paging open through loadMoreComplete. 7 orders, or null, add what
                // there is and end paging through loadMoreEnd.
                if (orders != null) {
                    adapter.addData(orders);
                }
                if (orders != null && orders.size() >= 10) {
                    loadMoreComplete();
                } else {
                    loadMoreEnd();
                }
            }
        }
    }

    /**
     * The spinner stops only when the caller answers through notifyList with type 1.
     */
    @Override
    public void onRefresh() {
        if (listener != null) {
            isCanLoadMore = true;
            listener.onRefresh();
        }
    }

    class OrderListAdapter extends BaseQuickAdapter<FaceToFaceOrder, OrderListAdapter.AdapterHolder> {

        public OrderListAdapter(int layoutResId, @Nullable List<FaceToFaceOrder> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(AdapterHolder holder, FaceToFaceOrder bean) {
            // Only time types 1 and 2 set a tag image; any other value leaves iv_tag untouched.
            if (bean.getTime_type_int() == 1) {
                holder.iv_tag.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.order_label_2));
            } else if (bean.getTime_type_int() == 2) {
                holder.iv_tag.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.order_label_3));
            }
            holder.tv_title.setText(bean.getTitle());
            // Shown as the work date followed by the work day in parentheses.
            holder.work_data.setText(bean.getWork_date() + " (" + bean.getWork_day() + ")");
            holder.work_time.setText(bean.getWork_time());
            holder.progress.setText(bean.getMatch_speed());
        }

        class AdapterHolder extends BaseViewHolder {
            ImageView iv_tag;
            TextView tv_title;
            TextView work_data;
            TextView work_time;
            TextView progress;

            public AdapterHolder(View itemView) {
                super(itemView);
                iv_tag = (ImageView) itemView.findViewById(R.id.iv_tag);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                work_data = (TextView) itemView.findViewById(R.id.work_data);
                work_time = (TextView) itemView.findViewById(R.id.work_time);
                progress = (TextView) itemView.findViewById(R.id.progress);
            }
        }

    }

    /**
     * When the empty view from an earlier call is still installed, it is only re-enabled, so the
     * text from that first call stays and the new content is ignored. Otherwise a fresh view is
     * inflated, given the content when it is non-empty, installed, and the list is redrawn.
     */
    public void showNotContentError(String content) {
        if (emptyView != null && emptyView == adapter.getEmptyView()) {
            adapter.isUseEmpty(true);
        } else {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_no_data, null);
            if (!TextUtils.isEmpty(content)) {
                TextView textView = emptyView.findViewById(R.id.tv_empty);
                textView.setText(content);
            }
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Callbacks the caller implements: the tapped row's position, dismissal, pull-to-refresh, and
     * a page request made through loadMore.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDismiss();

        void onRefresh();

        void onLoadMore();
    }
}
