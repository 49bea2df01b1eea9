/*
 * Drives a purchase screen for service packages: it asks the presenter for the package list and
 * the remaining-benefit status, then shows them in a horizontal list and a status panel. Presenter
 * results come back through onSuccess, switched on a string key. Picking a list entry sets the
 * current item and pid. A buy click opens a confirm dialog, then a pay-way dialog, then
 * presenter.payPurchase. A "pay_purchase" result starts the payment logic and sets is_paying. A
 * later PAY_SUCCEED event shows a success dialog only while that flag is set.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.presenter.ServicePresenter;
import com.ralretec.employer.ui.adapter.HomeBuyServiceAdapter;
import com.ralretec.employer.util.PayUtil.AlipayLocgic;
import com.ralretec.employer.util.PayUtil.WxPayLocgic;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomDialog;
import com.ralretec.employer.widget.CustomPayWayDialog;
import com.ralretec.employer.widget.CustomSuccessDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeTabBuyFragment extends BaseFragment<ServicePresenter> implements BaseQuickAdapter.OnItemClickListener, CustomSuccessDialog.IOnViewClickListener, View.OnClickListener {
    @BindView(R.id.ll_type_1)
    LinearLayout ll_type_1;
    @BindView(R.id.ll_type_2)
    LinearLayout ll_type_2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_price_2)
    TextView tv_price_2;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    @BindView(R.id.tv_type_2)
    TextView tv_type_2;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_status_1)
    LinearLayout ll_status_1;
    @BindView(R.id.tv_status_1)
    TextView tv_status_1;
    @BindView(R.id.ll_status_2)
    LinearLayout ll_status_2;
    @BindView(R.id.tv_status_2)
    TextView tv_status_2;

    private CustomDialog commitDialog;
    private TextView tv_tip_1, tv_tip_2, tv_tip_3, tv_tip_4, tv_tip_5, tv_price;


    /**
     * Shared with the adapter. Each entry's is_select flag must agree with select_index, because
     * onItemClick clears the flag at select_index before it sets the new one.
     */
    private List<ServiceBean> list = new ArrayList<>();
    private HomeBuyServiceAdapter adapter;
    /**
     * Position of the entry that is marked selected. It is reset to 0 each time a new service list
     * arrives.
     */
    private int select_index = 0;
    /**
     * 1 switches the layout to the ll_type_2 variant. setType2 can set it before the views exist,
     * so initFragmentView checks it again.
     */
    private int type = 0;
    /**
     * Id of the current package, sent to payPurchase. It is only assigned in refreshUI.
     */
    private int pid;
    /**
     * Pay way chosen in the pay dialog. onSuccess starts WxPayLocgic for 3 and AlipayLocgic for 4.
     * The starting value 4 is also the one passed to the dialog when it is first built.
     */
    private int pay_way = 4;
    private CustomPayWayDialog dialog;
    /**
     * Set once a pay_purchase result starts payment, so that only a PAY_SUCCEED event after our
     * own purchase opens the success dialog.
     */
    private boolean is_paying = false;
    /**
     * Toggled by ll_xieyi. It only swaps the check image here.
     */
    private boolean is_select = true;
    /**
     * Current package. It stays null until a non-empty list or a click calls refreshUI, and
     * showCommitDilog refuses to open while it is null.
     */
    private ServiceBean item;
    private CustomSuccessDialog successDialog;

    public static HomeTabBuyFragment getInstance() {
        HomeTabBuyFragment fragment = new HomeTabBuyFragment();
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_tab_2_buy;
    }

    @Override
    protected void initFragmentView(View mCompatView, @Nullable Bundle savedInstanceState) {
        adapter = new HomeBuyServiceAdapter(list, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // setType2 may have run before the views were bound, and in that case it only stored type.
        // The stored value is applied here.
        if (type == 1){
            ll_type_1.setVisibility(View.GONE);
            ll_type_2.setVisibility(View.VISIBLE);
        }
        updataServerList();
        selectType(0);
    }

    /**
     * Fires two presenter requests. Their results arrive later in onSuccess, so the list and
     * status views fill in asynchronously.
     */
    public void updataServerList(){
        getPresenter().load_info();
        getPresenter().getLeftoverequity("");
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking the entry that is already selected does nothing. Otherwise the old flag is
        // cleared before the new one is set, so exactly one entry stays marked.
        if (position != select_index) {
            ServiceBean bean = list.get(select_index);
            bean.setIs_select(false);
            list.set(select_index, bean);

            bean = list.get(position);
            bean.setIs_select(true);
            list.set(position, bean);

            select_index = position;
            adapter.setNewData(list);
            refreshUI(bean);
        }
    }

    /**
     * Price example: customary "99" and favorable "59" give diff 40.0, which shows as "已省40.00元".
     * Both strings must parse as doubles, or Double.valueOf throws.
     */
    private void refreshUI(ServiceBean bean) {
        item = bean;
        pid = bean.getId();
        tv_price_2.setText("￥" + bean.getFavorable_price());
        tv_content.setText(bean.getMark());
        double diff = Double.valueOf(bean.getCustomary_price()) - Double.valueOf(bean.getFavorable_price());
        tv_tip.setText("已省" + String.format("%.2f", diff) + "元");
    }

    private void updateUI(IeftoverBean bean){
        // When is_valid is 1, both ll_status panels show and both status texts hide. For any other
        // value the texts show, and the panels hide instead. A value of 0 gets the "已失效" text, and
        // any other non-1 value gets "未开通".
        int is_valid = bean.getIs_valid();
        tv_status_1.setVisibility(is_valid != 1 ? View.VISIBLE : View.GONE);
        tv_status_2.setVisibility(is_valid != 1 ? View.VISIBLE : View.GONE);
        ll_status_1.setVisibility(is_valid == 1 ? View.VISIBLE : View.GONE);
        ll_status_2.setVisibility(is_valid != 1 ? View.GONE : View.VISIBLE);

        tv_status_1.setText(is_valid == 0 ? "已失效" : "未开通");
        tv_status_2.setText(is_valid != 0 ? "未开通" : "已失效");
    }

    @Override
    @OnClick({R.id.tv_buy, R.id.tv_buy_2, R.id.tv_type_1, R.id.tv_type_2, R.id.ll_xieyi, R.id.tv_check_detail})
    public void onClick(View view) {
        // This one handler serves the views bound through @OnClick and also the confirm dialog's
        // buttons. showCommitDilog registers those buttons with this fragment by hand, which is
        // why img_close, tv_cancle and tv_commit appear here.
        switch (view.getId()){
            case R.id.tv_buy:
            case R.id.tv_buy_2:
                showCommitDilog();
                break;
            case R.id.img_close:
            case R.id.tv_cancle:
                commitDialog.dismiss();
                break;
            case R.id.tv_commit:
                // The pay dialog is opened first, then the confirm dialog is dismissed. A commit
                // therefore moves straight to choosing a pay way.
                payDialog();
                commitDialog.dismiss();
                break;
            case R.id.tv_type_1:
                selectType(0);
                break;
            case R.id.tv_type_2:
                selectType(1);
                break;
            case R.id.ll_xieyi:
                is_select = !is_select;
                img_check.setBackground(getResources().getDrawable(is_select ? R.mipmap.ic_select : R.mipmap.ic_select_no));
                break;
            case R.id.tv_check_detail:
                IntentManager.intentToEquityDetailsActivity();
                break;
        }
    }

    /**
     * 设置选中Type
     */
    private void selectType(int index) {
        // Only flips the selected state of the two tabs. It does not change which layout is
        // visible.
        tv_type_1.setSelected(index == 0);
        tv_type_2.setSelected(index == 1);
    }

    private void showCommitDilog() {
        if (item == null) {
            ToastUtil.show("服务权益还没上架");
            return;
        }
        // The dialog and its text views are built once and cached. setDialogData still runs on
        // every show, so the dialog reflects whichever item is selected at that moment.
        if (commitDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_commit_bug, null);
            commitDialog = new CustomDialog(getContext(), view);
            view.findViewById(R.id.tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.tv_commit).setOnClickListener(this);
            view.findViewById(R.id.img_close).setOnClickListener(this);
            tv_tip_1 = view.findViewById(R.id.tv_tip_1);
            tv_tip_2 = view.findViewById(R.id.tv_tip_2);
            tv_tip_3 = view.findViewById(R.id.tv_tip_3);
            tv_tip_4 = view.findViewById(R.id.tv_tip_4);
            tv_tip_5 = view.findViewById(R.id.tv_tip_5);
            tv_price = view.findViewById(R.id.tv_price);
        }
        setDialogData();
        commitDialog.show();
    }

    private void setDialogData() {
        tv_tip_1.setText("可上架数量 : " + item.getJobs_num() + "/个");
        tv_tip_2.setText("可沟通量 : " + item.getCommunicate_num() + "次/日");
        tv_tip_3.setText("刷新招聘 : " + item.getFresh_num() + "次/日");
        tv_tip_4.setText("邀请面试 : " + item.getInvite_num() + "人/日");
        // Counts below 1000 show as a number, for example 999 becomes "999人/日". A count of 1000 or
        // more shows the unlimited text instead.
        tv_tip_5.setText("招聘人数 : " + (item.getOffline_persons() < 1000 ? item.getOffline_persons() + "人/日" : "不限/日"));
        tv_price.setText("￥" + item.getFavorable_price());
    }

    private void payDialog() {
        if (list.size() <= 0) {
            ToastUtil.show("服务权益还没上架");
            return;
        }
        if (dialog == null) {
            dialog = new CustomPayWayDialog(getContext(), R.style.MyDialog, pay_way);
            // The listener reads pid at click time, so the package selected when the user picks a
            // pay way is the one that is bought. A key equal to the offline string opens the
            // offline pay activity instead of calling the presenter.
            dialog.setListener((index, key) -> {
                pay_way = index;
                if (ResourceUtil.getString(R.string.offline).equals(key)) {//线下支付
                    IntentManager.intentToOfflinePayActivity(key);
                } else {
                    getPresenter().payPurchase(pid, pay_way);
                }
            });
            dialog.setOtherPayGone(true);
        }
        dialog.show();
    }

    @Override
    public void onFailure(String key, int error, String errorMsg) {
        super.onFailure(key, error, errorMsg);
        ToastUtil.show(errorMsg);
    }

    @Override
    public void onSuccess(String key, Object data) {
        super.onSuccess(key, data);
        switch (key){
            case "pay_purchase":
                // A null result stops here and leaves is_paying false, so no success dialog will
                // follow.
                if (data == null){
                    return;
                }
                is_paying = true;
                if (pay_way == 3){
                    new WxPayLocgic(getContext(),data);
                }else if (pay_way == 4){
                    new AlipayLocgic(getContext(),data);
                }
                break;
            case "leftover_equity":
                updateUI((IeftoverBean) data);
                break;
            case "service_list":
                // Selection state is rebuilt from scratch. The first entry is marked and shown,
                // and an empty response leaves the previous item in place.
                list.clear();
                select_index = 0;
                List<ServiceBean> response = (List<ServiceBean>) data;
                if (response.size() > 0) {
                    ServiceBean bean = response.get(0);
                    bean.setIs_select(true);
                    response.set(0, bean);
                    refreshUI(bean);
                }
                list.addAll(response);
                adapter.setNewData(list);
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        // Clearing is_paying after the dialog stops a repeated event from reopening it. The
        // refresh post asks other listeners to reload their leftover-equity data.
        if (params.key == "PAY_SUCCEED" && is_paying) {
            showSuccessDialog();
            is_paying = false;
            EventBusManager.post("IeftoverBean_refresh");
        }
    }

    private void showSuccessDialog() {
        if (successDialog == null){
            successDialog = new CustomSuccessDialog(getContext());
            successDialog.setListener(this);
        }
        // Uses the item that was selected at the time of the event.
        successDialog.setData(item);
        successDialog.show();
    }

    public void setType2() {
        type = 1;
        // When the view is not bound yet, only type is stored, and initFragmentView applies it
        // later.
        if (ll_type_1 != null) {
            ll_type_1.setVisibility(View.GONE);
            ll_type_2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭窗口
     */
    @Override
    public void onClose() {
        // Closing the success dialog broadcasts "buy_service_success". onRelease sends the user to
        // the main activity instead.
        EventBusManager.post("buy_service_success");
    }

    /**
     * 去发布招聘
     */
    @Override
    public void onRelease() {
        IntentManager.intentToMainActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    protected boolean getEventBusEnable(){
        return true;
    }
}
