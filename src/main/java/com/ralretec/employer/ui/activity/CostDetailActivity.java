/*
 * Shows a fee breakdown for an order, which can be split across a horizontal row of date tabs.
 * initView reads the M_ID and O_ID extras, sets up the date list and the cost list, and asks the
 * presenter for ORDER_FREE data. onSuccess stores the result and takes its select_id as the
 * current sub-order. showDate then fills the tabs and calls initData to build the fee rows.
 * Tapping a different tab marks it as chosen and requests fee data for that tab's id, and the
 * reply comes back through the same onSuccess path.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.CostDetailBean;
import com.ralretec.employer.bean.OrderDetailDateBean;
import com.ralretec.employer.bean.OrderFreeBean;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.adapter.CostDetailAdapter;
import com.ralretec.employer.ui.adapter.OrderDetailAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/cost_detail")
public class CostDetailActivity extends BaseYsbActivity<OrderDetailPresenter> {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private OrderDetailAdapter mAdapter;
    /**
     * Backing list shared with mAdapter by reference, so showDate refills it in place and then
     * notifies the adapter.
     */
    List<OrderDetailDateBean> dates = new ArrayList<>();
    private CostDetailAdapter costDetailAdapter;
    private int oid, mid;
    private OrderFreeBean bean;
    /**
     * Id of the sub-order whose fees are shown. A tab tap sets it, and each response's select_id
     * overwrites it.
     */
    public int currentOid;
    private int mSubOrderStatus;
    public int clickPosition;

    private int state;
    @BindView(R.id.recycler_date)
    RecyclerView recycler_date;
    int type = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        // Both extras default to 0 when absent, and that 0 is passed to the presenter unchanged.
        mid = getIntent().getIntExtra("M_ID", 0);
        oid = getIntent().getIntExtra("O_ID", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_date.setLayoutManager(linearLayoutManager);
        mAdapter = new OrderDetailAdapter(dates);
        recycler_date.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item 被点击
                OrderDetailDateBean orderDetailDateBean = (OrderDetailDateBean) adapter.getItem(position);
                // Tapping the tab that is already chosen does nothing, so no duplicate request is
                // sent.
                if (orderDetailDateBean.getId() != mAdapter.getChoose_date()) {
                    currentOid = orderDetailDateBean.getId();
                    clickPosition = position;
                    state = orderDetailDateBean.getStatus();
                    mAdapter.setChoose_date(currentOid);
                    mAdapter.notifyDataSetChanged();
                    // The request uses the tapped tab's id, while mid stays the value taken from
                    // the intent.
                    getPresenter().getOrderFree(mid, currentOid);
                }

            }
        });


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        recycler.setLayoutManager(linearLayoutManager1);
        costDetailAdapter = new CostDetailAdapter();
        recycler.setAdapter(costDetailAdapter);
        // The first load uses oid from the intent, and the response's select_id decides which tab
        // shows as chosen.
        getPresenter().getOrderFree(mid, oid);
    }

    @Override
    protected String initTitleContent() {
        return "费用明细";
    }

    /**
     * Failures are ignored here, so whatever the lists already show stays on screen.
     */
    @Override
    public void onFailure(String method, int errorCode, String msg) {
    }

    @Override
    public void onSuccess(String method, Object object) {
        // Only ORDER_FREE responses are handled, and any other method name is ignored.
        if ("ORDER_FREE".equals(method)) {
            bean = (OrderFreeBean) object;
            currentOid = bean.getSelect_id();
            showDate();
        }
    }

    private void initData() {
        List<CostDetailBean> costDetailBeans = new ArrayList<>();


        OrderFreeBean.FeeBean.SalaryBean salary = bean.getFee().getSalary();
        OrderFreeBean.FeeBean.ServiceFeeBean service_fee = bean.getFee().getService_fee();
        OrderFreeBean.FeeBean.InsuranceFeeBean insurance_fee = bean.getFee().getInsurance_fee();
        OrderFreeBean.FeeBean.TaxFeeBean tax_fee = bean.getFee().getTax_fee();
        OrderFreeBean.FeeBean.OtherFeeBean other_fee = bean.getFee().getOther_fee();
        OrderFreeBean.FeeBean.PropBean prop = bean.getFee().getProp();
        OrderFreeBean.FeeBean.TotalBean total = bean.getFee().getTotal();


        // Each fee row joins an amount and a head count; for example, pay 300 with pay_num 2 gives
        // "300(2人)". The back value is passed through as it is.
        costDetailBeans.add(new CostDetailBean("工资", salary.getPay() + "(" + salary.getPay_num() + "人)",
                salary.getUse() + "(" + salary.getUse_num() + "人)", salary.getBack()));
        costDetailBeans.add(new CostDetailBean("服务费", service_fee.getPay() + "(" + service_fee.getPay_num() + "人)",
                service_fee.getUse() + "(" + service_fee.getUse_num() + "人)", service_fee.getBack()));

        costDetailBeans.add(new CostDetailBean("意外保障", insurance_fee.getPay() + "(" + insurance_fee.getPay_num() + "人)",
                insurance_fee.getUse() + "(" + insurance_fee.getUse_num() + "人)", insurance_fee.getBack()));

        costDetailBeans.add(new CostDetailBean("增值税", tax_fee.getPay() + "(" + tax_fee.getPay_num() + "人)",
                tax_fee.getUse() + "(" + tax_fee.getUse_num() + "人)", tax_fee.getBack()));


        costDetailBeans.add(new CostDetailBean("附加税", other_fee.getPay() + "(" + other_fee.getPay_num() + "人)",
                other_fee.getUse() + "(" + other_fee.getUse_num() + "人)", other_fee.getBack()));
        // The voucher row has no head counts, and its three values are turned into text by string
        // concatenation.
        costDetailBeans.add(new CostDetailBean("摇人券抵扣", prop.getPay() + "", prop.getUse() + "", prop.getBack() + ""));
        // The total row passes its three values unchanged, with no head count.
        costDetailBeans.add(new CostDetailBean("支付合计", total.getPay(), total.getUse(), total.getBack()));


        // setNewData replaces the whole list, so each response rebuilds all seven rows from
        // scratch.
        costDetailAdapter.setNewData(costDetailBeans);
    }

    private void showDate() {
        // Cleared first so that tabs from an earlier response do not pile up.
        dates.clear();
        dates.addAll(bean.getTab());

        // With no tabs the row is hidden, but initData below still builds the fee rows.
        if (dates.size() > 0) {

            recycler_date.setVisibility(View.VISIBLE);
            mAdapter.setChoose_date(currentOid);
            mAdapter.notifyDataSetChanged();
        } else {
            recycler_date.setVisibility(View.GONE);
        }

        initData();
    }


}
