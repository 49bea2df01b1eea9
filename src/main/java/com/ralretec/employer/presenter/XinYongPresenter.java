/*
 * Runs the three credit-agreement requests through ApiRequest, each with its own NetWorkCallBack.
 * The three BaseCallBack implementations pass begin, end and failure straight to the view with the
 * request's tag. They differ only in what onSuccess passes on: a parsed XieyiStatusBean, the whole
 * NetWordResult, or the raw data.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.XieyiStatusBean;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

/**
 * 信用账户：签约、协议状态与解约
 */
public class XinYongPresenter extends BasePresenter<IBaseView> {

    public XinYongPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * 协议状态
     */
    public void agreementinfo() {
        ApiRequest.agreementinfo(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // data arrives as Gson's generic Map, List, Double or String form and is converted
                // into XieyiStatusBean before the view gets it.
                XieyiStatusBean bean = GsonUtil.toObject(result.getData(), XieyiStatusBean.class);
                getView().onSuccess(requestTag, bean);
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                // The code is the server status_code or HTTP status for server-side failures, and
                // -1 for local ones. The message has already been filled in by NetWorkCallBack or
                // NetworkErrorHandler.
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
     * 申请解约，界面读取整个结果里的 data.status
     */
    public void agreementrelieve() {
        ApiRequest.agreementrelieve(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // The whole result is handed over, not just data, so the view can read both the
                // envelope and data.
                getView().onSuccess(requestTag, result);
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
     * 生成签约链接
     */
    public void bosssigncreatesign() {
        ApiRequest.bosssigncreatesign(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // data is passed as Gson parsed it, without any conversion.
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
}
