/*
 * Wraps two calls to the common API and passes each request's lifecycle on to the view: onBegin,
 * then onSuccess or onFailure, then onEnd. Each event carries the tag supplied by the network
 * callback. apply sends an id and gives the view only the server's message on success.
 * get_withdraw_frost parses the response data into a WithdrawFrostBean and gives the view that
 * object. Failures pass the exception's code and message through unchanged, so the view tells the
 * two requests apart by tag.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.WithdrawFrostBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

public class ActiveApplyPresenter extends BasePresenter<IBaseView> {
    public ActiveApplyPresenter(IBaseView view) {
        super(view);
    }

    public void apply(int id) {
        CommonApiRequest.active_apply(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result.getMessage());
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(),e.getMessage());
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    public void get_withdraw_frost() {
        CommonApiRequest.get_withdraw_frost(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data payload is parsed with GsonUtil, so the view receives the bean rather
                // than the raw message.
                WithdrawFrostBean bean = GsonUtil.toObject(result.getData(), WithdrawFrostBean.class);
                getView().onSuccess(tag,bean);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(),e.getMessage());
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }
}
