/*
 * Presenter for ordinary orders and appeal counts. Each method starts one request through
 * ApiRequest or ServiceApiRequest and forwards begin, end and failure to the view unchanged.
 * Success data is converted per call: raw for billcollect, a Pages of OrderBean for the order
 * list, and a single bean for config, cancellation and appeal numbers. The view tells results
 * apart only by tag, so a view shared across these calls must branch on it before casting.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.AppealBean;
import com.ralretec.employer.bean.OrderBean;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.api.service.ServiceApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

/**
 * 订单
 */
public class OrderPresenter extends BasePresenter<IBaseView> {

    /**
     * Stores the view in BasePresenter; every callback reaches it through getView().
     */
    public OrderPresenter(IBaseView view) {
        super(view);
    }


    /**
     * Sends one order_user_id and passes the response data to the view unparsed.
     */
    public void billcollect(int order_user_id) {
        ApiRequest.billcollect(order_user_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result.getData());
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * Pages.fromJson builds a Pages of OrderBean from the reply, so the view gets that wrapper
     * rather than a bare list as in the offline presenter.
     */
    public void getOrderList(int page,int page_size,int identy ) {
        ApiRequest.getOrderList(page,page_size,identy,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                Pages<OrderBean> pages = Pages.fromJson(result.getData(),OrderBean.class);
                getView().onSuccess(tag, pages);
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * The identity value is the only input, and the reply is parsed into an OrderConfigBean.
     */
    public void getOrderConfig(int identity) {
        ApiRequest.getOrderConfig(identity,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                OrderConfigBean bean = GsonUtil.toObject(result.getData(),OrderConfigBean.class);
                getView().onSuccess(tag, bean);
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * Sends entity_id, and the view receives the reply parsed into an OrderConfigBean, so a
     * handler for this tag must expect that type.
     */
    public void orderCancel(int entity_id) {
        ApiRequest.orderCancel( entity_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                OrderConfigBean bean = GsonUtil.toObject(result.getData(),OrderConfigBean.class);
                getView().onSuccess(tag, bean);
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * Takes no arguments and goes through ServiceApiRequest rather than ApiRequest; the reply is
     * parsed into an AppealBean.
     */
    public void appeal_auth_number() {
        ServiceApiRequest.appeal_auth_number(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                AppealBean bean = GsonUtil.toObject(result.getData(),AppealBean.class);
                getView().onSuccess(tag, bean);
            }

            @Override
            public void onFail(String tag, NetWordException baseException) {
                getView().onFailure(tag, baseException.getCode(), baseException.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }
}
