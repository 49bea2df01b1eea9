/*
 * Shows one invitee's own invitations: the uid from the intent is sent with getInviteList on each
 * load, and a single response fills both the header, through InviteDetailListHeadView, and the
 * list. That response is matched by the name "getInviteSecondList", so the presenter must report
 * under that name for anything to appear.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.RouterConstants.Key;
import com.ralretec.employer.bean.InviteBean;
import com.ralretec.employer.presenter.InviteDetailPresenter;
import com.ralretec.employer.ui.view.InviteDetailListHeadView;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

/**
 * 邀请详情：头部是这位被邀请人和他的二级邀请合计，列表是他邀请的人
 */
@Route(path = "/app/INVITE_GIFT_DETAIL")
public class InviteGiftDetailActivity extends BaseYsbListActivity<InviteDetailPresenter, InviteBean.ListBean> {

    /**
     * Read once in initView; it is 0 when the intent has no Key.UID extra, and that 0 is still
     * sent with each list request.
     */
    private int uid;
    private InviteDetailListHeadView headView;

    @Override
    protected String initTitleContent() {
        return "邀请详情";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        super.initView(savedInstanceState, contentView);
        uid = getIntent().getIntExtra(Key.UID, 0);
        View head = LayoutInflater.from(this).inflate(R.layout.layout_invite_detail_head, mRecyclerList, false);
        // The wrapper holds the inflated header's views for setData; the inflated view itself is
        // what the adapter adds.
        headView = new InviteDetailListHeadView(head);
        mAdapter.addHeaderView(head);
        enableLoadMore(false);
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().getInviteList(uid);
    }

    @Override
    protected void convertData(BaseViewHolder helper, InviteBean.ListBean item) {
        helper.setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_money, item.getMoney() + " 元");
    }

    @Override
    public void onSuccess(String method, Object obj) {
        super.onSuccess(method, obj);
        // Only this name is handled here; results reported under any other name go no further than
        // the base class.
        if (method.equals("getInviteSecondList")) {
            InviteBean bean = (InviteBean) obj;
            if (bean != null) {
                // The header is updated only when a bean arrives, so a null response keeps
                // whatever the header showed before.
                headView.setData(bean.getUser());
            }
            // Even with a null bean the list is reset, with null data and the comm_empty_view
            // text.
            validPageAndResetData(bean == null ? null : bean.getLists(), ResourceUtil.getString(R.string.comm_empty_view), "");
        }
    }

    @Override
    public void onFailure(String method, int code, String msg) {
        super.onFailure(method, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_invite_gift;
    }
}
