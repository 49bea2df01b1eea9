/*
 * Serves the order template screen. getModelList loads the templates for an order, and billdelete
 * sends ApiRequest.billdelete for a given id. Both send one request and report begin, end, failure
 * and success to the view under that request's requestTag. No state is kept between the two calls.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.OrderModelBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;

public class OrderModelPresenter extends BasePresenter<IBaseView> {

    public OrderModelPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /*
     * 获取订单模板列表
     * */
    public void getModelList(int orderID){
        // GsonUtil.toList converts the reply into a list of OrderModelBean. The view therefore
        // receives a List and must cast it by requestTag.
        ApiRequest.orderModelList(orderID,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                List<OrderModelBean> modelBean = GsonUtil.toList(result.getData(),OrderModelBean.class);
                getView().onSuccess(requestTag,modelBean);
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
     * Forwards the id to ApiRequest.billdelete and reports the raw NetWordResult. No bean is
     * parsed, so on success the view gets only what the wrapper holds.
     */
    public void billdelete(int oid){
        ApiRequest.billdelete(oid,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag,result);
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
