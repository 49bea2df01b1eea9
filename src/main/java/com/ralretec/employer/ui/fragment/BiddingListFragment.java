/*
 * Shows a paged list of the employer's recruitment demands, loaded with
 * BiddingPresenter.demand_list, and lets each row's switch open or close that demand. A switch
 * click stores the row, its view and its position in fields and sets m_toggling before the
 * presenter call. The open_demand_order or close_demand_order reply then clears m_toggling, and on
 * success onSuccess flips is_open on the stored row and redraws its icon. The release button
 * checks the user's two certification flags and a purchase record cached in shared preferences. It
 * then opens a release or upgrade screen, or shows tip dialog 7, whose confirm opens the add
 * screen.
 */
package com.ralretec.employer.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.Constants;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.BiddingBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.presenter.BiddingPresenter;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.ShowDialogTipUtil;
import com.ralretec.employer.util.TextColorUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

public class BiddingListFragment extends BaseYsbListFragment<BiddingPresenter, BiddingBean> {

    public static BiddingListFragment getInstance() {
        return new BiddingListFragment();
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_bidding_list;
    }


    @Override
    protected void convertData(BaseViewHolder holder, final BiddingBean item) {
        super.convertData(holder, item);
        holder.setText(R.id.tv_title, item.getTitle());
        // Only the position substring inside the label is coloured, using the parsed hex colour.
        holder.setText(R.id.tv_position, TextColorUtil.getColorSpannableString("需求工种：" + item.getPosition(), item.getPosition(), Color.parseColor("#FD583E")));
        // A positive surplus_days shows the end date plus the days left, for example 3 gives
        // "（剩余3天）"; zero or negative shows the expired text instead.
        holder.setText(R.id.tv_date, "截止报名：" + (item.getSurplus_days() > 0 ? item.getEnd_date() + "（剩余" + item.getSurplus_days() + "天）" : "已过期"));
        int status = item.getStatus();
        holder.setText(R.id.tv_state, getState(status));
        final ImageView img_swich = holder.getView(R.id.img_swich);
        // The switch shows only for status 1 or 2 with days left: status 2 with 5 days is visible,
        // while status -3 or 0 days hides it.
        img_swich.setVisibility((status == 1 || status == 2) && item.getSurplus_days() > 0 ? View.VISIBLE : View.GONE);
        // Only is_open 1 draws the on icon; every other value draws off.
        img_swich.setBackgroundResource(item.getIs_open() == 1 ? R.mipmap.icon_btn_on : R.mipmap.icon_btn_off);
        img_swich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the clicked view, adapter position and row in fields for onSuccess to read
                // later. Clicks are ignored while a toggle request is waiting for its reply.
                if (m_toggling) {
                    return;
                }
                m_img_swich = img_swich;
                index = holder.getPosition();
                m_item = item;
                // Closing goes through a confirm dialog that sets m_toggling itself, while opening
                // is sent at once, so the flag is set here on this branch only.
                if (item.getIs_open() == 1) {
                    demand_down(item.getId());
                } else {
                    m_toggling = true;
                    getPresenter().open_demand_order(item.getId());
                }
            }
        });
    }

    @OnClick(R.id.tv_release)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_release) {
            UserInfo user = UserUtil.getInstance().getUser();
            // Personal certification is checked before company certification; the first flag that
            // is not 1 shows its toast and stops.
            if (user.getHas_certification_p() != 1) {
                ToastUtil.show("尚未进行实名认证");
                return;
            }
            if (user.getHas_certification_c() != 1) {
                ToastUtil.show("尚未进行企业实名认证");
                return;
            }
            // An empty string means no cached purchase record, which skips to tip dialog 7.
            String s = SharePreferenceUtil.getString(getContext(), Constants.PURCHASEDETAIL, "");
            if (!s.equals("")) {
                PurchaseDetailBean purchaseDetailBean = JSON.parseObject(s, PurchaseDetailBean.class);
                // Only status 0 redirects: type 1 opens position release with 0, any other type
                // opens the upgrade screen; other statuses fall through to the dialog.
                if (purchaseDetailBean.getStatus() == 0) {
                    if (purchaseDetailBean.getType() == 1) {
                        IntentManager.intentToPositionReleaseActivity(0);
                        return;
                    } else {
                        IntentManager.intentToUpgradeServiceActivity();
                        return;
                    }
                }
            }
            // dialog_tip is created in initViews, so this relies on initViews having run first.
            dialog_tip.showDialogTip(7);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        IntentManager.intentToBiddingDetailActivity(getListData().get(position).getId());
    }

    private void demand_down(final int id) {
        // m_toggling is set only on confirm, so cancelling sends nothing and leaves the switch
        // clickable.
        new CustomCommonDialog(getContext()).setTitle("关闭招聘").setContent("确认关闭当前招聘吗？").setCancle("取消").setSure("确认").setListener(new CustomCommonDialog.OnItemClickListener() {
            @Override
            public void onSure() {
                m_toggling = true;
                getPresenter().close_demand_order(id);
            }

            @Override
            public void onCancle() {
            }
        }).show();
    }

    private ShowDialogTipUtil dialog_tip;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        setFooterView(R.layout.layout_list_bottom_empty);
        dialog_tip = new ShowDialogTipUtil(getActivity());
        dialog_tip.setListener(new ShowDialogTipUtil.IOnDialogClickListener() {
            @Override
            public void onSure(int flag) {
                // Flag 7 matches the showDialogTip(7) call in onClick.
                if (flag == 7) {
                    IntentManager.intentToBiddingAddActivity(0);
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bidding;
    }

    @Override
    protected boolean getEventBusEnable() {
        // Returning true is what lets onEventMainThread receive events.
        return true;
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        // Only this key triggers a reload, and only for a logged-in user.
        if (event.key.equals("home_tab_3_click")) {
            if (UserUtil.getInstance().isLogin()) {
                onRefresh();
            }
        }
    }


    @Override
    public void loadData() {
        super.loadData();
        // page comes from the base list fragment and selects which page is fetched.
        getPresenter().demand_list(page);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        switch (tag) {
            case "close_demand_order":
            case "open_demand_order":
                // Both replies flip the stored row instead of reading the new state
                // from the server. Example: is_open 1 becomes 0.
                m_toggling = false;
                ToastUtil.show((String) data);
                List<BiddingBean> list = getListData();
                BiddingBean bean = m_item;
                bean.setIs_open(bean.getIs_open() == 0 ? 1 : 0);
                // indexOf compares with equals; m_item was taken from the bound row, and a
                // negative index just skips the set.
                int pos = list.indexOf(bean);
                if (pos >= 0) {
                    list.set(pos, bean);
                }
                // Passing the same list back redraws every row with the flipped value.
                getAdapter().setNewData(list);
                // The stored switch view is also set directly so its icon matches the flipped
                // is_open.
                m_img_swich.setBackgroundResource(bean.getIs_open() == 1 ? R.mipmap.icon_btn_on : R.mipmap.icon_btn_off);
                break;
            case "demand_list":
                validPageAndSetData((List<BiddingBean>) data, "暂时没有数据", "");
                break;
        }
    }

    /**
     * These four fields are written on each switch click and read by onSuccess; m_toggling stays
     * true from the request until its success or failure reply.
     */
    private ImageView m_img_swich;
    private int index;
    private BiddingBean m_item;
    private boolean m_toggling;

    @Override
    public void onFailure(String tag, int errorCode, String msg) {
        super.onFailure(tag, errorCode, msg);
        // Only the two toggle tags clear the flag, but every failure shows its message.
        if ("close_demand_order".equals(tag) || "open_demand_order".equals(tag)) {
            m_toggling = false;
        }
        ToastUtil.show(msg);
    }

    //0:待审核,1:已审核,2:发布中,-3:已截止,-1:审核不通过,-2:已取消
    private String getState(int status) {
        // Codes outside the six listed return an empty string, so tv_state shows blank.
        String str;
        if (status == 0) {
            str = "待审核";
        } else if (status == 1) {
            str = "已审核";
        } else if (status == 2) {
            str = "发布中";
        } else if (status == -3) {
            str = "已截止";
        } else if (status == -1) {
            str = "审核不通过";
        } else if (status == -2) {
            str = "已取消";
        } else {
            str = "";
        }
        return str;
    }

}
