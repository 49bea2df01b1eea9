/*
 * Shows a paged list of saved order templates and lets the user delete one after confirming, or
 * pick one to reuse. Every onResume calls autoRefresh, and loadData asks the presenter for the
 * current page. The "ORDER_MODEL_LIST" result arrives in onSuccess and goes to
 * validPageAndSetData. A delete goes through the presenter's billdelete, and its success triggers
 * another refresh. Choosing a template posts it on the event bus under "ORDER_MODEL" and closes
 * the activity.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.OrderDetailAddressBean;
import com.ralretec.employer.bean.OrderModelBean;
import com.ralretec.employer.presenter.OrderModelPresenter;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

/**
 * 历史订单模板列表
 */
@Route(path = "/app/ORDER_MODEL")
public class OrderModelListActivity extends BaseYsbListActivity<OrderModelPresenter, OrderModelBean> {

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.order_model_ui_title);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_order_model;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list each time the user comes back to this
        // screen.
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        // page is supplied by the list base class; the presenter answers through onSuccess with
        // tag "ORDER_MODEL_LIST".
        getPresenter().getModelList(page);
    }

    @Override
    protected void convertData(BaseViewHolder holder, OrderModelBean itemData) {
        // A time_type_int of 1 prefixes the title with order_label_2; any other value uses
        // order_label_3.
        setTitle(holder.getView(R.id.tv_title),itemData.getTitle(),itemData.getTime_type_int() == 1 ?R.mipmap.order_label_2:R.mipmap.order_label_3);
        String work_time ="";
        // Joins the work times with a full-width comma, none after the last; for example
        // ["08:00-12:00", "14:00-18:00"] becomes "08:00-12:00，14:00-18:00". A single entry is used
        // as is, and a null or empty list leaves the text empty.
        if(ListUtils.isNotEmpty(itemData.getWork_time())) {

            int workTimeLenght = itemData.getWork_time().size();
            if(workTimeLenght ==1){
                work_time   = itemData.getWork_time().get(0);
            }else {
                for (int position = 0; position <workTimeLenght ; position++) {
                    work_time =work_time + itemData.getWork_time().get(position) +(position == workTimeLenght -1 ?"":"，");
                }
            }
        }

        // btn_delete and btn_use clicks go to onItemChildClick. The recommendation badge is shown
        // only when is_customer is a non-empty string.
        holder.addOnClickListener(R.id.btn_delete,R.id.btn_use)
                .setText(R.id.tv_work_time,work_time)
                .setText(R.id.tv_price,itemData.getPrice()+"元/小时")
                .setText(R.id.tv_time,itemData.getDuration()+"小时")
                .setText(R.id.tv_gender,itemData.getGender())
                .setText(R.id.tv_ages,itemData.getAge_s()+"~"+itemData.getAge_e()+"岁")
                .setText(R.id.tv_num,itemData.getNumber()+"人")
                .setGone(R.id.btn_kefutuijian,!TextUtils.isEmpty(itemData.getIs_customer()));

        OrderDetailAddressBean job_adderss = itemData.getAddress();
        holder.setGone(R.id.cl_address,false);
        // The address texts are filled only when an address exists and its id is non-zero.
        if(job_adderss !=null &&job_adderss.getId() != 0){
            holder.setText(R.id.tv_company_name,job_adderss.getName())
                    .setText(R.id.tv_name_and_mobile,job_adderss.getLinkman()+"      "+job_adderss.getMobile())
                    .setText(R.id.tv_company_address,job_adderss.getProvince() + job_adderss.getCity()+job_adderss.getArea()+
                            job_adderss.getLocation_address()+job_adderss.getAddress());
        }
    }

    /**
     * Builds the title as each drawable followed by a space, then the text. With one label the
     * result is [image] + " " + title; with no drawables it is just the title.
     */
    private void setTitle(TextView view, String TitleContent,@DrawableRes int ... drawableRes ) {

        SpanUtils spans = SpanUtils.with(view);
        for (int drawable :drawableRes
                ) {
            spans.appendImage(drawable, 2);
            spans.append(" ");
        }
        spans.append(TitleContent).create();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The item is read before the switch so that both buttons and the dialog callback act on
        // the tapped template.
        OrderModelBean itemData = (OrderModelBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_delete:
                CustomCommonDialog dialog = new CustomCommonDialog(this);
                dialog.setContent("确认要删除这个历史订单信息模板？")
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // Deletes by template id; the list is refreshed when the
                                // "billdelete" success comes back.
                                getPresenter().billdelete(itemData.getId());
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
            case R.id.btn_use:
                // The chosen template goes to whichever subscriber listens for "ORDER_MODEL", and
                // this screen then closes.
                EventBusManager.post("ORDER_MODEL",itemData);
                finish();
                break;
        }

    }



    @Override
    public void onBegin(String tag) {
        // Only "billdelete" is passed to the base class's begin handling; the list request and any
        // other tag skip it.
        switch (tag) {
            case "billdelete":
                super.onBegin(tag);
                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object info) {
        super.onSuccess(tag, info);
        switch (tag) {
            case "ORDER_MODEL_LIST":
                List<OrderModelBean> list = (List<OrderModelBean>) info;
                // On an empty result the given message is shown as the empty-state text.
                validPageAndSetData(list, "你还没有发过单，所以没有发单模板~", "");
                break;
            case "billdelete":
                autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(String tag, int failureCode, String msg) {
        super.onFailure(tag, failureCode, msg);
        // Every failure, whatever its tag, shows the server message as a toast after the base
        // class handles it.
        ToastUtil.show(msg);
    }
}
