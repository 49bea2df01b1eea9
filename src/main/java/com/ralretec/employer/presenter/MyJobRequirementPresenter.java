/*
 * Submits an order for the view: commitOrder sends the caller's parameter map through ApiRequest
 * and relays begin, success with the result's data, failure with code and message, and end back to
 * the view by request tag.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;

import java.util.Map;

public class MyJobRequirementPresenter extends BasePresenter<IBaseView> {

    public MyJobRequirementPresenter(IBaseView view) {
        super(view);
    }

    /**
     * The map goes to ApiRequest unchanged, and nothing here validates it or adds to it.
     */
    public void commitOrder(Map<String, Object> params) {
        ApiRequest.commitOrder(params, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String requestTag, NetWordResult result) {
                getView().onSuccess(requestTag, result.getData());
            }

            @Override
            public void onFail(String requestTag, NetWordException exception) {
                getView().onFailure(requestTag, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String requesetTag) {
                getView().onBegin(requesetTag);
            }

            @Override
            public void onEnd(String requestTag) {
                getView().onEnd(requestTag);
            }
        }));
    }
}
