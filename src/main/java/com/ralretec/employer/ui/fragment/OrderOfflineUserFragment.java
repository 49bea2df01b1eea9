/*
 * Shows the workers of an offline order as a paged list and lets the employer act on each one.
 * loadData sends mid, oid, page, the punch filter and the search name to the presenter, and
 * onSuccess fills the list. The same callback also applies the results of blacklist, talent-pool
 * and dismiss requests back onto the rows. Each row's click handler stores the row position, its
 * action TextViews or its bean in fields before opening a dialog, and the result callback reads
 * those fields later, so one pending action at a time is assumed. load_list must set mid and oid
 * before a tab change will reload.
 */
package com.ralretec.employer.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OrderOfflineBean;
import com.ralretec.employer.bean.OrderOfflineUserBean;
import com.ralretec.employer.presenter.OrderOffLinePresenter;
import com.ralretec.employer.ui.adapter.OrderOfflinePunchAdapter;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderOfflineUserFragment extends BaseYsbListFragment<OrderOffLinePresenter, OrderOfflineUserBean> implements View.OnClickListener {


    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tv_item_1)
    TextView tv_item_1;
    @BindView(R.id.v_item_1)
    View v_item_1;
    @BindView(R.id.tv_item_2)
    TextView tv_item_2;
    @BindView(R.id.v_item_2)
    View v_item_2;
    @BindView(R.id.et_search)
    EditText et_search;
    private ImageView img_dismiss;
    private ImageView img_tip_2;
    private TextView m_tv_action_1;
    private TextView m_tv_action_2;

    /**
     * Order identifiers sent with every list request; while either is 0, selectTab does not
     * reload.
     */
    private int mid = 0;
    private int oid = 0;
    /**
     * Copy of the adapter's data, rebuilt on each list response; dialogs look workers up here by
     * position, and result handling by identity.
     */
    private List<OrderOfflineUserBean> list = new ArrayList<>();
    /**
     * Row position of the last action click; onSuccess overwrites it through indexOf before
     * updateText reads it.
     */
    private int index = 0;
    /**
     * Which relation the pending dialog is about: 2 means blacklist, 1 means talent pool.
     * onSuccess reads it again, so it must not change between confirm and response.
     */
    private int type = 1;
    /**
     * Worker the last confirmed relation request was sent for; onSuccess flips its flag.
     */
    private OrderOfflineUserBean relationBean;
    private int is_punch = 0;//是否令点名式特有字段,是则传1

    public static OrderOfflineUserFragment getInstance() {
        return new OrderOfflineUserFragment();
    }

    private CustomBottomDialog cancleDialog;
    private EditText et_content;
    private String real_name = "";

    /**
     * Binds one worker row and attaches its click handlers; each handler captures this holder and
     * item, so a click acts on the row as it is bound now.
     */
    @Override
    protected void convertData(BaseViewHolder holder, OrderOfflineUserBean item) {
        super.convertData(holder, item);
        ImageView iv_head = holder.getView(R.id.iv_head);
        GlideManager.showImage(getContext(), item.getHead_img(), iv_head);
        holder.setText(R.id.tv_employee_name, item.getReal_name());
        holder.setText(R.id.tv_xinyongNum, item.getCredit_score() + "");
        // setGone takes a show condition here, so the reason row is shown only when either reason
        // string is empty; the text below joins both reasons.
        holder.setGone(R.id.ll_reason, "".equals(item.getCancel_reason()) || "".equals(item.getDismiss_reason()));
        String reason = item.getCancel_reason() + item.getDismiss_reason();
        holder.setText(R.id.tv_reason, reason);
        // The dismiss icon appears only for has_dismiss 1 with status 1 or 2, and the dismissed
        // marker only for has_dismiss 2.
        holder.setGone(R.id.img_tip_2, item.getHas_dismiss() == 1 && (item.getStatus() == 1 || item.getStatus() == 2));
        holder.setGone(R.id.img_dismiss, item.getHas_dismiss() == 2);
        // The tag lets onSuccess check later that this view still shows the dismissed worker after
        // the row has been recycled.
        holder.getView(R.id.img_tip_2).setTag(item);
        holder.setText(R.id.tv_info, "(" + item.getUid() + "|" + item.getGender() + "|" + item.getBirthday() + ")");
        ViewStar mRatingStarView = holder.getView(R.id.mRatingStarView);
        // The credit score is divided by 20, so a score of 80 shows as 4.0 stars; the bar is
        // display only.
        mRatingStarView.setRating(item.getCredit_score() / 20f);
        mRatingStarView.setEnabled(false);

        TextView tv_action_1 = holder.getView(R.id.tv_action_1);
        TextView tv_action_2 = holder.getView(R.id.tv_action_2);
        // Dials the worker's mobile number.
        holder.setOnClickListener(R.id.img_tip_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.intentToCallPhone(getContext(), item.getMobile());
            }
        });
        // The left action is the blacklist toggle (type 2); its views are saved so their text can
        // be updated in place after the request returns.
        holder.setOnClickListener(R.id.tv_action_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = holder.getPosition();
                m_tv_action_1 = tv_action_1;
                m_tv_action_2 = tv_action_2;
                showCommitDialog(2);
            }
        });
        // The right action is the talent-pool toggle (type 1).
        holder.setOnClickListener(R.id.tv_action_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = holder.getPosition();
                m_tv_action_1 = tv_action_1;
                m_tv_action_2 = tv_action_2;
                showCommitDialog(1);
            }
        });
        // Remembers the worker and this row's two icons for boss_dismiss and its success handling.
        holder.setOnClickListener(R.id.img_tip_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean = item;
                showCancleOrderDialog();
                img_dismiss = holder.getView(R.id.img_dismiss);
                img_tip_2 = holder.getView(R.id.img_tip_2);
            }
        });
        // Clock-in photos for the start and the end of work each go in their own grid, and each
        // section is shown only when it has photos.
        List<OrderOfflineUserBean.Punch.PunchBean> on = item.getPunch().getOn();
        initImgAdapter(holder.getView(R.id.rv_photo_1), on);

        List<OrderOfflineUserBean.Punch.PunchBean> off = item.getPunch().getOff();
        initImgAdapter(holder.getView(R.id.rv_photo_2), off);

        holder.setGone(R.id.ll_punche_1, on.size() > 0);
        holder.setGone(R.id.ll_punche_2, off.size() > 0);
        tv_action_1.setText(item.getIs_blacklist() == 1 ? "移出黑名单" : "加入黑名单");
        tv_action_2.setText(item.getIs_talent() == 1 ? "移出人才库" : "加入人才库");
        // The two buttons exclude each other: a talent-pool worker has no blacklist button, and a
        // blacklisted worker has no talent-pool button.
        tv_action_1.setVisibility(item.getIs_talent() == 1 ? View.GONE : View.VISIBLE);
        tv_action_2.setVisibility(item.getIs_blacklist() == 1 ? View.GONE : View.VISIBLE);

    }

    /**
     * Asks for confirmation, quoting the current button label, then picks create or remove from
     * the worker's current flag; for example, type 2 with is_blacklist 0 sends
     * relation_create(uid, 2).
     */
    private void showCommitDialog(int type) {
        this.type = type;
        new CustomCommonDialog(getContext())
                .setTitle("温馨提示")
                .setContent("确认将该员工 " + (type == 2 ? m_tv_action_1 : m_tv_action_2).getText().toString() + "?")
                .setCancle("取消")
                .setSure("确定")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        // Looks the worker up by the stored row position, so list must still match
                        // the adapter order.
                        OrderOfflineUserBean bean = list.get(index);
                        relationBean = bean;
                        if (type == 2) {
                            if (bean.getIs_blacklist() == 0) {
                                getPresenter().relation_create(bean.getUid(), 2);
                            } else getPresenter().relation_remove(bean.getUid(), 2);
                        } else {
                            if (bean.getIs_talent() == 0) {
                                getPresenter().relation_create(bean.getUid(), 1);
                            } else getPresenter().relation_remove(bean.getUid(), 1);
                        }
                    }

                    @Override
                    public void onCancle() {
                    }
                })
                .show();

    }

    /**
     * Creates a new adapter on every bind, with a grid of four photos per row.
     */
    private void initImgAdapter(RecyclerView recyclerView, List<OrderOfflineUserBean.Punch.PunchBean> list) {
        final OrderOfflinePunchAdapter adapter = new OrderOfflinePunchAdapter(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_order_offline_user;
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_order_offline_user_list;
    }

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }


    /**
     * Starts on the first tab, which filters by punch, and reloads on every change of the search
     * text.
     */
    @Override
    public void initViews(View view) {
        super.initViews(view);
        selectTab(0);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text becomes the name filter; an empty box clears it.
                real_name = et_search.getText().toString().trim();
                onRefresh();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // page is kept by the base list fragment.
        getPresenter().offline_user_lists(mid, oid, page, is_punch, real_name);
    }

    /**
     * Only stores the order identifiers; nothing loads until a tab is selected or the list
     * refreshes.
     */
    public void load_list(int mid, int oid) {
        this.mid = mid;
        this.oid = oid;
    }

    @Override
    public void onFailure(String key, int code, String message) {
        super.onFailure(key, code, message);
        ToastUtil.show(message);
    }

    private OrderOfflineUserBean bean;

    @Override
    public void onSuccess(String key, Object data) {
        switch (key) {
            case "offline_boss_dismiss":
                ToastUtil.show("操作成功");
                // Updates the icons only if the saved row still carries the dismissed worker as
                // its tag; otherwise the icons change only on the next reload.
                if (img_dismiss != null && img_tip_2.getTag() == bean) {
                    img_dismiss.setVisibility(View.VISIBLE);
                    img_tip_2.setVisibility(View.GONE);
                }
                break;
            case "offline_user_lists":
                // The base class pages the data, and list is then rebuilt from all of the
                // adapter's data, not just this page.
                validPageAndSetData((List<OrderOfflineUserBean>) data, "暂无数据", "");
                list.clear();
                list.addAll(getListData());
                break;
            case "relation_remove":
                ToastUtil.show("操作成功");
                // The local flag is flipped instead of reloading, using the worker and type saved
                // when the dialog was confirmed.
                OrderOfflineUserBean bean1 = relationBean;
                if (type == 2) bean1.setIs_blacklist(0);
                else bean1.setIs_talent(0);
                index = list.indexOf(bean1);
                if (index >= 0) {
                    list.set(index, bean1);
                    updateText();
                }
                break;
            // Same as removal, but sets the flag to 1.
            case "relation_create":
                ToastUtil.show("操作成功");
                OrderOfflineUserBean bean2 = relationBean;
                if (type == 2) bean2.setIs_blacklist(1);
                else bean2.setIs_talent(1);
                index = list.indexOf(bean2);
                if (index >= 0) {
                    list.set(index, bean2);
                    updateText();
                }
                break;
        }
    }

    /**
     * Rewrites the saved row's action buttons with the same rules as convertData, without
     * rebinding the row.
     */
    private void updateText() {
        OrderOfflineUserBean bean = list.get(index);
        m_tv_action_1.setText(bean.getIs_blacklist() == 1?"移出黑名单":"加入黑名单");
        m_tv_action_2.setText(bean.getIs_talent() == 1?"移出人才库":"加入人才库");
        m_tv_action_1.setVisibility(bean.getIs_talent() == 1 ? View.GONE : View.VISIBLE);
        m_tv_action_2.setVisibility(bean.getIs_blacklist() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Also receives clicks from the dismiss dialog's two buttons, which showCancleOrderDialog
     * registers with this listener.
     */
    @OnClick({R.id.rl_item_1, R.id.rl_item_2, R.id.btn_cancle})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                // Clearing the box fires the text watcher, which reloads without a name filter.
                et_search.setText("");
                break;
            case R.id.d_tv_cancle:
                cancleDialog.dismiss();
                break;
            case R.id.d_tv_sure:
                boss_dismiss();
                break;
            case R.id.rl_item_1:
                selectTab(0);
                break;
            case R.id.rl_item_2:
                selectTab(1);
                break;
            default:
                break;
        }
    }

    /**
     * Needs a non-empty reason, and uses the bean saved when the dismiss icon was tapped; on
     * success onSuccess gets offline_boss_dismiss.
     */
    private void boss_dismiss() {
        String content = et_content.getText().toString().trim();
        if (content.equals("")) {
            ToastUtil.show("请输入解雇原因");
            return;
        }
        cancleDialog.dismiss();
        getPresenter().offline_boss_dismiss(bean.getMid(), bean.getOid(), bean.getUid(), content);
    }

    /**
     * The dialog is built once and reused, so the reason text from an earlier dismissal stays in
     * the box.
     */
    private void showCancleOrderDialog() {
        if (cancleDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancle_offline_order, null);
            cancleDialog = new CustomBottomDialog(getContext(), view);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("解雇原因");
            et_content = view.findViewById(R.id.et_content);
            et_content.setHint("请输入解雇原因");
            view.findViewById(R.id.d_tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.d_tv_sure).setOnClickListener(this);
        }
        cancleDialog.show();
    }

    /**
     * Tab 0 lists with is_punch 1 and tab 1 with is_punch 0; the reload starts from page 1 and is
     * skipped until both ids are set.
     */
    private void selectTab(int index) {
        is_punch = index == 0 ? 1 : 0;
        tv_item_1.setSelected(index == 0);
        v_item_1.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        tv_item_2.setSelected(index == 1);
        v_item_2.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        if (mid != 0 && oid != 0) {
            page = 1;
            onRefresh();
        }
    }

    /**
     * When the order detail reports that punch is not used, the tabs are hidden and the list is
     * reloaded from page 1 without the punch filter.
     */
    @Override
    public void onEventMainThread(EventBusParams event) {
        if (event.key.equals("order_offline_detail")) {
            OrderOfflineBean bean = (OrderOfflineBean) event.object;
            if (bean.getIs_use_punch() == 0) {
                is_punch = 0;
                ll_tab.setVisibility(View.GONE);
                page = 1;
                getPresenter().offline_user_lists(mid, oid, page, is_punch, real_name);
            }
        }
    }
}
