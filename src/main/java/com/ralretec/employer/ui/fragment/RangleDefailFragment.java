/*
 * Shows a list of employees for one order id and tab index, loaded through HomePresenter, with a
 * call button and a dismiss button on each row. getInstance stores the index and order id as
 * arguments; initViews reads them and starts a refresh, and loadData asks the presenter for the
 * list. Results return through onSuccess and onFailure, keyed by string. The only state shared
 * between rows is currentSettlePosition: a child click sets it, then a dismissal result or a
 * REFRESH_EMPLOYEE_LIST event uses it and resets it to -1.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.SafeBean;
import com.ralretec.employer.presenter.HomePresenter;
import com.ralretec.employer.ui.activity.EmployeeTemporaryListActivity;
import com.ralretec.employer.ui.activity.RangleDefailActivity;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomJieGuInputDialog;

import java.util.List;

public class RangleDefailFragment extends BaseYsbListFragment<HomePresenter, SafeBean> {
    /**
     * Tab index: it is sent to the presenter and passed back to the activity with the row count;
     * it defaults to 0.
     */
    private int currentFragmentIndex = 0;
    /**
     * Order id: -1 until initViews reads it, and -1 is also the fallback when the argument is
     * missing.
     */
    private int oid = -1;

    /**
     * The fragment must be created this way, because initViews calls getArguments() without a null
     * check.
     */
    public static RangleDefailFragment getInstance(int index, int temporaryOrderOid) {
        RangleDefailFragment fragment = new RangleDefailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("oid", temporaryOrderOid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Paging is off: each response replaces the whole list through validPageAndResetData.
        enableLoadMore(false);
        oid = getArguments().getInt("oid", -1);
        currentFragmentIndex = getArguments().getInt("index", 0);
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The list comes back in onSuccess under the key "enclosureemployeeinfo".
        getPresenter().enclosureemployeeinfo(oid, currentFragmentIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SafeBean bean = (SafeBean) adapter.getData().get(position);
        // Asks ActivityUtil to finish an open EmployeeTemporaryListActivity before starting a new
        // one for the tapped employee's status, name and punch status.
        ActivityUtil.finishActivity(EmployeeTemporaryListActivity.class);
        IntentManager.intentToEmployeeTemporaryListActivity(oid, bean.getStatus(), bean.getReal_name(), bean.getPunch_status());
    }

    /**
     * Row of the last child click; -1 means no row is pending.
     */
    private int currentSettlePosition = -1;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Recorded before the switch, so a call click also replaces any earlier pending position.
        currentSettlePosition = position;
        final SafeBean bean = (SafeBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.vg_call://拨打电话
                new CustomCommonDialog(getContext())
                        .setContent(bean.getMobile())
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                IntentManager.intentToCallPhone(getContext(), bean.getMobile());
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
            case R.id.vg_jiegu://解雇
                // Order status 4 opens the pay-salary screen after a confirm dialog. Status 2 or 3
                // asks for a written reason and dismisses through the presenter with amount 0.0.
                // Any other status does nothing.
                if (bean.getOrder_status()==4) {
                    new CustomCommonDialog(getContext())
                    .setContent("确定解雇"+bean.getReal_name())
                    .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                    .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // Read again when the user confirms. For example, order status 4 with
                            // status 3 gives true, and order status 4 with status 1 gives false.
                            boolean dismiss = bean.getOrder_status()==4&&bean.getStatus()==3;
                            IntentManager.intentToPaySalaryActivity(oid, bean.getUid(), 1, "dismiss", dismiss);
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
                } else if (bean.getOrder_status()==3 || bean.getOrder_status()==2 ) {
                    new CustomJieGuInputDialog(getContext())
                            .setTitle("解雇原因")
                            .setEtHintStr("请填写合理的解雇原因")
                            .setListener(new CustomJieGuInputDialog.OnItemClickListener() {
                                @Override
                                public void onSure(String content) {
                                    // The outcome comes back as "SETTLEMENT_DISMISS" and is
                                    // applied to currentSettlePosition.
                                    getPresenter().settlementDismiss(oid, bean.getUid(), 0.0, content);
                                }

                                @Override
                                public void onCancle() {
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    protected void convertData(final BaseViewHolder helper, SafeBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(this)
                .load(item.getHead_img())
                .into(iv_head);
        // Passes img_user as both the placeholder and the error image for the same ImageView that
        // the Glide call above targets.
        GlideManager.showCircleImage(getContext(), item.getHead_img(), (CircleImageView) helper.getView(R.id.iv_head), R.mipmap.img_user, R.mipmap.img_user);
        // Registering vg_jiegu and vg_call as child clicks is what routes them to
        // onItemChildClick. The dismiss button is hidden when has_dismiss is 0, and gender 2 gets
        // the girl icon while every other value gets the boy icon.
        helper
                .addOnClickListener(R.id.vg_jiegu,R.id.vg_call)
                .setText(R.id.tv_employee_info, item.getReal_name())
                .setBackgroundRes(R.id.iv_sex, item.getGender() == 2 ? R.mipmap.icon_girl : R.mipmap.icon_boy)
                .setText(R.id.tv_age, item.getAge() + "岁")
                .setText(R.id.tv_uid, item.getUid() + "")
                .setGone(R.id.vg_jiegu, item.getHas_dismiss() == 0);
    }

    @Override
    public void onSuccess(String key, Object value) {
        super.onSuccess(key, value);
        if (key.equals("SETTLEMENT_DISMISS")) {
            ToastUtil.show("解雇成功");
            // If the list is already empty, the empty view is shown instead of removing a row.
            if (mAdapter.getData().size() == 0) {
                validPageAndResetData(null, ResourceUtil.getString(R.string.comm_empty_view), "");
            } else {
                if (mAdapter != null) {
                    // The bounds check stops a stale position from removing the wrong row after
                    // the list has been reloaded.
                    if (currentSettlePosition >= 0 && currentSettlePosition < mAdapter.getData().size()) {
                        mAdapter.remove(currentSettlePosition);
                        // Rebinds from the position to the end so the rows that follow report
                        // current positions. For example, position 2 of 5 rows (4 once removed) gives 2.
                        notifyItemRangeChanged(currentSettlePosition, mAdapter.getData().size() - currentSettlePosition);
                    }
                }
            }
            // Reset so that a later REFRESH_EMPLOYEE_LIST event cannot remove a second row.
            currentSettlePosition = -1;
        } else if (key.equals("enclosureemployeeinfo")) {
            // The value must be a List of SafeBean, and the host must be a RangleDefailActivity,
            // or these casts throw.
            List<SafeBean> infoBeans = (List<SafeBean>) value;
            validPageAndResetData(infoBeans, ResourceUtil.getString(R.string.comm_empty_view), "");
            ((RangleDefailActivity)getActivity()).upDateTitleNum(infoBeans.size(),currentFragmentIndex);
        }
    }

    @Override
    public void onFailure(String key, int errCode, String msg) {
        super.onFailure(key, errCode, msg);
        // The server message is shown for every failure; a dismissal failure then adds its own
        // message.
        ToastUtil.show(msg);
        if (key.equals("SETTLEMENT_DISMISS")) {
            ToastUtil.show("解雇失败");
            if (mAdapter.getData().size() == 0) {
                validPageAndResetData(null, ResourceUtil.getString(R.string.comm_empty_view), "");
            } else {
                if (mAdapter != null) {
                    if (currentSettlePosition >= 0 && currentSettlePosition < mAdapter.getData().size()) {
                        // The row is only redrawn. The position is not reset, so a later
                        // REFRESH_EMPLOYEE_LIST event can still remove that row.
                        mAdapter.notifyItemChanged(currentSettlePosition);
                        notifyItemRangeChanged(currentSettlePosition, mAdapter.getData().size() - currentSettlePosition);
                    }
                }
            }
        }
    }

    @Override
    public void onBegin(String key) {

    }

    @Override
    protected boolean getEventBusEnable() {
        // Returning true makes this fragment receive onEventMainThread.
        return true;
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        switch (event.key) {
            case "REFRESH_EMPLOYEE_LIST":
                if (mAdapter != null) {
                    if (currentSettlePosition >= 0 && currentSettlePosition < mAdapter.getData().size()) {
                        // Only removes the row; unlike the dismissal success path, it does not
                        // rebind the rows that follow.
                        mAdapter.remove(currentSettlePosition);
                    }
                }
                currentSettlePosition = -1;
                break;
        }
    }

    @Override
    protected int getListItemLayoutId() {
        // Row layout filled by convertData for each SafeBean.
        return R.layout.item_rangledefail;
    }
}
