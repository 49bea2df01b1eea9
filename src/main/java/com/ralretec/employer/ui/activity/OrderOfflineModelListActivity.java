/*
 * Lists the user's offline order templates page by page. The user can delete a template after
 * confirming in a dialog, or pick one to reuse. The base list activity drives paging: loadData
 * asks the presenter for the current page, and the presenter answers through onSuccess, keyed by
 * method name. A list result fills the page and a delete result triggers a full refresh. A chosen
 * template is posted on the event bus under a key before the screen closes.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.OrderOfflineModelBean;
import com.ralretec.employer.presenter.OrderOfflineTemplatePresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

@Route(path = "/app/ORDER_OFFLINE_MODEL")
public class OrderOfflineModelListActivity extends BaseYsbListActivity<OrderOfflineTemplatePresenter, OrderOfflineModelBean> {


    /**
     * These labels are indexed by the template's gender value, so that value must be 0, 1 or 2 or
     * convertData throws ArrayIndexOutOfBoundsException.
     */
    private String[] sexs = {"男女不限", "仅限男", "仅限女"};

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.order_model_ui_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also covers the first display, and it reloads templates that
        // changed while this screen was hidden.
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        // page is an inherited field holding the page to fetch.
        getPresenter().offline_tpl_list(page);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_order_model;
    }


    @Override
    protected void convertData(BaseViewHolder baseViewHolder, OrderOfflineModelBean orderOfflineModelBean) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        String title = orderOfflineModelBean.getTitle();
        setTitle(tv_title, title);
        String work_time = orderOfflineModelBean.getWork_time();
        // Registering both buttons sends their taps to onItemChildClick; the recommendation button
        // is always hidden in this list.
        baseViewHolder.addOnClickListener(R.id.btn_delete, R.id.btn_use)
                .setText(R.id.tv_work_time, work_time)
                .setText(R.id.tv_price, orderOfflineModelBean.getPrice() + "元/小时")
                .setText(R.id.tv_gender, sexs[orderOfflineModelBean.getGender()])
                .setText(R.id.tv_ages, orderOfflineModelBean.getAge_s() + "~" + orderOfflineModelBean.getAge_e() + "岁")
                .setText(R.id.tv_num, orderOfflineModelBean.getNumber() + "人")
                .setGone(R.id.btn_kefutuijian, false);
        // In this holder, setGone(id, visible) shows the view when the flag is true, so the
        // company block appears only when is_deleted is 0. Its texts are filled only in that case;
        // a reused row with another value keeps its old text, but hidden.
        baseViewHolder.setGone(R.id.cl_address, orderOfflineModelBean.getIs_deleted() == 0);
        if (orderOfflineModelBean.getIs_deleted() == 0) {
            baseViewHolder
                    .setText(R.id.tv_company_name, orderOfflineModelBean.getName())
                    .setText(R.id.tv_name_and_mobile, orderOfflineModelBean.getLinkman() + "      " + orderOfflineModelBean.getMobile())
                    .setText(R.id.tv_company_address, orderOfflineModelBean.getProvince() + orderOfflineModelBean.getCity() + orderOfflineModelBean.getArea() + orderOfflineModelBean.getAddress());
        }
    }


    /**
     * Builds the title from an optional run of inline images, each followed by a space, and then
     * the text; create() writes the result into tv_title. convertData passes no drawables, so
     * there only the title is set.
     */
    private void setTitle(TextView tv_title, String title, @DrawableRes int... in) {
        SpanUtils spanUtils = SpanUtils.with(tv_title);
        for (int i : in) {
            spanUtils.appendImage(i, 2);
            spanUtils.append(" ");
        }
        SpanUtils spanUtils1 = spanUtils.append(title);
        spanUtils1.create();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The item is read before the switch so that the anonymous listener below can use it for
        // the delete request.
        OrderOfflineModelBean orderOfflineModelBean = (OrderOfflineModelBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_delete:
                new CustomCommonDialog(OrderOfflineModelListActivity.this).setContent("确认要删除这个历史订单信息模板？")
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // The second argument 0 is sent as is; success comes back as
                                // "offline_tpl", which reloads the list.
                                getPresenter().offline_tpl(orderOfflineModelBean.getId(), 0);
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
            case R.id.btn_use:
                // The bean goes to any screen subscribed to this key, and then this picker closes.
                EventBusManager.post("ORDER_OOFLINE_MODEL", orderOfflineModelBean);
                finish();
                break;
        }
    }



    @Override
    public void onBegin(String method) {
        // The base begin handling runs only for "billdelete"; this screen's list and delete
        // requests skip it.
        switch (method) {
            case "billdelete":
                super.onBegin(method);
                break;
        }
    }

    @Override
    public void onSuccess(String method, Object data) {
        super.onSuccess(method, data);
        switch (method) {
            case "offline_tpl_list":
                // An empty result shows the given empty-state text; the second text is left empty.
                validPageAndSetData((List) data, "你还没有发过单，所以没有发单模板~", "");
                break;
            case "offline_tpl":
                autoRefresh();
                break;
        }
    }


    @Override
    public void onFailure(String method, int errCode, String err) {
        super.onFailure(method, errCode, err);
        // Every failure is shown as a toast after the base handling.
        ToastUtil.show(err);
    }
}
