/*
 * Shows the user's current service package beside a chosen upgrade package, and starts payment for
 * the upgrade. initView asks the presenter for package data, and onSuccess with tag
 * get_upgrade_purchase_data passes it to refreshUI. refreshUI fills the current-package views and
 * the horizontal product list, then preselects the first product. Selecting a product calls
 * setSelectTab, which records pid and shows the price left to pay after subtracting the current
 * package's conversion value. Buying opens a pay-way dialog that either opens offline payment or
 * calls payPurchase; the pay_purchase result starts WeChat or Alipay logic, and a PAY_SUCCEED
 * event shows a dialog that closes the screen.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.UpgradeServiceBean;
import com.ralretec.employer.presenter.UpgradeServicePresenter;
import com.ralretec.employer.ui.adapter.UpgradeServiceAdapter;
import com.ralretec.employer.util.PayUtil.AlipayLocgic;
import com.ralretec.employer.util.PayUtil.WxPayLocgic;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomPayWayDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.List;

/**
 *    Desc:   升级服务界面
 * */
@Route(path = "/app/UpgradeService")
public class UpgradeServiceActivity extends BaseYsbActivity<UpgradeServicePresenter> implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.top_bar)
    TitleBar top_bar;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.tv_now_server)
    TextView tv_now_server;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_offline_num)
    TextView tv_offline_num;
    @BindView(R.id.tv_refresh_num)
    TextView tv_refresh_num;
    @BindView(R.id.tv_data_1)
    TextView tv_data_1;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_refresh_1)
    TextView tv_refresh_1;
    @BindView(R.id.tv_data_2)
    TextView tv_data_2;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    @BindView(R.id.tv_refresh_2)
    TextView tv_refresh_2;
    @BindView(R.id.tv_tip_money)
    TextView tv_tip_money;
    @BindView(R.id.tv_tip_date)
    TextView tv_tip_date;
    @BindView(R.id.tv_tip_last_date)
    TextView tv_tip_last_date;
    @BindView(R.id.tv_tip_last_money)
    TextView tv_tip_last_money;
    @BindView(R.id.tv_price_2)
    TextView tv_price_2;
    @BindView(R.id.tv_offline_1)
    TextView tv_offline_1;
    @BindView(R.id.tv_offline_2)
    TextView tv_offline_2;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_list_tip)
    TextView tv_list_tip;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds the upgrade products for the horizontal list; its index marks which product is
     * selected.
     */
    private UpgradeServiceAdapter uAdapter;
    private UpgradeServiceBean bean;//升级套餐数据对象
    /**
     * Set in refreshUI before setSelectTab runs, because setSelectTab reads its conversion price
     * to work out the amount to pay.
     */
    private UpgradeServiceBean.MyPuchaseBean info;//我当前的套餐

    @Override
    protected int layoutId() {
        return R.layout.activity_upgrade_service;
    }

    @Override
    protected String initTitleContent() {
        return null;
    }

    /**
     * Enabled so that onEventMainThread can receive the PAY_SUCCEED event that ends the purchase
     * flow.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Stores the bean and writes the current package into two groups of views: the summary at the
     * top and comparison column 1. Column 2 is filled by setSelectTab for the selected upgrade.
     */
    private void refreshUI(UpgradeServiceBean bean) {
        this.bean = bean;
        info = bean.getMyPuchase();
        tv_now_server.setText(info.getName() + "(" + info.getFavorable_price() + ")");//当前套餐 名称 + 金额
        tv_date.setText("" + info.getValid_days());
        tv_count.setText(info.getJobs_num() + "");//职位数量
        tv_num.setText(info.getCommunicate_num() + "");
        tv_refresh_num.setText(info.getFresh_num() + "");
        // Offline person counts of 1000 or more show as "unlimited" (不限); for example, 999
        // displays as 999 and 1000 displays as 不限.
        tv_offline_num.setText((info.getOffline_persons() < 1000) ? info.getOffline_persons() + "" : "不限");
        tv_tip_money.setText("当前套餐日价值 = " + info.getDay_price());
        tv_tip_date.setText("已使用天数：" + info.getUsed_days() + "天");
        tv_tip_last_date.setText("剩余可折算天数：" + info.getNo_use_days() + "天");
        tv_tip_last_money.setText("可折算价值：" + info.getConversion_price() + "元");

        tv_data_1.setText("" + info.getValid_days());
        tv_num_1.setText(info.getJobs_num() + "");//职位数量
        tv_time_1.setText(info.getCommunicate_num() + "");
        tv_refresh_1.setText(info.getFresh_num() + "");
        tv_offline_1.setText((info.getOffline_persons() < 1000) ? info.getOffline_persons() + "" : "不限");
        List<UpgradeServiceBean.UngradeProductBean> list = bean.getUngradeProduct();
        uAdapter.setNewData(list);
        // A first product is selected only when the list is not empty; otherwise pid stays 0,
        // column 2 keeps its layout text, and the empty-list tip is shown.
        if (list.size() > 0) {
            uAdapter.setIndex(0);
            setSelectTab(list.get(0));
        }
        tv_list_tip.setVisibility((list.size() == 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Built on the first buy and reused on later ones, so the listener set here stays the same for
     * the activity's life.
     */
    private CustomPayWayDialog dialog;

    private int type = 0;
    /**
     * pid is the selected product's id, set by setSelectTab. pay_way starts at 4, which onSuccess
     * treats as Alipay, and is overwritten by the choice made in the dialog.
     */
    private int pid, pay_way = 4;//支付方式

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_content) {
        setTitleBarVisible(false);
        initStatusBar();
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        uAdapter = new UpgradeServiceAdapter();
        recyclerview.setAdapter(uAdapter);
        top_bar.setOnBackButtonClickListener(this);
        uAdapter.setOnItemClickListener(this);
        // Sent only after the adapter and its listener exist, because refreshUI writes into
        // uAdapter when the result arrives.
        getPresenter().getUpgradePurchase();
    }

    @OnClick({R.id.tv_buy, R.id.ll_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xieyi:
                // Toggles the agreement check state, then swaps the background so it matches the
                // new state.
                img_check.setSelected(!img_check.isSelected());
                img_check.setBackgroundResource(img_check.isSelected() ? R.mipmap.ic_select : R.mipmap.ic_select_no);
                break;
            case R.id.tv_buy:
                buy();
                break;
        }
    }

    private void buy() {
        if (dialog == null) {
            // The listener receives the chosen way i and a string. If the string equals the
            // offline resource string, the offline-pay screen opens with it; otherwise a purchase
            // of the current pid is requested with the chosen way.
            dialog = new CustomPayWayDialog(context, R.style.MyDialog, pay_way).setListener((i, url) -> {
                pay_way = i;
                if (ResourceUtil.getString(R.string.offline).equals(url)) {
                    IntentManager.intentToOfflinePayActivity(url);
                } else {
                    getPresenter().payPurchase(pid, pay_way);
                }
            });
            dialog.setOtherPayGone(true);
        }
        dialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped position in the adapter, then shows that product in column 2.
        uAdapter.setIndex(position);
        setSelectTab(uAdapter.getData().get(position));

    }

    private UpgradeServiceBean.UngradeProductBean item;

    /**
     * Records the product and its id for buy and showSuccessTip, then fills column 2. The saving
     * (yin) is customary minus favorable price, and needPay is favorable price minus the current
     * conversion value. For example, customary 1000, favorable 800 and conversion 150.5 give
     * "已省200.00元" and "￥649.50".
     */
    private void setSelectTab(UpgradeServiceBean.UngradeProductBean item1) {
        item = item1;
        pid = item.getId();
        tv_data_2.setText("" + item.getValid_days());
        tv_num_2.setText(item.getJobs_num() + "");//职位数量
        tv_time_2.setText(item.getCommunicate_num() + "");
        tv_refresh_2.setText(item.getFresh_num() + "");
        tv_offline_2.setText((item.getOffline_persons() < 1000) ? item.getOffline_persons() + "" : "不限");
        double yin = Double.valueOf(item.getCustomary_price()) - Double.valueOf(item.getFavorable_price());
        double needPay = Double.valueOf(item.getFavorable_price()) - Double.valueOf(info.getConversion_price());//需要购买
        tv_price_2.setText("￥" + String.format("%.2f", needPay));
        tv_tip.setText("已省" + String.format("%.2f", yin) + "元");
        // The saving tip is hidden when the saving is zero or negative.
        tv_tip.setVisibility((yin > 0) ? View.VISIBLE : View.GONE);
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_3EC9FF)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false, 0.3f)
                .init();
    }

    /**
     * Names the last selected product in the message. Confirming finishes the activity; cancelling
     * does nothing.
     */
    private void showSuccessTip() {
        new CustomCommonDialog(BitmapDescriptorFactory.getContext())
                .setTitle("温馨提示")
                .setContent("恭喜您！已成功升级套餐为 " + item.getName() + " 。")
                .setSure("我知道了")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .show();
    }

    /**
     * Every failed request is reported to the user as a toast with the server message.
     */
    @Override
    public void onFailure(String tag, int code, String msg) {
        super.onFailure(tag, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        switch (tag) {
            case "get_upgrade_purchase_data":
                refreshUI((UpgradeServiceBean) data);
                break;
            case "pay_purchase":

                // A null pay_purchase result stops here, and no payment is started.
                if (data == null) return;
                // Only values 3 (WeChat) and 4 (Alipay) start a payment; any other pay_way starts
                // nothing.
                if (pay_way == 3) {//微信支付
                    new WxPayLocgic(context, data);
                } else if (pay_way == 4) {//支付宝支付
                    new AlipayLocgic(context, data);
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        // Only the PAY_SUCCEED key shows the success dialog; other events are ignored.
        if (params.key == "PAY_SUCCEED") {
            showSuccessTip();
        }
    }
}
