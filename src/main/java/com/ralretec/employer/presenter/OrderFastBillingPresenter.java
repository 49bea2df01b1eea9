/*
 * Backs the fast-billing order screen with three independent API calls: loading the order
 * configuration, submitting the order, and fetching offline point-deduction details. Each callback
 * forwards begin, end and failure straight to the view. On success it passes either a parsed bean
 * or the raw data, keyed by requestTag. No state is kept between calls, so their order is left to
 * the view.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.OrderOfflineBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.Map;

public class OrderFastBillingPresenter extends BasePresenter<IBaseView> {

    public OrderFastBillingPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * 通用的订单详情配置接口
     */
    public void getOrderConfig(int orderId, int orderType) {
        // Sends orderType along with orderId, unlike the single-argument getOrderConfig in
        // OrderDetailPresenter. GsonUtil converts the reply into an OrderConfigBean.
        ApiRequest.getOrderConfig(orderId, orderType, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                OrderConfigBean bean = GsonUtil.toObject(result.getData(), OrderConfigBean.class);
                getView().onSuccess(requestTag, bean);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requestTag) {
                getView().onBegin(requestTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }



    /**
     * 确认并发布
     */
    public void commitOrder(Map<String, Object> map) {
        // The map is sent exactly as the caller built it, so key names and value types must
        // already match what ApiRequest.commitOrder expects. Nothing is added or checked here.
        ApiRequest.commitOrder(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // result.getData() reaches the view unconverted, so its runtime type is whatever
                // the network layer produced.
                getView().onSuccess(requestTag, result.getData());
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requestTag) {
                getView().onBegin(requestTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }

    /**
     * 线下积分抵扣明细
     */
    public void offline_detail(int page, int age, int status) {
        // page, age and status are forwarded in that order. The reply becomes one
        // OrderOfflineBean, not a list, so any paging details live inside that bean.
        ApiRequest.offline_detail(page, age, status, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                OrderOfflineBean bean = GsonUtil.toObject(result.getData(), OrderOfflineBean.class);
                getView().onSuccess(requestTag, bean);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requestTag) {
                getView().onBegin(requestTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }
}
