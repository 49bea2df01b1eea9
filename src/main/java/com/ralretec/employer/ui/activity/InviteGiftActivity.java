/*
 * Builds the invitation screen from three presenter requests: getInviteDetail and getInviteRQ fill
 * a header view once when the screen opens, and getInviteList fills the list each time loadData
 * runs. All results arrive in onSuccess, keyed by the method name string and cast to InviteBean,
 * so the presenter and the switch below must agree on those names. Tapping a row opens the detail
 * screen for that invitee's id. Load-more is turned off, so only one page of invitees is ever
 * requested.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.FirstOrSecondInvite;
import com.ralretec.employer.bean.InviteBean;
import com.ralretec.employer.presenter.InviteGiftPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

/**
 * 邀请有礼：头部是邀请码、二维码和奖励合计，列表是我邀请的人，点开看他邀请的人
 */
@Route(path = "/app/INVITE_GIFT")
public class InviteGiftActivity extends BaseYsbListActivity<InviteGiftPresenter, InviteBean.ListBean> {

    /**
     * Inflated in initView before any request goes out; onSuccess looks up its text and image
     * views, so it must exist before a response arrives.
     */
    private View headView;

    @Override
    protected String initTitleContent() {
        return "邀请有礼";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        super.initView(savedInstanceState, contentView);
        // Passing mRecyclerList as parent with attachToRoot false gives the header the list's
        // layout params without attaching it; the adapter adds it on the next line.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_invite_gift_head, mRecyclerList, false);
        mAdapter.addHeaderView(headView);
        enableLoadMore(false);
        // These two header requests are sent only here, while loadData requests only the list, so
        // a later reload does not refresh the header.
        getPresenter().getInviteDetail();
        getPresenter().getInviteRQ();
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().getInviteList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The tapped invitee's id is passed on so the detail screen can list the people that
        // person invited.
        IntentManager.intentToInviteGiftDetailActivity(((InviteBean.ListBean) adapter.getData().get(position)).getId());
    }

    @Override
    protected void convertData(BaseViewHolder helper, InviteBean.ListBean item) {
        // Money gets a " 元" suffix by string concatenation, so a value of 12.5 is shown as "12.5
        // 元".
        helper.setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_money, item.getMoney() + " 元");
    }

    @Override
    public void onSuccess(String method, Object obj) {
        super.onSuccess(method, obj);
        // The cast runs before the switch, so every method name reported here must carry an
        // InviteBean or null; any other type throws ClassCastException.
        InviteBean bean = (InviteBean) obj;
        switch (method) {
            case "getInviteList":
                // A null bean hands null to validPageAndResetData along with the comm_empty_view
                // text.
                validPageAndResetData(bean == null ? null : bean.getLists(), ResourceUtil.getString(R.string.comm_empty_view), "");
                break;
            case "getInviteDetail":
                if (bean == null) {
                    // Returning instead of breaking has the same effect, because nothing follows
                    // the switch.
                    return;
                }
                ((TextView) headView.findViewById(R.id.tv_invite_code)).setText(bean.getInvite_code());
                FirstOrSecondInvite reward = bean.getReward();
                // The reward block and each invite level are checked separately, so a missing
                // level leaves its count text as the layout had it while the other values still
                // update.
                if (reward != null) {
                    ((TextView) headView.findViewById(R.id.tv_money)).setText(reward.getMoney() + " 元");
                    ((TextView) headView.findViewById(R.id.tv_integral)).setText(reward.getIntegral() + " 积分");
                    if (reward.getFirst_invite() != null) {
                        ((TextView) headView.findViewById(R.id.tv_first_count)).setText("一级邀请 " + reward.getFirst_invite().getCount() + " 人");
                    }
                    if (reward.getSecond_invite() != null) {
                        ((TextView) headView.findViewById(R.id.tv_second_count)).setText("二级邀请 " + reward.getSecond_invite().getCount() + " 人");
                    }
                }
                break;
            case "getInviteRQ":
                if (bean == null) {
                    return;
                }
                ((TextView) headView.findViewById(R.id.tv_invite_url)).setText(bean.getInvite_url());
                // Glide loads the QR code image from getQrcode() into iv_qrcode, tied to this
                // activity's lifecycle.
                Glide.with(this).load(bean.getQrcode()).into((ImageView) headView.findViewById(R.id.iv_qrcode));
                break;
        }
    }

    @Override
    public void onFailure(String method, int code, String msg) {
        super.onFailure(method, code, msg);
        // Every failed request, whether for the header or the list, shows the server message as a
        // toast after the base class has handled it.
        ToastUtil.show(msg);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_invite_gift;
    }
}
