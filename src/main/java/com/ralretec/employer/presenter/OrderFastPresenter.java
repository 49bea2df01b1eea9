/*
 * Presenter for the fast order flow. It extends CompanyAuthenticationPresenter, so a view using it
 * also gets the members that class defines. It adds three calls: order configuration and order
 * submission through ApiRequest, and a reference price through ServiceApiRequest. Each reports
 * success, failure, begin and end to the view under the request's requestTag, and none of them
 * stores results.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.ReferencePrice;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.Map;

public class OrderFastPresenter extends CompanyAuthenticationPresenter {

    /**
     * The view is passed up to CompanyAuthenticationPresenter's constructor. getView() in the
     * callbacks below comes from that class, not from this one.
     */
    public OrderFastPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * 通用的订单详情配置接口
     */
    public void getOrderConfig(int orderId, int orderType){
        // Same request and GsonUtil conversion as OrderFastBillingPresenter.getOrderConfig. The
        // two are separate copies, so a change to one does not reach the other.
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
    public void commitOrder(Map<String, Object> map){
        // The caller's map is submitted unchanged, and the raw data returns to the view without
        // conversion, exactly as in OrderFastBillingPresenter.commitOrder.
        ApiRequest.commitOrder(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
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
     * 参考标准价
     */
    public void reference_price(int age, int ageS, String sex) {
        // The only call in this class that goes through ServiceApiRequest. age, ageS and sex are
        // forwarded in that order, sex as a string, and GsonUtil converts the reply into a
        // ReferencePrice.
        ServiceApiRequest.reference_price(age, ageS, sex, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                ReferencePrice referencePrice = GsonUtil.toObject(result.getData(), ReferencePrice.class);
                getView().onSuccess(requestTag, referencePrice);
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
