/*
 * Extends the offline-order presenter with template requests, so one instance can call the
 * inherited offline methods and the template lookups below. Each method follows the same callback
 * pattern as its parent: begin, end and failure go straight to the view. On success the view
 * receives raw data, a list of OrderOfflineModelBean or a single OrderOfflineModelBean, depending
 * on the call.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.OrderOfflineModelBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;

/**
 * 自定义模板
 */
public class OrderOfflineTemplatePresenter extends OrderOffLinePresenter {

    /**
     * Passes the view up through OrderOffLinePresenter to BasePresenter, where getView() later
     * finds it.
     */
    public OrderOfflineTemplatePresenter(IBaseView view) {
        super(view);
    }

    /**
     * Takes both page and pageSize, but unlike offline_tpl_list it does not parse the reply; the
     * view receives result.getData() as is.
     */
    public void offline_tpl(int page,int pageSize) {
        ApiRequest.offline_tpl(page,pageSize,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
     * Only the page number is sent from here, with no page size, and GsonUtil.toList turns the
     * data into a List of OrderOfflineModelBean.
     */
    public void offline_tpl_list(int page) {
        ApiRequest.offline_tpl_list(page,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                List<OrderOfflineModelBean> beans =  GsonUtil.toList(result.getData(),OrderOfflineModelBean.class);
                getView().onSuccess(tag, beans);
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
     * Reads one template by id and delivers a single OrderOfflineModelBean, the same type as each
     * element from offline_tpl_list, so a view can use one binding for both.
     */
    public void offline_tpl_info(int id) {
        ApiRequest.offline_tpl_info(id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                OrderOfflineModelBean beans =  GsonUtil.toObject(result.getData(),OrderOfflineModelBean.class);
                getView().onSuccess(tag, beans);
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
