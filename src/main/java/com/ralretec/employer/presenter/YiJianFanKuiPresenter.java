/*
 * Runs the feedback-history and feedback-submit requests through CommonApiRequest. Both wrap a
 * BaseCallBack that forwards begin, end and failure to the view unchanged. Only onSuccess differs:
 * the list request parses data into a page of IdeaBean, and the submit request passes just the
 * server's message.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.IdeaBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;

/**
 * 意见反馈：提交反馈和反馈记录
 */
public class YiJianFanKuiPresenter extends BasePresenter<IBaseView> {

    public YiJianFanKuiPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    public void feedbacklist(int page) {
        // The page number is passed to the request unchanged; this presenter keeps no paging state
        // of its own.
        CommonApiRequest.feedbacklist(page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // Pages.fromJson turns the generic data into a typed page of IdeaBean items before
                // the view gets it.
                getView().onSuccess(requestTag, Pages.fromJson(result.getData(), IdeaBean.class));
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

    public void feedback(int type, String content) {
        CommonApiRequest.feedback(type, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                // Only the envelope's message reaches the view; data is ignored for a submission.
                getView().onSuccess(requestTag, result.getMessage());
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
