/*
 * Shows the timeline of one offline order. initView reads the order id from the intent and
 * requests its trajectory at once. The presenter replies through onSuccess, where the returned
 * list replaces the adapter's data, and failures are shown as toasts.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.OrderOffLinePresenter;
import com.ralretec.employer.ui.adapter.OrderTrajectoryAdapter;
import com.ralretec.employer.util.ToastUtil;

import java.util.List;

/**
 * 订单轨迹
 */
@Route(path = "/app/order_trajectory")
public class OrderTrajectoryActivity extends BaseYsbActivity<OrderOffLinePresenter> {



    @BindView(R.id.recycler)
    RecyclerView recycler;


    private OrderTrajectoryAdapter adapter;
    private int id;


    @Override
    protected String initTitleContent() {
        return "订单轨迹";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_trajectory;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        setTitleBarBackground(R.color.common_bg_F5F5F5);

        adapter = new OrderTrajectoryAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // Without a "TASK_ID" extra the id is 0, and the request is still sent with that 0.
        id = getIntent().getIntExtra("TASK_ID", 0);
        getPresenter().offline_order_travel(id);

    }


    @Override
    public void onFailure(String method, int errCode, String err) {
        super.onFailure(method, errCode, err);
        ToastUtil.show(err);
    }

    @Override
    public void onSuccess(String method, Object data) {
        // Only the "offline_order_travel" reply is handled; other method names are ignored, and
        // the base onSuccess is not called here.
        switch (method) {
            case "offline_order_travel":
                List offlineTrajectoryBeans = (List) data;
                // setNewData replaces whatever the adapter held, so a repeated reply does not
                // append duplicate rows.
                adapter.setNewData(offlineTrajectoryBeans);
                break;
        }
    }
}
