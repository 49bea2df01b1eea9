/*
 * Shows purchasable service packages in a three-column grid under a banner, lets the user pick one
 * and pay for it, and shows a success dialog after payment. initView wires the banner and grid and
 * asks the presenter for info. Results arrive through onSuccess: "service_list" refills services
 * and selects the first entry, and "pay_purchase" launches a payment. Results also arrive through
 * EventBus: "banner_list" fills the banner, and "PAY_SUCCEED" opens the success dialog. payPending
 * links the two paths, so the dialog appears only after a payment launched here, and selectedIndex
 * keeps the single selected entry in step with the detail views.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.presenter.ServicePresenter;
import com.ralretec.employer.ui.adapter.HomeBuyServiceAdapter;
import com.ralretec.employer.util.PayUtil.AlipayLocgic;
import com.ralretec.employer.util.PayUtil.WxPayLocgic;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomPayWayDialog;
import com.ralretec.employer.widget.CustomSuccessDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeTab2BuyFragment extends BaseFragment<ServicePresenter> implements BaseQuickAdapter.OnItemClickListener, CustomSuccessDialog.IOnViewClickListener {

    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.ll_type_1)
    LinearLayout ll_type_1;
    @BindView(R.id.ll_type_2)
    LinearLayout ll_type_2;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_price_2)
    TextView tv_price_2;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private HomeBuyServiceAdapter serviceAdapter;
    private List<ServiceBean> services = new ArrayList<>();
    private CustomPayWayDialog payWayDialog;
    private CustomSuccessDialog successDialog;
    /**
     * Position in services of the entry flagged as selected; reset to 0 whenever a new list
     * arrives.
     */
    private int selectedIndex = 0;
    /**
     * 类型：0默认  1仅显示第二类
     */
    private int viewType = 0;
    /**
     * Set when a pay_purchase response launches a payment and cleared once PAY_SUCCEED has shown
     * the dialog, so a success event with no payment from this screen is ignored.
     */
    private boolean payPending = false;
    /**
     * Id of the service currently bound to the detail views, written by bindService.
     */
    int selectedServiceId;
    /**
     * Chooses the payment handler in onSuccess: 3 starts WxPayLocgic, 4 starts AlipayLocgic, and
     * any other value starts neither.
     */
    int payType;

    @Override
    protected int getLayoutId() {
        return 2131427527;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {

        //绑定banner数据
        banner.setAdapter(new BannerImageAdapter(this));

        //绑定banner点击
        banner.setDelegate(new BannerClickDelegate(this));

        // Hands the adapter the services list that onSuccess later refills, laid out three per
        // row.
        serviceAdapter = new HomeBuyServiceAdapter(services, 0);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(this);

        // viewType may already be 1 if showTypeTwo ran before the views were bound, so that choice
        // is applied here.
        if (viewType == 1) {
            ll_type_1.setVisibility(View.GONE);
            ll_type_2.setVisibility(View.VISIBLE);
        }

        loadInfo();
    }

    /**
     * Callable before initView: while ll_type_1 is still null it only records viewType, and
     * initView applies the visibility later.
     */
    public void showTypeTwo() {
        viewType = 1;
        if (ll_type_1 != null) {
            ll_type_1.setVisibility(View.GONE);
            ll_type_2.setVisibility(View.VISIBLE);
        }
    }

    public void loadInfo() {
        getPresenter().load_info();
    }

    @OnClick({R.id.img_ysb_wx, R.id.img_ysb_ali})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_ysb_wx:
            case R.id.img_ysb_ali:
                showPayWayDialog();
                break;
        }
    }

    private void showPayWayDialog() {
        // With no service loaded there is nothing to buy, so a toast appears instead of the
        // dialog.
        if (services.size() <= 0) {
            ToastUtils.showShort("服务权益还没上架");
            return;
        }
        // The pay-way dialog is built once and reused, so setOtherPayGone runs only at creation.
        if (payWayDialog == null) {
            payWayDialog = new CustomPayWayDialog(getContext(), 2131689671).setListener(new PayWayListener(this));
            payWayDialog.setOtherPayGone();
        }
        payWayDialog.show();
    }

    private void showSuccessDialog() {
        if (successDialog == null) {
            successDialog = new CustomSuccessDialog(getContext());
            successDialog.setListener(this);
        }
        successDialog.show();
    }

    @Override
    public void onClose() {
        // Closing the success dialog broadcasts buy_service_success to other subscribers.
        EventBusManager.post("buy_service_success");
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        // banner_list carries a raw List; the banner row is hidden when it is empty, so zero
        // images gives GONE.
        if(params.key.equals("banner_list")){
            List banners = (List) params.object;
            banner.setData(banners,null);
            ll_banner.setVisibility(banners.size()>0?View.VISIBLE:View.GONE);
        }else if(params.key=="PAY_SUCCEED"){
            // The flag is cleared after the dialog is shown, so a repeated success event does not
            // reopen it.
            if(payPending){
                showSuccessDialog();
                payPending = false;
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the entry that is already selected changes nothing.
        if (selectedIndex == position) {
            return;
        }
        // Moves the selected flag from the old entry to the new one, then rebinds the details;
        // tapping position 2 while 0 is selected clears entry 0, flags entry 2 and shows entry 2's
        // price.
        ServiceBean oldSelect = services.get(selectedIndex);
        oldSelect.setIs_select(false);
        services.set(selectedIndex, oldSelect);

        ServiceBean newSelect = services.get(position);
        newSelect.setIs_select(true);
        services.set(position, newSelect);
        selectedIndex = position;

        adapter.setNewData(services);
        bindService(newSelect);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void bindService(ServiceBean bean) {
        selectedServiceId = bean.getId();
        tv_content.setText(bean.getMark());
        tv_price_2.setText("￥" + bean.getFavorable_price());

        // The saving is the customary price minus the favorable price, both read as doubles and
        // shown to two decimals; prices of 99 and 79 display as 20.00.
        Double price = Double.valueOf(bean.getCustomary_price()) - Double.valueOf(bean.getFavorable_price());
        tv_tip.setText("已省" + String.format("%.2f", price) + "元");
    }

    @Override
    public void onError(String cmd, int code, String message) {
        super.onError(cmd, code, message);
        ToastUtils.showShort(message);
    }

    @Override
    public void onSuccess(String cmd, Object data) {
        super.onSuccess(cmd, data);
        switch (cmd){
            case "pay_purchase":
                // A null payload launches nothing and leaves payPending unchanged.
                if(data==null) return;
                payPending = true;
                if(payType == 3){
                    new WxPayLocgic(getContext(),data);
                }else if(payType == 4){
                    new AlipayLocgic(getContext(),data);
                }

                break;
            case "service_list":
                // The list is replaced wholesale: services is cleared, selection resets to 0, and
                // the first new entry, if any, is flagged and bound before the list is added and
                // handed to the adapter.
                services.clear();
                selectedIndex = 0;
                List<ServiceBean> list = (List<ServiceBean>) data;
                if(list.size()>0){
                    ServiceBean newSelect = list.get(0);
                    newSelect.setIs_select(true);
                    list.set(0,newSelect);
                    bindService(newSelect);
                }
                services.addAll(list);
                serviceAdapter.setNewData(services);
                break;
        }
    }

}
